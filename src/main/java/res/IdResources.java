package res;

import app.R;

/** View and menu item ids by the names the code uses. */
public final class IdResources {
    public static final int button = R.id.button;
    public static final int buttonLabel = R.id.buttonLabel;
    public static final int dialogFirstButton = R.id.dialogFirstButton;
    public static final int dialogSecondButton = R.id.dialogSecondButton;
    public static final int firstRadio = R.id.firstRadio;
    public static final int helpImage = R.id.helpImage;
    public static final int helpText = R.id.helpText;
    public static final int icon = R.id.icon;
    public static final int menuAbout = R.id.menuAbout;
    public static final int menuClose = R.id.menuClose;
    public static final int menuCredits = R.id.menuCredits;
    public static final int menuDarkMode = R.id.menuDarkMode;
    public static final int menuHelp = R.id.menuHelp;
    public static final int menuLanguage = R.id.menuLanguage;
    public static final int menuRandom = R.id.menuRandom;
    public static final int radioGroup = R.id.radioGroup;
    public static final int radioTitle = R.id.radioTitle;
    public static final int secondRadio = R.id.secondRadio;
    public static final int thirdRadio = R.id.thirdRadio;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
}
