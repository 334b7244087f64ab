/*
 * Gives each colour resource id of the generated R class a constant for the game code. Some
 * constants are renamed, such as correct_choice for memory_correct_choice. Some pairs share one
 * resource, so editing that colour changes every name bound to it.
 */
package res;

import app.R;

/** Colour resources by the names the code uses. */
public final class ColorRes {
    public static final int languageSet = R.color.languageSet;
    public static final int languageUnset = R.color.languageUnset;
    public static final int snackbar = R.color.snackbar;
    public static final int accentColor = R.color.accentColor;
    public static final int cellColor = R.color.cellColor;
    public static final int cell_background = R.color.cellBackground;
    /**
     * cell_stroke and lineColor below both point at lineColor, so cell outlines and lines always
     * share a colour.
     */
    public static final int cell_stroke = R.color.lineColor;
    public static final int fontColor = R.color.fontColor;
    public static final int highlightColor = R.color.highlightColor;
    /**
     * The same resource as highlightColor above; the two names cannot give different colours.
     */
    public static final int highlight_cell = R.color.highlightColor;
    public static final int hint_cell = R.color.hintColor;
    /**
     * The same resource as fontColor above, so key labels follow the general font colour.
     */
    public static final int key_text = R.color.fontColor;
    public static final int lineColor = R.color.lineColor;
    public static final int correct_choice = R.color.memory_correct_choice;
    public static final int wrong_choice = R.color.memory_wrong_choice;
    public static final int starterTileText = R.color.sliderStarterText;
    public static final int cryptoGridBackground = R.color.cryptoGridBackground;
    public static final int cryptoNumberText = R.color.cryptoNumberText;
    public static final int diagramBackground = R.color.placeWordsDiagramBackground;
    public static final int placeWordsSelected = R.color.placeWordsSelected;
    public static final int primaryColor = R.color.primary;
    public static final int horizontalLine = R.color.wordSearchHorizontal;
    public static final int verticalLine = R.color.wordSearchVertical;
    public static final int diagonalLine = R.color.wordSearchDiagonal;
}
