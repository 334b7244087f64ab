/*
 * Word-grid generator that differs from DictionaryWordGridBuilder only by wrapping the finished
 * letter grid in a CryptoBoard.
 */
package org.melrira.wordgamecollection.games.crypto;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.tools.matrix.DictionaryWordGridBuilder;

class CryptoDataMaker extends DictionaryWordGridBuilder {
    CryptoDataMaker(LazyWordLookup wordDatabase, int numOfRows, int numOfCols) {
        super(wordDatabase,numOfRows, numOfCols);

    }
    @Override
    protected CryptoBoard buildResult(char [] [] letters){
        return new CryptoBoard(letters);
    }
}
