/*
 * Fills a DynamicTableLayout with one TextView per word and links each PlacedWord to its label, so
 * markFound can restyle that label directly without searching the container. setWords must run for
 * a word before markFound is called on it.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;


import ui.ViewHelper;
import res.DrawableRes;
import res.LayoutResources;

class WordListAdapter extends ViewHelper {

    WordListAdapter(DynamicTableLayout view, Context context) {
        super(view, context);
    }

    /**
     * Shows the word as found in the word list.
     */
    public static void markFound(PlacedWord word) {
        // The view is assigned in setWords; before that getView returns null.
        word.getView().setBackgroundResource(DrawableRes.found_word_background);
    }

    void setWords(PlacedWord[] words) {

        // All word cells share this one layout parameter object.
        DynamicTableLayout.DynamicTableLayoutParams cellInfo =
                new DynamicTableLayout.DynamicTableLayoutParams(10,5);

        // Old labels are removed first, so repeated calls do not stack words; each new call gives
        // every word in the array a fresh label.
        getContainer().removeAllViews();
        LayoutInflater inflater = getInflater();

        for (PlacedWord word : words) {
            // Inflated without attaching, since the view is added below through addView with the
            // shared parameters.
            TextView tv = (TextView)inflater.inflate(LayoutResources.word_list_item, getContainer(), false);
            tv.setText(word.getText());
            getContainer().addView(tv, cellInfo);
            // Each word keeps its label so markFound can restyle it later.
            word.setView(tv);
        }
    }
}
