/*
 * Holds one Guess Word round as three strings of equal length: the target word, a pool of loose
 * letters and the player's row, where a space marks an empty slot in the pool or row. Each move
 * rebuilds the strings by substring, so all three lengths stay equal. readState rejects JSON that
 * breaks that length rule, and writeState stores the same three keys. isSolved and
 * randomMismatchIndex compare row and word position by position.
 */
package org.melrira.wordgamecollection.games.guessword;

import game.GameModel;

import errors.GameException;

import org.json.JSONException;
import org.json.JSONObject;

class GuessWordPuzzle extends GameModel {

    private String word;
    private String randomLetters;
    private String solution;

    GuessWordPuzzle(String word, String randomLetters, String solution) {
        this.word = word;
        this.randomLetters = randomLetters;
        this.solution = solution;
    }

    /**
     * Leaves all three strings null, so every other method needs readState to run first.
     */
    GuessWordPuzzle() {
    }

    @Override
    public void readState(JSONObject jsonObject) throws GameException, JSONException {
        word = jsonObject.getString("word");
        randomLetters = jsonObject.getString("randomLetters");
        solution = jsonObject.getString("solution");
        // The empty word is rejected first; the two length checks then keep every later charAt
        // index valid in all three strings.
        if(word.isEmpty()){
            throw new GameException("Word is empty");
        }
        if(solution.length() != word.length()){
            throw new GameException("Word and solution not the same size");
        }
        if(randomLetters.length() != word.length()){
            throw new GameException("Word and random letters not the same size");
        }
    }

    @Override
    public void writeState(JSONObject jsonObject) throws JSONException {
        jsonObject.put("word", word);
        jsonObject.put("randomLetters", randomLetters);
        jsonObject.put("solution", solution);
    }

    /**
     * Picks one position where the row differs from the word, uniformly at random: the first pass
     * counts mismatches, and the second walks the same way and stops at the choice-th one. For
     * word "CAT" and row "C T" only index 1 differs, so choice is 0 and 1 is returned. A solved
     * row has no mismatch and gives -1.
     */
    int randomMismatchIndex() {
        int rval = -1;
        int mismatches = 0;
        for (int i = word.length() - 1; i >= 0; i--) {
            if (word.charAt(i) != solution.charAt(i))
                mismatches++;
        }
        if (mismatches > 0) {
            int choice = random.nextInt(mismatches);
            for (int i = word.length() - 1; i >= 0; i--) {
                if (word.charAt(i) != solution.charAt(i)) {
                    if (choice == 0) {
                        rval = i;
                        break;
                    }
                    choice--;
                }
            }
        }

        return rval;
    }

    String getRandomLetters() {
        return randomLetters;
    }

    String getSolution() {
        return solution;
    }

    String getWord() {
        return word;
    }

    boolean hasRandomLetter(int randomLetterIndex) {
        return randomLetters.charAt(randomLetterIndex) != ' ';
    }

    boolean hasSolutionLetter(int solutionIndex) {
        return solution.charAt(solutionIndex) != ' ';
    }

    boolean isSolved() {
        return solution.equals(word);
    }

    /**
     * Trades the pool letter for the row letter at solutionIndex; if that row slot held a space,
     * the pool slot becomes empty.
     */
    void swapWithRandom(int randomIndex, int solutionIndex) {
        char temp = solution.charAt(solutionIndex);
        solution = solution.substring(0, solutionIndex) + randomLetters.charAt(randomIndex) + solution.substring(solutionIndex + 1);
        randomLetters = randomLetters.substring(0, randomIndex) + temp + randomLetters.substring(randomIndex + 1);
    }

    /**
     * Moving onto a space leaves a space behind, and moving onto a letter shifts the letters in
     * between one step toward the old slot. For "ABCD", from 3 to 1 gives "ADBC", and from 0 to 2
     * gives "BCAD". When from equals to, the row is unchanged.
     */
    void moveSolutionLetter(int from, int to) {
        char temp = solution.charAt(from);
        if (solution.charAt(to) == ' ') {
            if (to < from) {
                solution = solution.substring(0, to) + temp + solution.substring(to + 1, from) + " " + solution.substring(from + 1);
            } else if (to > from) {
                solution = solution.substring(0, from) + " " + solution.substring(from + 1, to) + temp + solution.substring(to + 1);
            }
        } else {
            if (to < from) {
                solution = solution.substring(0, to) + temp + solution.substring(to, from) + solution.substring(from + 1);
            } else if (to > from) {
                solution = solution.substring(0, from) + solution.substring(from + 1, to + 1) + temp + solution.substring(to + 1);
            }
        }
    }

    /**
     * Swaps the letters at a and b; for "ABCD" with a 1 and b 3 the row becomes "ADCB".
     */
    void swapSolutionLetters(int a, int b) {
        if (a < b) {
            solution = solution.substring(0, a) + solution.substring(b, b + 1) + solution.substring(a + 1, b) + solution.substring(a, a + 1) + solution.substring(b + 1);
        } else {
            solution = solution.substring(0, b) + solution.substring(a, a + 1) + solution.substring(b + 1, a) + solution.substring(b, b + 1) + solution.substring(a + 1);
        }
    }

    /**
     * The row slot always ends up as a space, and its letter goes back into the pool at
     * randomLetterIndex.
     */
    void returnLetter(int solutionIndex, int randomLetterIndex) {
        char temp = solution.charAt(solutionIndex);
        solution = solution.substring(0, solutionIndex) + " " + solution.substring(solutionIndex + 1);
        if (randomLetters.charAt(randomLetterIndex) == ' ') {
            randomLetters = randomLetters.substring(0, randomLetterIndex) + temp + randomLetters.substring(randomLetterIndex + 1);
        } else {
            // Insert the letter at the target slot, shifting letters into the first free slot.
            int firstSpaceIndex = randomLetters.indexOf(' ');
            // With the free slot to the right, the letters from the target up to it shift right:
            // pool "AB C", slot 0 and letter X give "XABC".
            if (firstSpaceIndex > randomLetterIndex) {
                randomLetters = randomLetters.substring(0, randomLetterIndex) + temp + randomLetters.substring(randomLetterIndex, firstSpaceIndex) + randomLetters.substring(firstSpaceIndex + 1);
            } else {
                // With the free slot to the left, the letters after it up to the target shift
                // left: pool "A BC", slot 3 and letter X give "ABCX". This branch needs a space
                // somewhere in the pool.
                randomLetters = randomLetters.substring(0, firstSpaceIndex) + randomLetters.substring(firstSpaceIndex + 1, randomLetterIndex + 1) + temp + randomLetters.substring(randomLetterIndex + 1);
            }
        }
    }
}
