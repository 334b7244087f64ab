/*
 * Models the snake word puzzle: a word with one letter per cell is laid into a 3x3 grid along one
 * of forty fixed paths, and the player must retrace a path whose letters spell the word.
 * solutionRoute holds the path and guessedRoute the player's taps as a stack, each with one slot
 * per cell. Tap checks, hints and error counts compare guessedRoute with the word or the solution
 * index by index. writeState and readState save and restore all of this as JSON.
 */
package org.melrira.wordgamecollection.games.snake;

import game.Coordinate;
import game.GameModel;
import game.Position;

import errors.GameException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SnakeGame extends GameModel
{
	/**
	 * Each digit is a cell index, row * 3 + col, in path order; for example, "012543678" runs
	 * along the top row left to right, the middle row right to left, then the bottom row left to
	 * right.
	 */
	private static final String[] routePatterns = new String[]{
			"012543678","012587634","012587436","036785412",
			"036785214","036741258","034125876","014367852",
			"210345876","210367458","210367854","258741036",
			"258763410","258763014","254103678","214587630",
			"678543012","678521034","678521430","674301258",
			"634785210","630147852","630125478","630125874",
			"876345210","876301254","876301452","874521036",
			"852103476","852103674","852147630","854763012",
			"430125876","436785210","458763012","452103678",
			"412587630","410367852","478521036","476301258"
	};

	private int width;
	private int height;
	private char[][] grid;
	private Route solutionRoute;
	private Route guessedRoute;
	private String word;

	SnakeGame(int width,int height,String word)
	{
		this.width = width;
		this.height = height;
		this.word = word;
		setupGrid();
	}

	/**
	 * Counts filled guess slots whose letter differs from the word's letter at the same index;
	 * empty slots are skipped but still advance the index.
	 */
	private int countMismatches()
	{
		if(word == null)return 0;

		int count = 0;
		int index = 0;
		for(Position cell : guessedRoute.getCells())
		{
			if(cell != null)
			{
				if(word.charAt(index) != grid[cell.getRow()][cell.getCol()])
					count = count + 1;
			}
			index = index + 1;
		}
		return count;
	}

	private void setupGrid()
	{
		int totalCells = width * height;
		int routeIndex = random.nextInt(routePatterns.length);

		grid = new char[height][width];
		solutionRoute = new Route(totalCells);
		guessedRoute = new Route(totalCells);

		String pattern = routePatterns[routeIndex];

		// each digit of the pattern is a cell index in the 3x3 grid, row by row
		for(int i = 0;i<pattern.length();i++)
		{
			// For example, digit '5' gives row 1 and col 2.
			int code = pattern.charAt(i) - '0';
			int row = code / 3;
			int col = code % 3;

			solutionRoute.set(i,new Coordinate(col,row));
			// The patterns have nine digits, so the word must have at least nine letters.
			grid[row][col] = word.charAt(i);
		}
	}

	@Override
	public void readState(JSONObject json) throws GameException, JSONException
	{
		word = json.getString("word");
		guessedRoute = new Route(json.getJSONObject("guessed"));
		solutionRoute = new Route(json.getJSONObject("route"));
		width = json.getInt("width");
		height = json.getInt("height");

		int totalCells = width * height;
		// Both routes must have one slot per cell, or guess indexes would not line up with word
		// indexes.
		if(solutionRoute.capacity() != totalCells)
			throw new GameException(
					"Solution route length is not correct " +
							solutionRoute.capacity() + " instead of " + totalCells
			);

		if(guessedRoute.capacity() != totalCells)
			throw new GameException(
					"Guessed route length is not correct " +
							guessedRoute.capacity() + " instead of " + totalCells
			);

		grid = loadGrid(json.getJSONArray("chars"),width,height);

		// Every slot up to top must hold a cell, because the rendering and the hint code read them
		// without null checks.
		for(int i = 0;i<= guessedRoute.getTop();i++)
			if(guessedRoute.get(i) == null)
				throw new GameException("Guessed at position " + i + " is null");
	}

	@Override
	public void writeState(JSONObject json) throws JSONException
	{
		json.put("word",word);
		json.put("width",width);
		json.put("height",height);
		json.put("chars",new JSONArray(grid));
		json.put("guessed",guessedRoute.toJson());
		json.put("route",solutionRoute.toJson());
	}

	void recordGuess(Position cell)
	{
		guessedRoute.push(cell);
	}

	int evaluateTap(Coordinate target)
	{
		Position last = guessedRoute.peek();
		// The first tap may be any cell.
		if(last == null)return 4;

		// Tapping the last cell again means undo; any other used cell is rejected.
		if(guessedRoute.contains(target)) return last.equals(target) ? 1 : 2;

		int dx = last.getCol() - target.getCol();
		int dy = last.getRow() - target.getRow();

		// Only orthogonal neighbours are allowed: with the last cell at col 1 row 1 and a target
		// at col 2 row 2, dx and dy are both -1, so 3 is returned.
		if((dy == 0 && (dx == -1 || dx == 1)) || (dx == 0 && (dy == 1 || dy == -1)))
			return 4;

		return 3;
	}

	void clearGuesses()
	{
		guessedRoute.clear();
	}

	char[][] getGrid()
	{
		return grid;
	}

	int getDirectionAt(int guessIndex)
	{
		return guessedRoute.getDirection(guessIndex);
	}

	Position[] getGuessedPath()
	{
		return guessedRoute.getCells();
	}

	int getLastGuessIndex()
	{
		return guessedRoute.getTop();
	}

	Position peekGuess()
	{
		return guessedRoute.peek();
	}

	Position getHintCell()
	{
		// A full route has no next step.
		if(guessedRoute.getTop() + 1 >= guessedRoute.capacity())return null;

		Position last = guessedRoute.peek();
		if(last == null) return solutionRoute.get(0);

		// Hints are given only while the last guess sits where the solution has its cell at the
		// same index.
		if(!last.equals(solutionRoute.get(guessedRoute.getTop())))return null;

		Position next = solutionRoute.get(guessedRoute.getTop() + 1);
		if(guessedRoute.contains(next)) return null;
		return next;
	}

	int countErrors()
	{
		if(word == null)return 0;

		int count = 0;
		Position[] cells = guessedRoute.getCells();
		// Every slot must hold a cell; the activity enables the check button only when isComplete
		// is true.
		for(int i = 0;i<cells.length;i++)
		{
			Position cell = cells[i];
			if(grid[cell.getRow()][cell.getCol()] != word.charAt(i)) count++;
		}
		return count;
	}

	char getHintLetter()
	{
		if(word == null) return 0;

		int mismatches = countMismatches();
		if(mismatches == 0) return 0;

		// Picks one of the mismatched cells at random; with 3 mismatches and target 1, the second
		// mismatched cell's grid letter is returned.
		int target = random.nextInt(mismatches);
		int index = 0;
		for(Position cell : guessedRoute.getCells())
		{
			if(cell != null)
			{
				char value = grid[cell.getRow()][cell.getCol()];
				if(word.charAt(index) != value)
				{
					if(target == 0) return value;
					target = target - 1;
				}
			}
			index = index + 1;
		}
		return 0;
	}

	Position[] getRoute()
	{
		return solutionRoute.getCells();
	}

	String getWord()
	{
		return word;
	}

	boolean isComplete()
	{
		return guessedRoute.isFull();
	}

	boolean isWordSpelled()
	{
		StringBuilder builder = new StringBuilder();
		// Every slot must be filled; the letters are compared as text, so any path that spells the
		// word counts, even where repeated letters allow more than one path.
		for(int i = 0;i<guessedRoute.capacity();i++)
		{
			Position cell = guessedRoute.get(i);
			if(cell == null) return false;

			builder.append(grid[cell.getRow()][cell.getCol()]);
		}
		return builder.toString().equals(word);
	}

	Position popGuess()
	{
		return guessedRoute.pop();
	}

	/**
	 * Leaves every field unset, for models that readState will fill.
	 */
	SnakeGame()
	{
	}
}
