package org.melrira.wordgamecollection.games.wordmess;

import android.view.View;

import app.binding.FrameTextBinding;

/**
 * Benachrichtigt darueber, dass aus der UI ein Teil gedroppt wurde.
 * <p>
 * {@link #onPartDropped(View, FrameTextBinding)} bekommt nur die gezogene
 * View und die Ziel-Zelle.
 */
interface PartDropListener
{
    /**
     * Receives only the dragged view and the binding of the target cell.
     */
    void onPartDropped(View source, FrameTextBinding target);
}
