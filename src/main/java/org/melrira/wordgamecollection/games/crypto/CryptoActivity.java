/*
 * Runs the cryptogram screen, where cells show numeric codes and the player picks a letter tile
 * and then taps cells to assign that letter to the cell's code. Edits go through paired helpers
 * that update both the CryptoBoard model and the view (DrawDiagram cells or CryptoTileGrid tiles),
 * so the two stay in step. onGameReady builds the view from the model, onGameStarted seeds hints
 * according to difficulty, and lockBoard ends the game either on a correct board or when the
 * solution is revealed. The grid size comes from the session and is changed through the CryptoSize
 * screen.
 */
package org.melrira.wordgamecollection.games.crypto;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import game.ConfigBase;
import game.GameProvider;
import game.Position;

import res.ArrayRes;
import res.BooleanRes;
import res.ColorRes;
import res.IdResources;
import res.PluralRes;
import res.StringRes;
import res.MenuRes;

import ui.Dialogs;
import ui.VisibilityGroup;
import ui.ViewUtils;

import app.binding.ActivityCryptoBinding;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixGameActivity;

public class CryptoActivity extends MatrixGameActivity {

    /**
     * Letter tiles, created in onAfterInflate, so any method using them relies on inflation having
     * run. The selected index is the letter that the next cell tap assigns.
     */
    private CryptoTileGrid tiles;
    /**
     * Group 1 holds the in-game buttons and group 2 holds the level bar and new-game button;
     * showOnly switches between the two groups.
     */
    private final VisibilityGroup visibility =new VisibilityGroup();




    /**
     * The check button is enabled only when a model exists and reports isFilled. With no model it
     * stays disabled.
     */
    private void  updateCheckEnabled(){
        boolean filled =false;
        if (model!=null ) filled = ((CryptoBoard) model).isFilled();
        ((ActivityCryptoBinding) binding).buttonBar.checkButton.setEnabled(filled);
    }


    // 0: guess allowed, 1: tile already has another code, 2: code already taken by another tile
    private int getGuessStatus(int tileIndex, int number) {
        int a;

        // -1 means the tile has no code yet. In that case the code is refused with 2 only if
        // findGuessIndex finds another tile already holding it.
        a=((CryptoBoard) model).getGuessedCode(tileIndex);

        if (a==-1) {
            if (((CryptoBoard) model).findGuessIndex(number)!=-1) return 2;
            return 0;
        } else if(a!=number) {
            return 1;
        }
        // The tile already holds this very code, so a tap on another cell with the same code is
        // allowed.
        return 0; // no status
    }

    /**
     * Removes a letter from the whole board: its tile's code and every cell whose guessed letter
     * matches, in both model and view, followed by a save. The check button is switched off
     * directly, without asking isFilled.
     */
    private void
    clearLetter(char letter) {
        // The tile is looked up from the letter, so it is the same tile the letter was assigned
        // from.
        int tileIndex = ((CryptoBoard) model).letterIndex(letter);
        clearTileValue(tileIndex);

        for (int y = 0; y < ((CryptoBoard) model).getHeight(); y++) {
            for (int x = 0; x < ((CryptoBoard) model).getWidth(); x++) {
                char current = ((CryptoBoard) model).getGuessedValue(x, y);
                if (current == letter) {
                    ((DrawDiagram)matrixView).clearLetter(x, y);
                    ((CryptoBoard) model).removeGuess(x, y);
                }
            }
        }

        ((ActivityCryptoBinding) binding).buttonBar.checkButton.setEnabled(false);
        saveGame();
    }

    /**
     * Nothing is cleared here; clearing happens only in the dialog callback, through
     * clearLetterConfirmed.
     */
    private void
    confirmClearLetter(char letter) {

        Dialogs.showAlert(this, StringRes.title_clear_letter, getString(StringRes.prompt_clear_letter, letter), (dialog, which) -> clearLetterConfirmed(letter, dialog, which));
    }

    /**
     * Ends a won game: lockBoard(true) passes the win to finishGame, then the win message is
     * shown.
     */
    private void
    showCompletion() {
        lockBoard(true);
        Dialogs.showMessage(this, StringRes.title_game_won, StringRes.message_win, StringRes.button_ok, null);
    }

