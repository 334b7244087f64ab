/*
 * Holds a letter-substitution puzzle: each distinct non-zero character of the source grid gets a
 * number from 1 upward in shuffled order, and codes stores that number per cell, with -1 for blank
 * cells. letters maps a code back to its letter at letters[code - 1], while sortedLetters holds
 * the same letters in ascending order so letterIndex can binary-search them. Player progress is
 * kept twice: guessedValues holds the letter typed in each cell, and guessedCodes[i] holds the
 * code assigned to sortedLetters[i], or -1. writeState and readState carry all of this through
 * JSON, and randomCandidate picks a hint cell.
 */
package org.melrira.wordgamecollection.games.crypto;

import game.Coordinate;
import game.GameModel;
import game.Position;

import java.util.Arrays;
import java.util.LinkedHashSet;

import errors.GameException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ArrayUtil;

class CryptoBoard extends GameModel {
	private int width, height;
	private int[][] codes;
	private char[] letters;
	private char[] sortedLetters;
	/**
	 * Index i matches sortedLetters[i]; each value is a code or -1 for unassigned.
	 */
	private int[] guessedCodes;
	private char[][] guessedValues;

	/**
	 * Leaves every array null; readState fills the board afterwards.
	 */
	CryptoBoard() {

	}

	/**
	 * rows is indexed [y][x]; width comes from the first row, so every row must be at least that
	 * long, and a zero char marks a blank cell. guessedValues is allocated before initialise so
	 * all cells start unguessed (char 0).
	 */
	CryptoBoard(char[][] rows) {
		this.width = 0;
		this.height = rows.length;
		if (this.height > 0)
			this.width = rows[0].length;

		this.guessedValues = new char[this.height][this.width];
		this.initialise(rows);
	}

	private void initialise(char[][] rows) {
		initLetters(rows);
	}

	private void buildCodes(int[] letterCodes, char[][] rows) {
		this.codes = new int[this.height][this.width];
		for (int i = 0; i < this.height; i++) {
			char line[] = rows[i];
			for (int j = 0; j < this.width; j++) {
				char lc = line[j];
				// Blank cells get -1, which isFilled, isCorrect and isCandidate all skip.
				int code = lc != 0 ? letterCodes[lc] : -1;
				this.codes[i][j] = code;
			}
		}
	}

	private void initLetters(char[][] rows) {
		// LinkedHashSet drops duplicate letters while keeping first-seen order, which the shuffle
		// then randomises.
		LinkedHashSet<Character> chars = new LinkedHashSet<>();
		int rowCount = rows.length;
		for (int i = 0; i < rowCount; i++) {
			char[] letterRow = rows[i];
			for (char lc : letterRow) {
				if (lc != 0)
					chars.add(lc);
			}
		}
		this.letters = new char[chars.size()];
		int index = 0;
		for (char cc : chars) {
			this.letters[index++] = cc;
		}
		ArrayUtil.shuffle(this.letters, random);

		// codes start at 1: letters[code - 1] is the letter of a code
		int[] letterCodes = new int[Character.MAX_VALUE + 1];
		index = 0;
		while (index < this.letters.length) {
			// The left index is read before the increment, so letters[0] gets code 1: shuffled
			// letters C, A, B give C=1, A=2, B=3. letterCodes spans every char value, so any
			// character can index it directly.
			letterCodes[this.letters[index++]] = index;
		}
		this.buildCodes(letterCodes, rows);
		// sortedLetters must stay sorted for the binary search in letterIndex; guessedCodes starts
		// all -1, one slot per distinct letter.
		this.sortedLetters = this.letters.clone();

		Arrays.sort(this.sortedLetters);
		this.guessedCodes = new int[this.sortedLetters.length];
		Arrays.fill(this.guessedCodes, -1);

	}

	/**
	 * Throws GameException when the row count or any row length differs from height and width,
	 * which readState sets first.
	 */
	private void readCodes(JSONObject obj) throws GameException, JSONException {
		this.codes = new int[this.height][this.width];
		JSONArray json = obj.getJSONArray("codes");
		if (json.length() != this.height)
			throw new GameException("Length of codes not same as height");
		for (int i = 0; i < this.height; i++) {
			JSONArray line = json.getJSONArray(i);
			if (line.length() != this.width)
				throw new GameException("length of row " + i
						+ " is same as the width");
			for (int j = 0; j < this.width; j++) {
				int code = line.getInt(j);
				this.codes[i][j] = code;
			}
		}
	}

