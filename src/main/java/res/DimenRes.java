/*
 * Gives five dimension resource ids short names; letterSize and cellSpacing point at the word_mess
 * dimensions.
 */
package res;

import app.R;

/** Dimension resources by the names the code uses. */
public final class DimenRes {
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int lineWidth = R.dimen.lineWidth;
    public static final int letterSize = R.dimen.word_mess_letter_size;
    public static final int cellSpacing = R.dimen.word_mess_cell_spacing;
    public static final int cryptogram_label_inset = R.dimen.cryptoLabelInset;
}
