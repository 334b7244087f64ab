/*
 * Runs the 3x3 snake word game screen: it builds nine cell views, sends taps to the SnakeGame
 * model, and paints each guessed cell with its step number and an arrow toward the next cell.
 * SnakeGame.evaluateTap sorts each tap into undo, already used, not adjacent or valid move, and
 * each outcome repaints, shows a message, saves or ends the game. endGame turns input off and
 * shows only the new game button, and onBeforeGameStart restores both. The cells array holds no
 * bindings until onAfterInflate fills it, and every render method indexes it.
 */
package org.melrira.wordgamecollection.games.snake;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import game.ConfigBase;
import game.Coordinate;
import game.GameProvider;
import game.Position;

import ui.Dialogs;
import ui.VisibilityGroup;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixActionListener;
import org.melrira.wordgamecollection.tools.matrix.MatrixClickBinder;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

import res.MenuRes;
import res.PluralRes;
import res.StringRes;
import res.DrawableRes;

import app.binding.GameButtonsBinding;
import app.binding.ImageTextBinding;
import app.binding.MatrixTextBinding;

public class SnakeActivity extends UpdateGameActivity implements MatrixActionListener
{
	/**
	 * Indexed [row][col], the same order as the model's grid.
	 */
	private final ImageTextBinding[][] cells = new ImageTextBinding[3][3];
	/**
	 * False after a game ends, so taps on the board are ignored.
	 */
	private boolean inputEnabled = true;
	/**
	 * Group 1 holds the check, solution and hint buttons used while playing; group 2 holds the new
	 * game button shown after the end.
	 */
	private final VisibilityGroup buttonManager = new VisibilityGroup();

	// cell tap handling

	private void applyMove(Position cell)
	{
		((SnakeGame) model).recordGuess(cell);
		// getLastGuessIndex is the index of the last guess, so +1 gives the 1-based step number shown
		// in the cell.
		markCell(cell, ((SnakeGame) model).getLastGuessIndex() + 1);
		// The arrow belongs on the previous cell, pointing at the one just added; the first guess,
		// index 0, has no previous cell.
		if(((SnakeGame) model).getLastGuessIndex() > 0 )
		{
			// For example, after the third guess lastGuessIndex is 2, so the arrow goes on the
			// cell at index 1.
			showDirectionIcon(((SnakeGame) model).getLastGuessIndex() - 1);
		}
		// The new last cell has no successor yet, so any arrow it kept from an earlier path is
		// cleared.
		hideCellIcon(cell);
	}

	private void undoMove()
	{
		// This runs after popGuess, so peek gives the new last cell, whose arrow pointed at the
		// removed cell.
		Position lastCell = ((SnakeGame) model).peekGuess();
		if(lastCell != null) hideCellIcon(lastCell);
	}

	private void resetCellColor(Position cell)
	{
		ImageTextBinding target = cells[cell.getRow()][cell.getCol()];
		// Only the step number is cleared; the letter in the subtitle stays.
		target.getRoot().setBackgroundResource(DrawableRes.emptyCell);
		target.title.setText("");
	}

	private void refreshButtons()
	{
		((MatrixTextBinding) binding).footerInclude.checkButton.setEnabled(((SnakeGame) model).isComplete());
	}

	// rendering

	private void markCell(Position cell, int number)
	{
		ImageTextBinding target = cells[cell.getRow()][cell.getCol()];
		target.getRoot().setBackgroundResource(DrawableRes.markedCell);
		target.title.setText(String.valueOf(number));
	}

	public void configureMatrix(GameButtonsBinding buttons)
	{
		MatrixClickBinder.bindActions(this, buttons);
	}

	private void showDirectionIcon(int guessIndex)
	{
		// getDirectionAt gives -1 for the last guess, which lands in the default case and hides
		// the image.
		Position cell = ((SnakeGame) model).getGuessedPath()[guessIndex];
		int direction = ((SnakeGame) model).getDirectionAt(guessIndex);

		int resId;
		ImageView imageView = cells[cell.getRow()][cell.getCol()].image;

		switch(direction)
		{
			case 0:
				resId = DrawableRes.arrowUp;
				break;
			case 1:
				resId = DrawableRes.arrowLeft;
				break;
			case 2:
				resId = DrawableRes.arrowDown;
				break;
			case 3:
				resId = DrawableRes.arrowRight;
				break;
			default:
				imageView.setVisibility(View.GONE);
				return;
		}

		Drawable icon = ContextCompat.getDrawable(this, resId);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageDrawable(icon);
	}

