/*
 * Callback run when a dragged source view is released over a target view.
 */
package drag;

import android.view.View;

/** Receives a dragged view dropped on a target view. */
public interface DragHandler {
    void onDrop(View source, View target);
}
