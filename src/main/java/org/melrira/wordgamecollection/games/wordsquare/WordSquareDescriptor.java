package org.melrira.wordgamecollection.games.wordsquare;

import config.GameEntry;

import res.CellDrawableIds;
import res.StringRes;

/**
 * Names the game, its icon and description, and the activity that runs it.
 */
public class WordSquareDescriptor extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.wordSquareName;
    }

    @Override
    protected int getIconRes() {
        return CellDrawableIds.wordSquareIcon;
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
