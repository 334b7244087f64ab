package res;

import app.R;

/** String resources by the names the code uses. */
public final class StringRes {
    public static final int aboutMessage = R.string.aboutMessage;
    public static final int aboutTitle = R.string.aboutTitle;
    public static final int buttonOk = R.string.ok;
    public static final int buttonSaveAndStart = R.string.buttonSaveAndStart;
    public static final int cancel = R.string.cancel;
    public static final int chooseLanguage = R.string.chooseLanguage;
    public static final int dismissButton = R.string.dismissButton;
    public static final int errorMessage = R.string.errorMessage;
    public static final int errorTitle = R.string.errorTitle;
    public static final int extraDescription = R.string.extraDescription;
    public static final int extraTitle = R.string.extraTitle;
    public static final int helpDescription = R.string.helpDescription;
    public static final int helpTitle = R.string.helpTitle;
    public static final int infoMessage = R.string.infoMessage;
    public static final int infoTitle = R.string.infoTitle;
    public static final int ok = R.string.ok;
    public static final int selectLanguagePrompt = R.string.selectLanguagePrompt;
    public static final int themeLabel0 = R.string.mainHelp0;
    public static final int themeLabel1 = R.string.mainHelp1;
    public static final int themeLabel2 = R.string.mainHelp2;
    public static final int themeLabel3 = R.string.mainHelp3;
    public static final int themeLabel4 = R.string.mainHelp4;
    public static final int checkResultTitle = R.string.checkResultTitle;
    public static final int hint = R.string.hint;
    public static final int hintCountdown = R.string.hintCountdown;
    public static final int key_description = R.string.key_description;
    public static final int noHintAvailable = R.string.noHintAvailable;
    public static final int noOriginalGame = R.string.noOriginalGame;
    public static final int noSolutionButton = R.string.ok;
    public static final int noSolutionMessage = R.string.noSolutionMessage;
    public static final int restartFailed = R.string.restartFailed;
    public static final int restartQuestion = R.string.restartQuestion;
    public static final int restartTitle = R.string.restartTitle;
    public static final int solutionQuestion = R.string.solutionQuestion;
    public static final int solutionTitle = R.string.solutionTitle;
    public static final int wordSquareDescription = R.string.wordSquareDescription;
    public static final int wordSquareName = R.string.wordSquareName;
    public static final int wordSquareHelp1 = R.string.wordSquareHelp1;
    public static final int wordSquareHelp2 = R.string.wordSquareHelp2;
    public static final int wordSquareHelp3 = R.string.wordSquareHelp3;
    public static final int wordSquareIntroText = R.string.wordSquareIntroText;
    public static final int wordSquareIntroTitle = R.string.wordSquareIntroTitle;
    public static final int wordSquareSolvedMessage = R.string.wordSquareSolvedMessage;
    public static final int wordSquareSolvedTitle = R.string.wordSquareSolvedTitle;
    public static final int wrongColumn = R.string.wrongColumn;
    public static final int wrongRow = R.string.wrongRow;
}