	/**
	 * Needs sortedLetters already loaded, since its length fixes how many guessed codes are
	 * accepted.
	 */
	private void readGuessedCodes(JSONObject obj) throws GameException,
			JSONException {
		JSONArray json = obj.getJSONArray("guessedCodes");
		if (json.length() != this.sortedLetters.length)
			throw new GameException("length of guess code" + json.length()
					+ " not equal to sortedLetters length"
					+ this.sortedLetters.length);

		this.guessedCodes = new int[json.length()];
		for (int i = 0; i < json.length(); i++) {
			int code = json.getInt(i);
			this.guessedCodes[i] = code;
		}
	}

	private void readGuessedValues(JSONObject obj) throws GameException,
			JSONException {
		JSONArray json = obj.getJSONArray("guessedValues");
		this.guessedValues = GameModel.loadGrid(json, this.width,
				this.height);
	}

	/**
	 * Each entry is read as a string and only its first char is kept.
	 */
	private void readLetters(JSONObject obj) throws JSONException {
		JSONArray json = obj.getJSONArray("letters");
		this.letters = new char[json.length()];
		for (int i = 0; i < json.length(); i++) {
			this.letters[i] = json.getString(i).charAt(0);
		}
	}

	private void readSortedLetters(JSONObject obj) throws JSONException {
		JSONArray json = obj.getJSONArray("sortedLetters");
		this.sortedLetters = new char[json.length()];
		for (int i = 0; i < json.length(); i++) {
			this.sortedLetters[i] = json.getString(i).charAt(0);
		}
	}

	/**
	 * A cell is a candidate when it is unguessed, not blank, and its code has no wrong letter
	 * attached. Example: if code 3 decodes to E and guessedCodes holds 3 at E's index, the cell
	 * qualifies; if 3 sits at A's index, it does not.
	 */
	private boolean isCandidate(int x, int y) {
		if (this.guessedValues[y][x] != 0)
			return false;
		int code = this.codes[y][x];
		if (code == -1)
			return false;
		int pos = this.findGuessIndex(code);
		char cc = this.letters[code - 1];
		// Code not guessed yet: usable if its letter is still free
		if (pos == -1) {
			int lindex = this.letterIndex(cc);
			// Rejected when the correct letter is already tied to some other code.
			int gcode = this.guessedCodes[lindex];
			return gcode == -1 || gcode == code;
		} else {

			return this.sortedLetters[pos] == cc;
		}
	}

