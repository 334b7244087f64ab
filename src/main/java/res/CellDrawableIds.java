package res;

import app.R;

/** Drawable resources by the names the code uses. */
public final class CellDrawableIds {
    public static final int extraIcon = R.drawable.extra;
    public static final int themeBlack = R.drawable.help_settings;
    public static final int themeDark = R.drawable.help_random;
    public static final int themeLight = R.drawable.help_language;
    public static final int themeSystem = R.drawable.help_games;
}
