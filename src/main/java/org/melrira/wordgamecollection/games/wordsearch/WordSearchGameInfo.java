/*
 * Gives the main screen fixed resource ids and the activity class through GameEntry overrides; no
 * value is computed or cached. Unlike some entries, all four overrides here are public, including
 * title and icon.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import config.GameEntry;

import res.StringRes;
import res.DrawableRes;

/**
 * Word search game info.  Basic configuration and game name.  Code is in WordSearchActivity.java
 *
 */
public class WordSearchGameInfo extends GameEntry {

    @Override
    public Class getActivityClass() {
        return WordSearchActivity.class;
    }

    /**
     * Title, description and icon are returned as resource ids, not as resolved strings or
     * drawables.
     */
    @Override
    public int getTitleRes() {
        return StringRes.word_search_title;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.word_search_description;
    }

    @Override
    public int getIconRes() {
        return DrawableRes.word_search_icon;
    }
}