	private int countCandidates() {
		int candidates = 0;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				if (this.isCandidate(x, y))
					candidates++;
			}

		}
		return candidates;
	}

	/**
	 * True when c appears in any cell; removeGuess uses it to keep a letter's code while copies
	 * remain.
	 */
	private boolean isGuessedLetter(char c) {
		for (char[] line : this.guessedValues) {
			for (char lc : line) {
				if (c == lc)
					return true;
			}
		}
		return false;
	}

	/**
	 * True when every non-blank cell holds some letter, right or wrong.
	 */
	boolean isFilled() {
		for (int i = 0; i < this.height; i++) {
			for (int j = 0; j < this.width; j++) {
				if (this.codes[i][j] != -1 && this.guessedValues[i][j] == 0)
					return false;
			}
		}
		return true;
	}

	/**
	 * Clears the cell at (x, y); when that was the last cell holding the letter, also frees the
	 * letter's code slot and returns its sortedLetters index. An empty cell, remaining copies, or
	 * a letter not in sortedLetters yield -1.
	 */
	int removeGuess(int x, int y) {
		char c = this.guessedValues[y][x];
		if (c != 0) {
			this.guessedValues[y][x] = 0;
			if (!this.isGuessedLetter(c)) {
				int lindex = this.letterIndex(c);
				if (lindex >= 0) {
					this.guessedCodes[lindex] = -1;
					return lindex;
				}
			}
		}
		return -1;
	}

	/**
	 * i indexes sortedLetters, not the code.
	 */
	void setGuessedCode(int i, int code) {
		this.guessedCodes[i] = code;
	}

	void setGuessedValue(int x, int y, char c) {
		this.guessedValues[y][x] = c;
	}

	/**
	 * Order matters: height and width size the grids read next, and sortedLetters is read before
	 * guessedCodes, whose length is checked against it.
	 */
	@Override
	public void readState(JSONObject obj) throws GameException, JSONException {
		this.height = obj.getInt("height");
		this.width = obj.getInt("width");
		this.readCodes(obj);
		this.readSortedLetters(obj);
		this.readGuessedValues(obj);
		this.readGuessedCodes(obj);
		this.readLetters(obj);
	}

	@Override
	public void writeState(JSONObject obj) throws JSONException {
		obj.put("width", this.width);
		obj.put("height", this.height);
		obj.put("codes", new JSONArray(this.codes));
		obj.put("sortedLetters", new JSONArray(this.sortedLetters));
		obj.put("letters", new JSONArray(this.letters));
		obj.put("guessedCodes", new JSONArray(this.guessedCodes));
		obj.put("guessedValues", new JSONArray(this.guessedValues));
	}

	/**
	 * True only when every non-blank cell holds its decoded letter; blank cells are ignored.
	 */
	boolean isCorrect() {
		for (int i = 0; i < this.height; i++) {
			for (int j = 0; j < this.width; j++) {
				int code = this.codes[i][j];
				if (code != -1) {
					if (this.letters[code - 1] != this.guessedValues[i][j])
						return false;
				}
			}
		}
		return true;
	}

	int getCode(Position pos) {
		return this.codes[pos.getY()][pos.getX()];
	}

	/**
	 * The getters hand out the live arrays, so a caller that changes them changes the board.
	 */
	int[][] getCodes() {
		return this.codes;
	}

	int getGuessedCode(int i) {
		return this.guessedCodes[i];
	}

	int[] getGuessedCodes() {
		return this.guessedCodes;
	}

	char[][] getGuessedValues() {
		return this.guessedValues;
	}

	char getGuessedValue(int x, int y) {
		return this.guessedValues[y][x];
	}

	char getGuessedValueAt(Position pos) {
		return this.guessedValues[pos.getY()][pos.getX()];
	}

	int getHeight() {
		return this.height;
	}

	char[] getLetters() {
		return this.letters;
	}

	/**
	 * Counts letters whose assigned code decodes to a different letter; unassigned slots (-1) are
	 * skipped. Example: A holding code 2 while letters[1] is B counts once.
	 */
	int countMisplaced() {
		int total = 0;
		for (int i = 0; i < this.sortedLetters.length; i++) {
			int gc = this.guessedCodes[i];
			if (gc == -1)
				continue;
			if (this.letters[gc - 1] != this.sortedLetters[i])
				total++;
		}
		return total;
	}

	/**
	 * Gives the sortedLetters index that holds code; isCandidate reads -1 as not assigned.
	 */
	int findGuessIndex(int code) {
		return ArrayUtil.indexOf(this.guessedCodes, code);
	}

	/**
	 * A negative result means c is not one of the puzzle's letters.
	 */
	int letterIndex(char c) {
		return Arrays.binarySearch(this.sortedLetters, c);
	}

	/**
	 * Picks uniformly among candidate cells: counts them, draws a rank in [0, total), then rescans
	 * in row order until that rank is reached. Example: 3 candidates and a draw of 1 return the
	 * second one found. Returns null when no cell qualifies.
	 */
	Position randomCandidate() {
		int total = this.countCandidates();
		if (total > 0) {
			int can = random.nextInt(total);
			for (int i = 0; i < this.height; i++) {
				for (int j = 0; j < this.width; j++) {
					if (this.isCandidate(j, i)) {
						if (can == 0)
							return new Coordinate(j, i);
						can--;
					}
				}
			}
		}
		return null;
	}

	char getSortedLetter(int index) {
		return this.sortedLetters[index];
	}

	char[] getSortedLetters() {
		return this.sortedLetters;
	}

	/**
	 * Returns the decoded letter, or char 0 for a blank cell.
	 */
	char getLetterAt(int x, int y) {
		int code = this.codes[y][x];
		if (code > 0)
			return this.letters[code - 1];
		return (char) 0;
	}

	int getWidth() {
		return this.width;
	}
}
