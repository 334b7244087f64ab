/*
 * Supplies the main-screen row for the cryptogram. It returns that game's string and icon
 * resources and CryptoActivity, whose name GameEntry uses as the saved-game ID.
 */
package crypto;

import config.GameEntry;

import org.melrira.wordgamecollection.games.crypto.CryptoActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * The main screen's entry for the cryptogram: its name, icon and description, and the activity
 * that runs it.
 */
public class CryptoGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.cryptoName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.cryptoDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.cryptoIcon;
    }

    @Override
    public Class getActivityClass() {
        // Its canonical name becomes this entry's game ID through getGameId.
        return CryptoActivity.class;
    }
}
