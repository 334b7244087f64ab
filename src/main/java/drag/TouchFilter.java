/*
 * Lets the code decide, per touched view, whether a drag may start.
 */
package drag;

import android.view.View;

/** Tells whether a touched view may be dragged. */
public interface TouchFilter {
    boolean canDrag(View view);
}