    // Returns 1 when no hint is available, 3 when the puzzle is solved, otherwise 2.
    private    int applyHint(boolean performAction) {
        // A null candidate means no cell is left to hint; onHintPressed reports this with the
        // no-solution dialog.
        Position hint = ((CryptoBoard) model).randomCandidate();
        if (hint == null) {
            return 1;
        }

        int x = hint.getX();
        int y = hint.getY();
        // The hint assigns the cell's true letter to the cell's code, so the tile for that letter
        // receives this code and the cell shows the letter.
        int number = ((CryptoBoard) model).getCode(hint);
        char letter = ((CryptoBoard) model).getLetterAt(x, y);
        int tileIndex = ((CryptoBoard) model).letterIndex(letter);
        setGuess(tileIndex, number);
        // Only a player-requested hint moves the tile selection and highlights the cell. The
        // silent hints from onGameStarted leave both untouched.
        if (performAction && tiles.getSelectedIndex() != tileIndex) {
            tiles.selectTile(tileIndex);
        }
        setCellLetter(hint, letter);
        if (performAction) {
            ((DrawDiagram)matrixView).setSelected(x, y, true);
        }
        return ((CryptoBoard) model).isCorrect() ? 3 : 2;
    }

    private void
    clearLetterConfirmed(char letter, @SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        clearLetter(letter);
    }

    /**
     * Empties one cell in model and view. removeGuess returns a tile index or -1, and a real index
     * also releases that tile's code so it can be reassigned. Saving is left to the caller.
     */
    private void
    clearCell(Position cell) {
        int x = cell.getX();
        int y = cell.getY();
        int tileIndex = ((CryptoBoard) model).removeGuess(x, y);

        if (tileIndex != -1) {
            clearTileValue(tileIndex);
        }

        ((DrawDiagram)matrixView).clearLetter(x, y);
    }

    /**
     * -1 marks a tile with no code, the same value that getGuessStatus and onCellTapped test for.
     */
    private void
    clearTileValue(int tileIndex) {
        ((CryptoBoard) model).setGuessedCode(tileIndex, -1);
        tiles.clearTile(tileIndex);
    }


    /**
     * Updates the view and the model together so that what is drawn matches what is saved.
     */
    private void
    setCellLetter(Position cell, char letter) {
        ((DrawDiagram)matrixView).setLetter(cell.getX(), cell.getY(), letter);
        ((CryptoBoard) model).setGuessedValue(cell.getX(), cell.getY(), letter);
    }

    /**
     * Stores a tile's code in both the tile grid and the model; no cell is changed.
     */
    private void
    setGuess(int tileIndex, int number) {
        tiles.setTileValue(tileIndex, number);
        ((CryptoBoard) model).setGuessedCode(tileIndex, number);
    }

    /**
     * Disables cell events and tile input, and swaps the in-game controls (group 1) for the
     * after-game ones (group 2). won is true on a win and false when the solution is
     * revealed.
     */
    private void
    lockBoard(boolean won) {
        ((DrawDiagram)matrixView).setEnableEvents(false);
        visibility.showOnly(2);
        tiles.setInputEnabled(false);
        finishGame(won);
    }

    /**
     * Does nothing when no model is loaded. setNumbers here builds the per-cell objects that
     * setLetters in onGameReady later fills.
     */
    @Override
    protected void setupGame(){
        if (model != null) {
                visibility.showOnly(1);
                    ((DrawDiagram)matrixView).setEnableEvents(true);
                    tiles.setLetters(((CryptoBoard) model).getSortedLetters());
                    ((DrawDiagram)matrixView).setNumbers(((CryptoBoard) model).getCodes());

                    // The tutorial dialog is shown only the first time.
                    showHelpOnce(StringRes.title_tutorial, StringRes.tutorial_input);
                    updateCheckEnabled();

        }

    }

    /**
     * Rebuilds the view from the model: guessed letters go into the cells and guessed codes onto
     * the tiles, so a resumed game shows its earlier progress.
     */
    @Override
    protected void onGameReady(){
        if (model!=null) {
            // Must run before setLetters below, which writes into the cell objects that setNumbers
            // creates inside setupGame.
            setupGame();
            ((DrawDiagram)matrixView).setSize(((CryptoBoard) model).getWidth(),((CryptoBoard) model).getHeight());
            ((DrawDiagram)matrixView).setLetters(((CryptoBoard) model).getGuessedValues());
            tiles.setInputEnabled(true);
            tiles.showValues(((CryptoBoard) model).getGuessedCodes());
        }
    }

    @Override
    protected ActivityCryptoBinding inflateBinding(LayoutInflater layoutInflater){
        return  ActivityCryptoBinding.inflate(layoutInflater);
    }

    @Override
    protected void onHintReset() {
        // Also drops the cell highlight that a hint left through setSelected.
        super.onHintReset();

        ((DrawDiagram)matrixView).clearSelection();
    }

    @Override
    public CryptoBoard createModel(){
        return new CryptoBoard();
    }

    @Override
    protected int getDifficulty(){
        return BaseActivity.getSession().getCryptoDifficulty();
    }

    @Override
    protected int getLevelNamesId(){
            return ArrayRes.cryptogram_difficulties;
    }

