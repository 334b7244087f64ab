/*
 * Supplies the word-choosing hooks of WordGridBuilder from a word lookup: random words for free
 * placement, and mask matches for words that must fit letters already in the grid.
 */
package org.melrira.wordgamecollection.tools.matrix;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

public abstract class DictionaryWordGridBuilder extends WordGridBuilder {
    protected DictionaryWordGridBuilder(LazyWordLookup lookup, int columns, int rows) {
        super(lookup, columns, rows);
    }

    @Override
    protected String pickWord(int maxLength) throws WordDbException {
        // Passes 2 as the lower length bound and maxLength as the upper one.
        return getLookup().randomWord(2, maxLength);
    }

    @Override
    protected String matchWord(int minWordLength, String word, int[] gaps) throws WordDbException {
        return getLookup().findWordByMask(word, minWordLength, gaps);
    }
}
