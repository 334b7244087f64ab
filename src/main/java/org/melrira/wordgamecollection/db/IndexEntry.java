/*
 * One WordsDB index record; readIndex accepts only type 0 or 1.
 */
package org.melrira.wordgamecollection.db;

class IndexEntry {
    public int wordLength;
    public int wordCount;
    public int type;
}