    @Override
    protected void revealSolution(){
        // Does nothing unless both the model and the view exist.
        if (model==null || matrixView==null) return;
        ((DrawDiagram)matrixView).setEnableEvents(false);
        // Ends the game as not won, which also swaps in the after-game controls.
        lockBoard(false);

        for (int y = 0; y < ((CryptoBoard) model).getHeight(); y++) {
            for (int x = 0; x < ((CryptoBoard) model).getWidth(); x++) {
                ((DrawDiagram)matrixView).setLetter(x, y, ((CryptoBoard) model).getLetterAt(x, y));
            }
        }

        // Each tile receives its letter's 1-based position in getLetters as its code; for example,
        // letters[0] shows 1.
        char[] letters = ((CryptoBoard) model).getLetters();
        for (int i = 0; i < letters.length; i++) {
            char letter = letters[i];
            int tileIndex = ((CryptoBoard) model).letterIndex(letter);
            tiles.setTileValue(tileIndex, i + 1);
        }



    }

    @Override
    protected void showUpdateFragment() {

    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }



    @Override
    protected ConfigBase getHelpConfig(){
        return new CryptoSettings();
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.cryptogram_menu;
    }

    @Override
    protected void onLevelChanged(int selectedIndex) {
        BaseActivity.getSession().setCryptoDifficulty(selectedIndex);
    }

    @Override protected void onLevelSelected(int difficulty){
        ((ActivityCryptoBinding) binding).levelBar.levelSpinner.setSelection(difficulty);
    }

    @Override
    public GameProvider getDataMaker() throws WordDbException {
        // The session's grid size is used for both rows and columns, so size 10 gives a 10 by 10
        // board.
        LazyWordLookup wordDatabase = BaseActivity.getSession().getWordLookup();
        Log.d("wgc","mdm1");
        // Logs the process id and whether the word lookup is null.
        Log.d("wgc","Make data maker :"+Process.myPid()+" db="+(wordDatabase==null?"Null":"Non Null"));
        int n = getGridSize();
        return new CryptoDataMaker(wordDatabase,n,n);
    }

