/*
 * Registers the word square in the game collection with its title, icon and description resources,
 * and with WordSquareActivity as the screen launched for it.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import config.GameEntry;

import res.StringRes;
import res.DrawableRes;

public class WordSquareDescriptor extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.wordSquareName;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.wordSquareIcon;
    }

    @Override
    public Class getActivityClass() {
        return WordSquareActivity.class;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.wordSquareDescription;
    }
}
