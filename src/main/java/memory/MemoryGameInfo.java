/*
 * Returns fixed resource ids and the activity class by overriding GameEntry, and computes nothing.
 * Title and icon stay protected, while the description and the activity class are public, so
 * outside code can read only those two.
 */
package memory;

import config.GameEntry;

import org.melrira.wordgamecollection.games.memory.MemoryActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * The main-screen entry of the memory game: its name, icon and description, and its activity.
 */
public class MemoryGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.memoryName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.memoryDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.memoryIcon;
    }

    @Override
    public Class getActivityClass() {
        return MemoryActivity.class;
    }
}
