package org.melrira.wordgamecollection.games.wordsquare;

import h8.GameDescriptor;

import t7.CellDrawableIds;
import t7.StringRes;

/**
 * Names the game, its icon and description, and the activity that runs it.
 */
public class WordSquareDescriptor extends GameDescriptor {
    @Override
    protected int getNameRes() {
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