	private void hideCellIcon(Position cell)
	{
		ImageView imageView = cells[cell.getRow()][cell.getCol()].image;
		imageView.setVisibility(View.GONE);
		imageView.setImageDrawable(null);
	}

	// interaction with user

	private void handleTap(Coordinate target)
	{
		if(!inputEnabled) return;

		// 1 is a tap on the last guessed cell, 2 a cell already used, 3 a cell that is not next to
		// the last one, and 4 a move that is allowed.
		int code = ((SnakeGame) model).evaluateTap(target);

		switch(code)
		{
			case 1: // undo
				// The pop must come before undoMove, so that undoMove sees the previous cell as
				// the new last one.
				Position removed = ((SnakeGame) model).popGuess();
				if(removed != null)
				{
					resetCellColor(removed);
					// Saving happens only when a guess was actually removed.
					saveGame();
				}
				undoMove();
				refreshButtons();
				break;

			case 2: // contained
				showMessage(StringRes.snakeAlreadyUsed);
				break;

			case 3: // not adjacent
				showMessage(StringRes.snakeNotAdjacent);
				break;

			case 4: // valid move
				applyMove(target);
				// A move that spells the word ends the game at once; otherwise the progress is
				// saved.
				if(((SnakeGame) model).isWordSpelled()) endGame(true);
				else saveGame();
				refreshButtons();
				break;
		}
	}

	private void endGame(boolean win)
	{
		finishGame(win);
		inputEnabled = false;
		// Hides check, solution and hint and leaves only the new game button.
		buttonManager.showOnly(2);
		if(win) showInfoDialog();
	}

	@Override
	protected void revealSolution()
	{
		((SnakeGame) model).clearGuesses();
		// Clears the player's path, then replays the solution route through applyMove so numbers
		// and arrows are drawn as if it were played.
		for(Position cell : ((SnakeGame) model).getRoute())
			applyMove(cell);
		// false means no win, so the info dialog is skipped.
		endGame(false);
		((MatrixTextBinding) binding).titleText.setVisibility(View.VISIBLE);
		((MatrixTextBinding) binding).titleText.setText(getString(StringRes.snakeSolution, ((SnakeGame) model).getWord()));
	}

	// lifecycle

	@Override
	public void onBeforeGameStart()
	{
		super.onBeforeGameStart();
		// Undoes what endGame set when an earlier game ended.
		inputEnabled = true;
		// Undoes what endGame set when an earlier game ended.
		buttonManager.showOnly(1);
	}

