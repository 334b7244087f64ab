/*
 * Grid builder that does not hand out the same word twice within one generator: each word returned
 * by pickWord or matchWord is recorded in a shared set, and later draws skip words already in it.
 * The finished matrix and the builder's word list become a PlaceWordsPuzzle.
 */
package org.melrira.wordgamecollection.games.placewords;

import java.util.HashSet;
import java.util.Set;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.matrix.DictionaryWordGridBuilder;

class UniqueWordGridGenerator extends DictionaryWordGridBuilder {
    private final Set usedWords = new HashSet();

    UniqueWordGridGenerator(LazyWordLookup lazyWordLookup, int columns, int rows) {
        super(lazyWordLookup, columns, rows);
    }

    @Override
    protected String pickWord(int length) throws WordDbException {
        String word;
        // Draws again until an unused word comes up; no word at all (null) ends the draw.
        do {
            word = super.pickWord(length);
        } while (word != null && usedWords.contains(word));
        usedWords.add(word);
        return word;
    }

    @Override
    protected String matchWord(int minWordLength, String word, int[] gaps) throws WordDbException {
        // Retries while the parent returns a used word, and gives up with null when it returns
        // null or the same word twice in a row, so a parent that keeps offering one used word
        // cannot make this loop forever.
        String last = "";
        while (true) {
            String matchedWord = super.matchWord(minWordLength, word, gaps);
            if (matchedWord != null && !last.equals(matchedWord)) {
                if (!usedWords.contains(matchedWord)) {
                    usedWords.add(matchedWord);
                    return matchedWord;
                }
                last = matchedWord;
            } else {
                return null;
            }
        }
    }

    @Override
    protected PlaceWordsPuzzle buildResult(char[][] matrix) {
        return new PlaceWordsPuzzle(matrix, getWords());
    }
}
