package res;

import app.R;

/** Layout resources by the names the code uses. */
public final class LayoutResources {
    public static final int button_text = R.layout.button_text;
    public static final int radio_group = R.layout.radio_group;
    public static final int cell_view = R.layout.cell_view;
    public static final int check_box = R.layout.check_box;
    public static final int choice_dialog = R.layout.choice_dialog;
    public static final int help_dialog = R.layout.help_dialog;
    public static final int progress_dialog = R.layout.progress_dialog;
    public static final int word_square = R.layout.word_square;
    public static final int word_search = R.layout.word_search;
}