	@Override
	protected void setupGame()
	{
		((MatrixTextBinding) binding).titleText.setVisibility(View.GONE);

		// Every cell is reset because the views are reused between games; the letter goes into the
		// subtitle and the step number into the title.
		char[][] grid = ((SnakeGame) model).getGrid();
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 3; col++)
			{
				ImageTextBinding cell = cells[row][col];
				cell.subtitle.setText(String.valueOf(grid[row][col]));
				cell.getRoot().setBackgroundResource(DrawableRes.emptyCell);
				cell.title.setText("");
				cell.image.setImageDrawable(null);
				cell.image.setVisibility(View.GONE);
			}
		}

		// Repaints saved guesses: counter is the 1-based step and counter - 1 its index, so with
		// lastGuessIndex 2, steps 1 and 2 get arrows and step 3 does not.
		int lastGuessIndex = ((SnakeGame) model).getLastGuessIndex();
		int counter = 1;
		for(Position position : ((SnakeGame) model).getGuessedPath())
		{
			if(position != null)
			{
				markCell(position, counter);
				if(counter <= lastGuessIndex) showDirectionIcon(counter - 1);
			}
			// counter advances on null slots too, so step numbers stay aligned with slot indexes.
			counter++;
		}

		showSimpleHelp(StringRes.snakeSimpleHelp);
		refreshButtons();
	}

	@Override
	public String getAdUnitId()
	{
		return "ca-app-pub-0000000000000000/0000000000";
	}

	@Override
	protected ConfigBase getHelpConfig()
	{
		return new SnakeSettings();
	}

	@Override
	protected int getMenuResId()
	{
		return MenuRes.snakeMenu;
	}

	@Override
	public GameProvider getDataMaker() throws WordDbException
	{
		// The 3 by 3 size matches the fixed nine-cell paths in SnakeGame.
		return new SnakeGameProvider(BaseActivity.getSession().getWordLookup(), 3, 3);
	}

	@Override
	protected SnakeGame createModel()
	{
		return new SnakeGame();
	}

	@Override
	protected MatrixTextBinding inflateBinding(LayoutInflater inflater)
	{
		return MatrixTextBinding.inflate(inflater);
	}

	@Override
	protected void onAfterInflate()
	{
		super.onAfterInflate();

		LayoutInflater inflater = getLayoutInflater();
		((MatrixTextBinding) binding).matrixLayout.setGridSize(3, 3);

		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 3; col++)
			{
				// Not attached yet, because it is added with matrix position parameters on the
				// next lines.
				ImageTextBinding cell = ImageTextBinding.inflate(inflater, ((MatrixTextBinding) binding).matrixLayout, false);

				MatrixLayout.MatrixLayoutParams params = new MatrixLayout.MatrixLayoutParams(col, row);
				((MatrixTextBinding) binding).matrixLayout.addView(cell.getRoot(), params);
				cells[row][col] = cell;

				View root = cell.getRoot();
				// The tag holds the cell's Coordinate (col, row), which onCellClick reads back.
				root.setTag(new Coordinate(col, row));
				root.setOnClickListener(v -> onCellClick(root, v));
			}
		}

		((MatrixTextBinding) binding).titleText.setVisibility(View.GONE);

		buttonManager.add(1, ((MatrixTextBinding) binding).footerInclude.checkButton);
		buttonManager.add(1, ((MatrixTextBinding) binding).footerInclude.showSolutionButton);
		buttonManager.add(1, ((MatrixTextBinding) binding).footerInclude.hintButton);
		buttonManager.add(2, ((MatrixTextBinding) binding).footerInclude.newGameButton);
		buttonManager.showOnly(1);
		hintButton = ((MatrixTextBinding) binding).footerInclude.hintButton;
		((MatrixTextBinding) binding).matrixLayout.setGridSize(3, 3);
		configureMatrix(((MatrixTextBinding) binding).footerInclude);
	}

	private void onCellClick(View target, View tappedView)
	{
		Coordinate coordinate = (Coordinate) target.getTag();
		handleTap(coordinate);
	}

	@Override
	public void onCheck(View view)
	{
		// The count picks the plural form and also fills the number in the message.
		int mismatches = ((SnakeGame) model).countErrors();
		String message = getResources().getQuantityString(PluralRes.snakeErrors, mismatches, mismatches);
		Dialogs.showMessageWithButton(this, StringRes.checkTitle, message, StringRes.ok, null);
	}

	@Override
	public void onHintPressed(View view)
	{
		// A cell comes back only while the path so far follows the solution; otherwise the hint
		// falls back to naming a wrongly placed letter.
		Position cell = ((SnakeGame) model).getHintCell();
		if(cell != null)
		{
			applyMove(cell);
			refreshButtons();
		}
		else
		{
			char letter = ((SnakeGame) model).getHintLetter();
			// 0 means no mismatched letter was found, so the no-solution dialog is shown instead.
			if(letter != 0)
				Dialogs.showMessageWithButton(
						this,
						StringRes.hintTitle,
						getString(StringRes.snakeWrongLetter, String.valueOf(letter)),
						StringRes.ok,
						null
				);
			else showNoSolutionDialog();
		}

		startHintCooldown();
		// A hint can place the last cell, so the win check runs here too.
		if(((SnakeGame) model).isWordSpelled()) endGame(true);
		else saveGame();
	}

	@Override
	public void onNewGame(View view)
	{
		// A random game goes back to the menu instead of starting another puzzle here.
		if(isRandomGame())
			returnToMenu();
		else
		{
			((MatrixTextBinding) binding).titleText.setVisibility(View.GONE);
			startNewGame();
		}

	}
}
