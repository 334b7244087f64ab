/*
 * Static pass-through that hands the given screen to HelpActivity.openHelp and adds no behaviour
 * of its own.
 */
package hooks;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;

/** Opens the help pages of the given screen. */
public final class HelpOpener {
    public static void open(BaseActivity activity) {
        HelpActivity.openHelp(activity);
    }
}
