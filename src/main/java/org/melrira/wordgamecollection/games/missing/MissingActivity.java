/*
 * Runs the missing-fragment word game screen. Every puzzle word is shown split around one hidden
 * fragment, and the player types that fragment on an on-screen keyboard into a cell editor.
 * onAfterInflate wires the keyboard, buttons, level spinner and the two visibility groups;
 * setupGame then builds one row per puzzle word from the model. Each key press or hint copies the
 * editor text into every row's blank, checks it against the puzzle and saves the game while it is
 * unsolved. Typed text survives a reload by passing through pendingInput from onLoadState to the
 * next setupGame.
 */
package org.melrira.wordgamecollection.games.missing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;
import android.widget.TextView;

import app.binding.GameButtonsBinding;
import app.binding.PuzzleBoardBinding;
import app.binding.WordRowBinding;

import game.ConfigBase;
import game.GameProvider;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixActionListener;
import org.melrira.wordgamecollection.tools.matrix.MatrixClickBinder;
import org.json.JSONException;
import org.json.JSONObject;

import res.ArrayRes;
import res.IdResources;
import res.StringRes;
import res.DrawableRes;
import res.MenuRes;

import ui.Dialogs;
import ui.VisibilityGroup;

import util.StringUtil;

public class MissingActivity extends UpdateGameActivity implements MatrixActionListener
	{
	/**
	 * Group 1 holds the controls used while playing and group 2 those for starting another game;
	 * updateStatus shows one group at a time.
	 */
	private final VisibilityGroup visibility = new VisibilityGroup();
	/**
	 * Editor text read from saved state, held until setupGame has sized the editor to receive it.
	 */
	private String pendingInput;
	private PuzzleBoardBinding binding;

private void updateStatus(int state)
	{
	// State 0 (ready) shows the playing controls; states 1 (solved) and 2 (revealed) both switch
	// to the new-game group.
	visibility.showOnly(state == 0 ? 1 : 2);
	int label = (state == 0 ? StringRes.statusReady : (state == 1 ? StringRes.statusSolved : StringRes.statusRevealed));
	binding.statusText.setText(label);
	}

private void checkAnswer()
	{
	// verifyInput returns true while the answer is still wrong, so this message appears only for
	// an incorrect entry; a correct one finishes the game inside the call.
	if(verifyInput())
		{
		Dialogs.showMessage(this, StringRes.wrongAnswerTitle, StringRes.wrongAnswerMessage, StringRes.okButton, null);
		}
	}

// Returns false once the input matches and the game has been finished.
private boolean verifyInput()
	{
	if(((MissingPuzzle) model).isCorrect(binding.cellEditor.getText()))
		{
		finishGame(true);
		updateStatus(1);
		return false;
		}
	return true;
	}

private void refreshMissingText()
	{
	fillMissingText(binding.cellEditor.getText());
	}
@Override
protected PuzzleBoardBinding inflateBinding(LayoutInflater inflater)	{return binding = PuzzleBoardBinding.inflate(inflater);}

@Override
	protected ConfigBase getHelpConfig()	{return new MissingSettings();}

@Override
	public GameProvider getDataMaker() throws WordDbException	{return new MissingGenerator(BaseActivity.getSession().getWordLookup(), getDifficulty());}

@Override
	public String getAdUnitId()	{return "ca-app-pub-0000000000000000/0000000000";}

private void onKeyEntered(char letter)
{
	binding.cellEditor.setCurrent(letter);
	refreshMissingText();
	// Saves only while unsolved; when the input matches, verifyInput has already finished the
	// game.
	if (verifyInput()) saveGame();

}

private void fillMissingText(String t)
{
	// An empty editor shows one '?' per hidden letter, so a three-letter fragment appears as "???"
	// in every row.
	if(t.isEmpty())	t = StringUtil.repeat('?', ((MissingPuzzle) model).getMissingText().length());
	final int rows = binding.grid.getChildCount();
	for(int i = 0; i < rows; ++i)
		{
		TableRow row = (TableRow) binding.grid.getChildAt(i);
		// Child 1 of each row is the blank between the before and after text.
		View cell = row.getChildAt(1);
		TextView text = cell.findViewById(IdResources.blankText);
		text.setText(t);
		}
}


	public void bindButtons(GameButtonsBinding gameButtonsBinding)
		{
		MatrixClickBinder.bindActions(this, gameButtonsBinding);
		}

@Override
	protected void setupGame()
		{
		LayoutInflater inf = getLayoutInflater();
		// Rows are rebuilt on each setup so a new puzzle never keeps rows from the previous one.
		binding.grid.removeAllViews();
		for(String w : ((MissingPuzzle) model).getWords())
			{
			WordRowBinding row = WordRowBinding.inflate(inf, binding.grid, true);

			// Each word is cut around the first occurrence of the fragment: for "planet" with
			// "ane", p is 2, giving "pl" before and "t" after.
			int p = w.indexOf(((MissingPuzzle) model).getMissingText());
			row.beforeText.setText(w.substring(0, p));
			row.afterText.setText(w.substring(p + ((MissingPuzzle) model).getMissingText().length()));
			}
		// The cell count is set before any restored text is put into the editor.
		binding.cellEditor.setCellCount(inf, ((MissingPuzzle) model).getMissingText().length());
		final String t = pendingInput;
if(t!= null)
		{
		binding.cellEditor.setText(t);
		// Cleared so a later setup starts from an empty editor instead of reusing the restored
		// text.
		pendingInput = null;
		}
// Runs after the rows exist, because it writes into their blank cells.
refreshMissingText();

		updateStatus(0);
		showSimpleHelp(StringRes.startHelp);
		}
	@Override
	public MissingPuzzle createModel()
		{
		return new MissingPuzzle();
		}

	@Override
	public void onCheck(View v)
		{
		checkAnswer();
		}

@Override
protected void onAfterInflate()
	{
	super.onAfterInflate();
	hintButton = binding.footerPanel.hintButton;
	visibility.add(1, binding.footerPanel.hintButton);
	visibility.add(1, binding.footerPanel.checkButton);
	visibility.add(1, binding.footerPanel.showSolutionButton);
		visibility.add(1, binding.titleText);
	visibility.add(1, binding.keyboard);
	visibility.add(1, binding.cellEditor);

	visibility.add(2, binding.footerPanel.newGameButton);
	visibility.add(2, binding.spinnerLayout.levelLabel);
	populateSpinner(binding.spinnerLayout, ArrayRes.missingLevels);
	// The spinner starts at the level stored in the session, which the listener updates on each
	// selection.
	binding.spinnerLayout.levelSpinner.setSelection(BaseActivity.getSession().getMissingDifficulty());
	binding.spinnerLayout.levelSpinner.setOnItemSelectedListener(new ItemSelectListener());
	binding.spinnerLayout.startButton.setOnClickListener(this::onNewGame);
	binding.keyboard.addRow("qwertyuiop");
	binding.keyboard.addRow("asdfghjkl");
	// The last row also gets a delete key that sends the backspace character.
	binding.keyboard.addRow("zxcvbnm").addKey(DrawableRes.backspaceDrawable, '\b', getString(StringRes.deleteLabel));
	binding.keyboard.setKeyPressListener(l -> onKeyEntered(l));

	bindButtons(binding.footerPanel);
	}

@Override
	protected int getMenuResId() {return MenuRes.missingMenu;}

	static class ItemSelectListener implements AdapterView.OnItemSelectedListener
		{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
			// Keeps the choice in the session so the spinner shows it again the next time the
			// screen is set up.
			BaseActivity.getSession().setMissingDifficulty(position);
			}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
			{

			}
		}
		@Override
	protected int getDifficulty()
			{
			// This position is the level passed to MissingGenerator: 0 gives the easy setting, any
			// other value the hard one.
			return binding.spinnerLayout.levelSpinner.getSelectedItemPosition();
			}
		@Override
		protected void onLevelSelected(int level)
			{
			binding.spinnerLayout.levelSpinner.setSelection(level);
			}
		@Override
		public void onHintPressed(View view)
			{
			startHintCooldown();
			// A negative result means the editor already matches every letter; otherwise p is a
			// random wrong or empty position, and its correct letter is flashed into the editor.
			int p = ((MissingPuzzle) model).hintIndex(binding.cellEditor.getText());
			if(p < 0)
				showNoSolutionDialog();
			else
				{
				binding.cellEditor.flashCharAt(p, ((MissingPuzzle) model).getMissingText().charAt(p));
				refreshMissingText();
			if (verifyInput()) saveGame();

				}
			}
	@Override
	protected void revealSolution()	{	finishGame(false);	updateStatus(2);fillMissingText(((MissingPuzzle) model).getMissingText());	}
			
	@Override
	protected void onLoadState(JSONObject jo) throws JSONException 
		{
		super.onLoadState(jo);
		// Applied in setupGame once the editor has its cells.
		pendingInput=jo.getString("input");
		}
	@Override
	protected void onSaveState(JSONObject o) throws JSONException 
		{
	    super.onSaveState(o);
		o.put("input", binding.cellEditor.getSaveText());
		}

	@Override
	public void onNewGame(View view)
		{
		// A random game returns to the menu instead of generating another puzzle here.
		if(isRandomGame()) returnToMenu(); else startNewGame();
		}
	}
