/*
 * Callback that receives the dragged view and the view it was dropped on.
 */
package org.melrira.wordgamecollection.games.wordmess;

import android.view.View;

interface DropListener {
    void onDrop(View source, View target);
}
