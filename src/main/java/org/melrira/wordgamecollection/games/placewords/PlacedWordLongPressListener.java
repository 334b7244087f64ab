package org.melrira.wordgamecollection.games.placewords;

import android.view.View;

/**
 * Receives long presses on the words of the word list.
 */
interface PlacedWordLongPressListener {
    /**
     * Called when a user long presses an individual word.
     * @param word The word long pressed
     * @param viewLongPressed The View that was long pressed.
     */
    void onLongPress( PlacedWord word, View viewLongPressed);
}
