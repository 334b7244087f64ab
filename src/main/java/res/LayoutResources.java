package res;

import app.R;

/** Layout resources by the names the code uses. */
public final class LayoutResources {
    public static final int button_text = R.layout.button_text;
    public static final int radio_group = R.layout.radio_group;
}