    @Override
    protected void   onAfterInflate(){
        // Runs once the binding exists. It sets up the visibility groups, the level spinner, the
        // tile row height, the tile grid and the buttons.
        super.onAfterInflate();
        visibility.add(2, ((ActivityCryptoBinding) binding).levelBar.levelLayout);
        hintButton = ((ActivityCryptoBinding) binding).buttonBar.hintButton;
        visibility.add(1, ((ActivityCryptoBinding) binding).buttonBar.hintButton);
        visibility.add(1, ((ActivityCryptoBinding) binding).buttonBar.checkButton);
        visibility.add(1, ((ActivityCryptoBinding) binding).buttonBar.showSolutionButton);
        visibility.add(2, ((ActivityCryptoBinding) binding).buttonBar.newGameButton);
        visibility.add(2, ((ActivityCryptoBinding) binding).levelBar.levelLayout);
        populateSpinner(((ActivityCryptoBinding) binding).levelBar, ArrayRes.cryptogram_difficulties);
        ((ActivityCryptoBinding) binding).levelBar.levelSpinner.setSelection( getDifficulty());
        ((ActivityCryptoBinding) binding).levelBar.startButton.setOnClickListener(this::onNewGame);

        // The tile row is one twelfth of the screen height but never less than 64 dp. For example,
        // a 1920 px screen gives 160 px, while 64 dp at density 3 is 192 px, so 192 is used.
        float tileMinHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 64f, getResources().getDisplayMetrics());
        int screenHeight = ViewUtils.getScreenSize(this).y;
        int tileHeight = Math.max(screenHeight / 12, (int) tileMinHeightPx);
        ViewGroup.LayoutParams params = ((ActivityCryptoBinding) binding).tileContainer.getLayoutParams();
        params.height = tileHeight;
        ((ActivityCryptoBinding) binding).tileContainer.setLayoutParams(params);
        // The last argument is 3 in landscape and 2 otherwise.
        tiles = new CryptoTileGrid(this, ((ActivityCryptoBinding) binding).tileContainer, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        // The tile grid's callback passes a letter, which opens the confirmation for clearing that
        // letter.
        tiles.setListener(letter ->confirmClearLetter(letter));

        if (getResources().getBoolean(BooleanRes.cryptoGridBacked)) {
            ((ActivityCryptoBinding) binding).mainLayout.setBackgroundColor(ContextCompat.getColor(this, ColorRes.cryptoGridBackground));
        }

        bindButtons(((ActivityCryptoBinding) binding).buttonBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 is the size screen launched from the menu. On OK, the size extra (13 if
        // missing) is stored and a new game starts. A cancel does nothing, and this code never
        // reaches the superclass.
        if (requestCode == 200) {
            if (resultCode==RESULT_OK && data!=null) {
                int n= data.getIntExtra("size", 13);
                BaseActivity.getSession().setCryptoSize(n);
                startNewGame();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onCheck(View view){
        // Only reports the count from countMisplaced and changes nothing. The plural string lets a
        // count of 1 and larger counts read correctly.
        int n= ((CryptoBoard) model).countMisplaced();
        Dialogs.showMessageWithButton(this,
                StringRes.title_game_check,
                getResources().getQuantityString(PluralRes.cryptogram_mistakes, n, n),
                StringRes.button_ok, null);

    }

    @Override
    public void onHintPressed(View view) {
        // The outcome comes from applyHint: 1 shows the no-solution dialog, 3 ends the game and
        // skips the cooldown, and 2 refreshes the check button and saves. The cooldown starts for
        // outcomes 1 and 2.
        int r = applyHint(true);
        if (r == 1) {
            showNoSolutionDialog();
        } else if (r == 3) {
            showCompletion();
            return;
        } else {
            updateCheckEnabled();
            saveGame();
        }
        startHintCooldown();
    }

    @Override
    public void onNewGame(View view){
            // Stores the spinner's level first so that getDifficulty sees it for the next game. In
            // a random game the player goes back to the menu instead.
            onLevelChanged(((ActivityCryptoBinding) binding).levelBar.levelSpinner.getSelectedItemPosition());

        if (isRandomGame()) returnToMenu(); else startNewGame();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==IdResources.menuSize){
           startActivityForResult(new Intent(this, CryptoSize.class),200);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void prepareGame(){
        tiles.setInputEnabled(true);
        // -1 clears the tile selection, so cell taps do nothing until a tile is picked.
        tiles.selectTile(-1);

    }

    @Override
    protected int getGridSize(){
        return BaseActivity.getSession().getCryptoSize();
    }

    @Override
    protected void
    onCellLongPressed(Position position) {

        // A guessed letter (non-zero) leads to the confirmation for clearing it from the whole
        // board; an empty cell is treated as a tap.
        char    c= ((CryptoBoard) model).getGuessedValueAt(position);
        if (c!=0) {
            confirmClearLetter(c);
        } else{
            onCellTapped(position);
        }
    }

    @Override
    protected void onCellTapped(Position position) {
        // With no tile selected, or on a cell without a code (-1), the tap is ignored.
        int tileIndex = tiles.getSelectedIndex();
        if (tileIndex < 0) {
            return;
        }

        int number = ((CryptoBoard) model).getCode(position);
        if (number == -1) {
            return;
        }

        int status = getGuessStatus(tileIndex, number);

        int modelCode = ((CryptoBoard) model).getGuessedCode(tileIndex);
        // The tile index maps to a letter in the same order that setupGame used when it gave the
        // tiles getSortedLetters.
        char letter = ((CryptoBoard) model).getSortedLetter(tileIndex);


        switch (status) {
            case 1:
                showMessage( getString(StringRes.msg_wrong_code,number,modelCode,letter));
                break;
            case 0:
                // Status 0 toggles the cell. A filled cell is cleared; an empty cell gets the
                // letter, and the tile takes the cell's code only if it has none yet.
                if (((CryptoBoard) model).getGuessedValueAt(position)!=0) {
                    clearCell(position);
                } else {
                    if (modelCode == -1)
                        setGuess(tileIndex, number);
                    setCellLetter(position, letter);
                    // A correct board ends the game here and returns before saveGame.
                    if (((CryptoBoard) model).isCorrect()) {
                        showCompletion();
                        return;
                    }
                }
                saveGame();
                updateCheckEnabled();
                break;
            case 2:
                // Status 2 is returned only when findGuessIndex found a tile, so the index here is
                // never -1.
                char usedLetter = ((CryptoBoard) model).getSortedLetter(((CryptoBoard) model).findGuessIndex(number));
                showMessage(getString(StringRes.msg_code_already_used,number, usedLetter));
                break;
        }
    }

    @Override
    protected void bindDefaultView() {

        bindToggleView(((ActivityCryptoBinding) binding).mainLayout);
        bindToggleView(((ActivityCryptoBinding) binding).buttonBar.toggleView);
        bindToggleView(((ActivityCryptoBinding) binding).tileContainer);
    }

    @Override
    protected void onGameStarted() {
        super.onGameStarted();

        // Seeds the board with silent hints based on difficulty. Level 0 gives 13 on a width-13
        // board and 5 otherwise, level 1 gives 6 or 3, and any other level gives 2. For example,
        // level 1 on a width-10 board applies 3 hints.
        int k=0;
        int n=getDifficulty();
        switch(n){
            case 1:k= ((CryptoBoard) model).getWidth()==13?6:3; break;
            case 0: k= ((CryptoBoard) model).getWidth()==13?13:5; break;
            default: k=2; break;
        }
        // applyHint's result is ignored here, and false leaves the tile selection and cell
        // highlight alone.
        for(int i=0;i<k;i++)
            applyHint(false);
    }
}
