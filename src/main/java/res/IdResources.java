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
    public static final int cancelButton = R.id.cancelButton;
    public static final int checkButton = R.id.checkButton;
    public static final int closeButton = R.id.closeButton;
    public static final int diagram = R.id.diagram;
    public static final int diagramGuideline = R.id.diagramGuideline;
    public static final int footer = R.id.footer;
    public static final int frame = R.id.ad_layout;
    public static final int header = R.id.header;
    public static final int helpTitle = R.id.helpTitle;
    public static final int hintButton = R.id.hintButton;
    public static final int levelLabel = R.id.levelLabel;
    public static final int levelSpinner = R.id.levelSpinner;
    public static final int menuDifficulty = R.id.menuDifficulty;
    public static final int menuMainMenu = R.id.menuMainMenu;
    public static final int menuRestart = R.id.menuRestart;
    public static final int newGameButton = R.id.newGameButton;
    public static final int okButton = R.id.okButton;
    public static final int panel = R.id.panel;
    public static final int progressBar = R.id.progressBar;
    public static final int showSolutionButton = R.id.showSolutionButton;
    public static final int startButton = R.id.startButton;
    public static final int toggleView = R.id.toggleView;
    public static final int gestureOverlay = R.id.gestureOverlay;
    public static final int diagramScroll = R.id.diagramScroll;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int hintCounter = R.id.hintCounter;
    public static final int solvedText = R.id.solvedText;
}
