/*
 * Runs a word-unscrambling game on three strings from the model: a pool of scrambled letters, the
 * player's answer row, and the target word. setupGame builds one cell per character in each row
 * and hooks every cell to shared touch and drag handlers; each drop calls a model move, redraws
 * both rows and then checkCompletion, which either finishes the game or saves it.
 * setControlsForState switches the screen between playing (0), solved (1) and solution shown (2),
 * and only state 0 accepts input. A hint places one correct letter and highlights its answer slot
 * until onHintReset clears selectedIndex.
 */
package org.melrira.wordgamecollection.games.guessword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.GuessWordBinding;
import app.wordgame.CrashLog;

import game.ConfigBase;
import game.GameProvider;

import res.ArrayRes;
import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;
import res.MenuRes;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

import ui.Dialogs;
import ui.ViewUtils;

public class GuessWordActivity
		extends
			UpdateGameActivity {

	/**
	 * Answer-row slot highlighted after a hint; -1 for none.
	 */
	private int selectedIndex;

	{
		// Runs before any constructor body, so every new activity starts with no highlight and
		// input on.
		this.selectedIndex = -1;
		this.inputEnabled = true;
	}
	private boolean inputEnabled;
	/**
	 * The model gives a slot to fix, or -1, which shows the no-solution dialog. The needed letter
	 * is taken from the pool when it is there; otherwise it must sit elsewhere in the answer and
	 * is swapped over from a slot that does not already hold it correctly.
	 */
	private void giveHint() {
		int hintIndex = ((GuessWordPuzzle) this.model).randomMismatchIndex();
		if (hintIndex > -1) {
			char letter = ((GuessWordPuzzle) this.model).getWord().charAt(hintIndex);
			this.selectedIndex = hintIndex;
			int randomIndex = ((GuessWordPuzzle) this.model).getRandomLetters()
					.indexOf(letter);
			if (randomIndex > -1)
				placeLetter(randomIndex, hintIndex);
			else {
				int solutionIndex = ((GuessWordPuzzle) this.model).getSolution()
						.indexOf(letter);
				// Skips copies of the letter that already sit in their right slot.
				while (((GuessWordPuzzle) this.model).getWord().charAt(solutionIndex) == letter)
					solutionIndex = ((GuessWordPuzzle) this.model).getSolution().indexOf(letter, solutionIndex + 1);
				// Example: word TOOT, answer TOTO, hint slot 2 needs O; the O at 1 is already
				// right, so the O at 3 is swapped in, giving TOOT.
				swapSolutionLetters(solutionIndex, hintIndex);
			}
			startHintCooldown();
		} else
			showNoSolutionDialog();

	}

	/**
	 * Builds one cell per character of text in a single-row grid; each cell's tag is its index,
	 * which the touch and drag handlers read back, and its description gives the 1-based position.
	 */
	private void populateRow(MatrixLayout layout, String text,
			View.OnTouchListener onTouch, View.OnDragListener onDrag, int descriptionId) {
		layout.removeAllViews();
		LayoutInflater inflater = this.getLayoutInflater();
		layout.setGridSize(text.length(), 1);
		for (int i = 0; i < text.length(); i++) {
			TextView tv = (TextView) inflater.inflate(
					LayoutResources.cell_view, layout, false);
			tv.setTag(Integer.valueOf(i));
			tv.setOnTouchListener(onTouch);
			tv.setOnDragListener(onDrag);

			tv.setContentDescription(this.getResources().getString(
					descriptionId, i + 1));
			tv.setText(text.substring(i, i + 1));
			layout.addView(tv);
		}

	}

	/**
	 * A drop on the same slot skips the redraw, yet completion is still checked, which saves an
	 * unsolved game.
	 */
	private void moveSolutionLetter(int srcIndex, int targetIndex) {
		((GuessWordPuzzle) this.model).moveSolutionLetter(srcIndex, targetIndex);
		if (targetIndex != srcIndex)
			refreshLetters();
		checkCompletion();

	}

	/**
	 * This and the next two helpers share one pattern: the model performs the move, both rows are
	 * redrawn from the model's strings, and checkCompletion finishes or saves the game.
	 */
	private void placeLetter(int randomIndex, int solutionIndex) {
		((GuessWordPuzzle) this.model).swapWithRandom(randomIndex,
				solutionIndex);
		refreshLetters();
		checkCompletion();
	}

	private void returnLetter(int solutionIndex, int randomIndex) {
		((GuessWordPuzzle) model).returnLetter(solutionIndex,
				randomIndex);
		refreshLetters();
		checkCompletion();
	}

	private void swapSolutionLetters(int index1, int index2) {

		((GuessWordPuzzle) this.model).swapSolutionLetters(index1, index2);
		refreshLetters();
		checkCompletion();
	}

	/**
	 * Any state other than 0, 1 or 2 is shown as finished but keeps the playing status text.
	 */
	private void setControlsForState(int state) {
		GuessWordBinding binding = (GuessWordBinding) this.binding;
		int finishedVisibility = state != 0 ? View.VISIBLE : View.GONE;
		// View.GONE is 8 and View.VISIBLE is 0, so 8 - 0 gives GONE while playing and 8 - 8 gives
		// VISIBLE once finished.
		int unfinVis = 8 - finishedVisibility;
		binding.letterPool.setVisibility(unfinVis);
		binding.letterPoolLabel.setVisibility(unfinVis);
		binding.levelBar.levelLabel.setVisibility(finishedVisibility);
		binding.newGameButton.setVisibility(finishedVisibility);
		binding.solutionButton.setVisibility(unfinVis);
		binding.checkButton.setVisibility(unfinVis);
		binding.hintButton.setVisibility(unfinVis);
		int statusString = StringRes.guessWordPlaying;
		this.inputEnabled = state == 0;
		if (state == 1)
			statusString = StringRes.guessWordSolved;
		else if (state == 2)
			statusString = StringRes.guessWordSolutionShown;
		binding.statusText.setText(statusString);
		binding.checkButton.setOnClickListener(this::onClickCheckWord);
		binding.hintButton.setOnClickListener(this::onClickGiveHint);
		binding.solutionButton.setOnClickListener(this::onShowSolution);
		binding.newGameButton.setOnClickListener(this::newGamePressed);
	}

	/**
	 * Redraws both rows from the model without rebuilding cells; only the answer row shows the
	 * hint highlight.
	 */
	private void refreshLetters() {

		this.fillRow(((GuessWordBinding) this.binding).letterPool, ((GuessWordPuzzle) this.model).getRandomLetters(), false);
		this.fillRow(((GuessWordBinding) this.binding).answerRow, ((GuessWordPuzzle) this.model).getSolution(), true);
	}

	/**
	 * Accepts a touch only while input is enabled, on a cell tagged with its index, and when the
	 * model reports a letter at that index in the cell's own row.
	 */
	private boolean onTouchLetter(View v) {
		if (!this.inputEnabled)
			return false;
		Object objTag = v.getTag();
		if (!(objTag instanceof Integer))
			return false;
		int tag = ((Integer) objTag).intValue();
		if (v.getParent() == ((GuessWordBinding) this.binding).letterPool) {
			return ((GuessWordPuzzle) this.model).hasRandomLetter(tag);
		} else
			return ((GuessWordPuzzle) this.model).hasSolutionLetter(tag);
	}

	private View.OnTouchListener createTouchListener() {
		return ViewUtils.createTouchListener(this::onTouchLetter);
	}

	private void checkCompletion() {
		if (((GuessWordPuzzle) this.model).isSolved()) {
			this.finishGame(true);
			this.setControlsForState(1);
		} else
			this.saveGame();
	}

	/**
	 * A pool cell dropped on the answer row is placed, an answer cell dropped on the pool is
	 * returned, and an answer cell dropped on another answer cell is moved; a pool-to-pool drop
	 * only triggers the final redraw. Tags are the indexes set in populateRow.
	 */
	private void onDragDrop(View dragged, View target) {
		GuessWordBinding binding = (GuessWordBinding) this.binding;
		if (target.getParent() == binding.letterPool) {
			if (dragged.getParent() == binding.answerRow) {
				returnLetter((Integer) dragged.getTag(), (Integer) target.getTag());
			}
		} else if (target.getParent() == binding.answerRow) {
			if (dragged.getParent() == binding.answerRow) {
				moveSolutionLetter((Integer) dragged.getTag(), (Integer) target.getTag());
			} else {
				placeLetter((Integer) dragged.getTag(), (Integer) target.getTag());
			}
		}
		this.refreshLetters();

	}

	private void advanceGame() {
		if (this.isRandomGame())
			this.returnToMenu();
		else
			this.startNewGame();
	}

	private View.OnDragListener createDragListener() {

		return ViewUtils.createDragListener(this::onDragDrop);
	}

	/**
	 * parent must already hold at least word.length() children, as built by populateRow. Only the
	 * answer row (showSelection) shows the selection highlight.
	 */
	private void fillRow(ViewGroup parent, String word, boolean showSelection) {
		int i = 0;
		TextView item;
		while (i < word.length()) {
			item = (TextView) parent.getChildAt(i);
			item.setVisibility(View.VISIBLE);
			item.setText(word.substring(i, i + 1));
			if (showSelection)
				item.setBackgroundResource(this.selectedIndex == i ? DrawableRes.letterSelected
						: DrawableRes.letterNormal);
			i++;
		}
	}

	/**
	 * Both rows share the same listeners, which tell the rows apart by parent view.
	 */
	@Override
	protected void setupGame() {
		this.setControlsForState(0);
		View.OnTouchListener otl = this.createTouchListener();
		View.OnDragListener odl = this.createDragListener();
		this.populateRow(((GuessWordBinding) this.binding).letterPool, ((GuessWordPuzzle) this.model).getRandomLetters(), otl,
				odl, StringRes.poolLetterDescription);
		this.populateRow(((GuessWordBinding) this.binding).answerRow, ((GuessWordPuzzle) this.model).getSolution(), otl,
				odl, StringRes.answerLetterDescription);

	}

	/**
	 * Clears the hint highlight, redrawing only when one was showing.
	 */
	@Override
	protected void onHintReset() {
		if (this.selectedIndex != -1) {
			this.selectedIndex = -1;
			this.refreshLetters();
		}
	}

	@Override
	public GuessWordPuzzle createModel() {
		return new GuessWordPuzzle();
	}

	@Override
	protected int getDifficulty() {
		return BaseActivity.getSession().getGuessWordLevel();
	}

	@Override
	protected int getLevelNamesId() {
		return ArrayRes.guessWordLevels;
	}

	/**
	 * Ends the game unsolved and writes the target word into the answer row over whatever the
	 * player had arranged.
	 */
	@Override
	protected void revealSolution() {
		this.finishGame(false);
		// A hint reset still pending would redraw the answer row over the word.
		this.selectedIndex = -1;
		this.fillRow(((GuessWordBinding) this.binding).answerRow, ((GuessWordPuzzle) this.model).getWord(), false);
		this.setControlsForState(2);
	}

	@Override
	public String getAdUnitId() {
		return "ca-app-pub-0000000000000000/0000000000";
	}

	@Override
	protected ConfigBase getHelpConfig() {
		return new GuessWordConfig();
	}

	@Override
	protected int getMenuResId() {
		return MenuRes.guessWordMenu;
	}

	@Override
	protected GuessWordBinding inflateBinding(
			LayoutInflater inflater) {
		return GuessWordBinding.inflate(inflater);
	}

	@Override
	protected void onLevelChanged(int selected) {
		BaseActivity.getSession().setGuessWordLevel(selected);
	}

	@Override
	protected void onLevelSelected(int level) {
		((GuessWordBinding) this.binding).levelBar.levelSpinner.setSelection(level);
	}

	/**
	 * Stores the spinner's level in the session before advancing, so the saved level matches the
	 * spinner that getDataMaker reads.
	 */
	public void newGamePressed(View v) {
		this.onLevelChanged(((GuessWordBinding) this.binding).levelBar.levelSpinner.getSelectedItemPosition());
		this.advanceGame();
	}

	@Override
	public GameProvider getDataMaker() throws WordDbException {
		// Difficulty comes straight from the spinner position.
		return new GuessWordSource(BaseActivity
				.getSession().getWordLookup(),
				((GuessWordBinding) this.binding).levelBar.levelSpinner.getSelectedItemPosition());
	}

	@Override
	protected void onAfterInflate() {
		super.onAfterInflate();
		// hintButton belongs to the base activity and is set here from this layout; the spinner
		// then starts at the session's stored level.
		this.hintButton = ((GuessWordBinding) this.binding).hintButton;
		this.populateSpinner(((GuessWordBinding) this.binding).levelBar,
				ArrayRes.guessWordLevels);
		((GuessWordBinding) this.binding).levelBar.levelSpinner.setSelection(this.getDifficulty());
		this.setControlsForState(0);
		this.showSimpleHelp(StringRes.guessWordHelp);
		((GuessWordBinding) this.binding).newGameButton.setOnClickListener(this::newGamePressed);
		((GuessWordBinding) this.binding).levelBar.startButton.setOnClickListener(this::newGamePressed);
	}

	/**
	 * Looks up the current answer string; a database failure is logged and rethrown unchecked, so
	 * no dialog appears.
	 */
	public void onClickCheckWord(View v) {
		int msgId = StringRes.wordNotValid;
		try {
			if (BaseActivity.getSession().getWordLookup().isValidWord(((GuessWordPuzzle) this.model).getSolution())) {
				msgId = StringRes.wordValid;
			}
		} catch (WordDbException ex) {
			CrashLog.logException(ex);
			throw new RuntimeException(ex);
		}
		Dialogs.showMessage(this, StringRes.checkWordTitle, msgId,
				StringRes.dialogButton, null);
	}

	public void onClickGiveHint(View v) {
		this.giveHint();
	}

}
