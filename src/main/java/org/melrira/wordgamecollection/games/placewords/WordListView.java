/*
 * Builds and manages the tappable Place Words list inside a LinearLayout. setWords rebuilds the
 * views and tags each TextView with its PlacedWord. A click selects one unused word at a time, and
 * a long click goes to an optional listener. setWordUsed finds a view by its tag and toggles the
 * used background, and getSelectedWord reads the word back from the selected view's tag.
 */
package org.melrira.wordgamecollection.games.placewords;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ui.ViewHelper;

import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

import res.ColorRes;
import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

/**
 * Fills a LinearLayout with a list of words to click on. The list is divided into several
 * sections. Each section is headed by a TextView identifying a word length, followed by a
 * DynamicTableLayout holding a TextView for every word of that length.
 *
 */
class WordListView extends ViewHelper
{

    private final int highlightColor;
    /**
     * Every word TextView from the last setWords call, in input order; null until setWords runs.
     */
    private ArrayList wordViews;
    /**
     * Currently selected word view, or null. Selection is shown with a plain background colour,
     * while used words get a drawable.
     */
    private TextView selectedView;
    private PlacedWordLongPressListener longPressListener;


    WordListView(LinearLayout container, Context context) {
        super(container, context);

        this.highlightColor = getColor(ColorRes.placeWordsSelected);
    }

    private TextView findViewFor(PlacedWord placedWord) {

        // Tags are compared by identity, so only the same PlacedWord instance that was passed to
        // setWords is found.
        for(Object w : wordViews) {
            TextView v = (TextView) w;
            if(v.getTag() == placedWord) {
                return v;
            }
        }
        return null;
    }

    private boolean handleLongClick(View v) {
        PlacedWord w = (PlacedWord) v.getTag();
        if(longPressListener != null) {
            longPressListener.onLongPress(w, v);
        }
        // Returns true so the long click counts as handled whether or not a listener is set.
        return true;
    }

    private static void setHighlighted(TextView view, boolean highlighted) {
        // Resource 0 removes the background drawable.
        view.setBackgroundResource( highlighted ? DrawableRes.placeWordsUsed:0);
    }


    PlacedWord getSelectedWord() {
        if(selectedView != null) {
            return (PlacedWord) selectedView.getTag();
        }
        return null;
    }

    void setWords(PlacedWord [] words) {

        wordViews = new ArrayList(words.length);

        LayoutInflater inflater = getInflater();

        ViewGroup table = getContainer();
        // Clears any earlier list, so repeated calls do not stack sections.
        table.removeAllViews();

        LinearLayout container = (LinearLayout) getContainer();
        DynamicTableLayout.DynamicTableLayoutParams params = new DynamicTableLayout.DynamicTableLayoutParams(0, 0);

        // Starting at -1 forces a heading and a new table for the first word. A heading is added
        // whenever a word's length differs from the previous word's, so the input must be grouped
        // by length: lengths 3, 4, 3 give three sections.
        int currentSize = -1;
        String suffix = getString(StringRes.placeWordsLengthSuffix);

        for(PlacedWord word: words) {

            String w = word.getWord();
            int size = w.length();

            if(w.length() != currentSize) {

                TextView sv = (TextView) inflater.inflate(LayoutResources.placeWordsHeading,
                        container, false);
                sv.setText(String.valueOf(size)+ suffix);
                container.addView(sv);
                table = new DynamicTableLayout(getContext());
                getContainer().addView(table);
                currentSize = size;
            }

            TextView v = (TextView) inflater.inflate(LayoutResources.placeWordsWord,
                    table, false);
            v.setText(w);
            v.setTag(word);
            if(word.isUsed()) {
                setHighlighted(v, true);
            }
            v.setOnClickListener(this::onWordClicked);

            v.setOnLongClickListener(view -> handleLongClick(view));

            wordViews.add(v);
            table.addView(v, params);

        }
    }

    void setWordUsed(PlacedWord word, boolean used) {
        TextView textView = findViewFor(word);
        if(textView != null) {
            setHighlighted(textView, used);
            // Dropping the selection keeps a word that has just been marked used from staying
            // selected.
            if(selectedView != null && selectedView.getTag() == word) {
                selectedView = null;
            }
        }
    }

    void onWordClicked(View v) {
        PlacedWord w = (PlacedWord) v.getTag();
        // Used words can't be selected, and tapping the selected word a second time deselects it.
        if(w.isUsed()) {
            return ;
        }
        if(selectedView != null) { // Unhighlight old selection
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }
        if(selectedView == v) {
            selectedView = null;
        } else {// Highlight new selection
            selectedView = (TextView) v;
            selectedView.setBackgroundColor(highlightColor);
        }

    }

    void setLongPressListener(PlacedWordLongPressListener listener) {
        this.longPressListener = listener;
    }

}
