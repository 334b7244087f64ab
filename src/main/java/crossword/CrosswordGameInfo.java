/*
 * Supplies the main-screen row for the missing-part game. It returns that game's string and icon
 * resources and MissingActivity, whose name GameEntry turns into the saved-game ID.
 */
package crossword;

import config.GameEntry;

import org.melrira.wordgamecollection.games.missing.MissingActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * Main-screen entry of the missing-part game: its icon, title and description, and the activity
 * that runs it.
 */
public class CrosswordGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.missingName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.missingDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.missingIcon;
    }

    @Override
    public Class getActivityClass() {
        // Its canonical name becomes this entry's game ID through getGameId.
        return MissingActivity.class;
    }
}
