/*
 * Overrides the four GameEntry getters so Word Mess shows wordmess_name, wordmess_description and
 * wordmess_icon and starts WordMessActivity. Title and icon stay protected, while the description
 * and activity class are public for outside callers.
 */
package wordmess;

import config.GameEntry;

import org.melrira.wordgamecollection.games.wordmess.WordMessActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * Main-screen entry of Word Mess: its name, icon and description, and the activity that runs it.
 */
public class WordMessGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.wordmess_name;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.wordmess_description;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.wordmess_icon;
    }

    @Override
    public Class getActivityClass() {
        return WordMessActivity.class;
    }
}
