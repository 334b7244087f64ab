/*
 * Records a match only by word length and byte offset. getWord rebuilds the text on demand by
 * asking WordsDB to read that offset from its buffer of that length.
 */
package org.melrira.wordgamecollection.db;

class FoundWordItem {
    private final WordsDB wordsDB;
    private final int position;
    private final int wordLength;

    FoundWordItem (int wordLength, int position, WordsDB wordsDB){
        this.wordLength =  wordLength;
        this.position = position;
        this.wordsDB = wordsDB;
    }

    public String getWord() throws WordDbException {
        return wordsDB.getStringByOffset(wordLength,position);
    }
}
