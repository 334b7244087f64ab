/*
 * Accumulates FoundWordItem matches for the WordBuffer and WordsDB searches, which check getLength
 * against their limit after each add.
 */
package org.melrira.wordgamecollection.db;

import java.util.LinkedList;
import java.util.List;

class FoundWordList {
    private List<FoundWordItem> list;

    public void addFoundItem(int wordLength,int position, WordsDB db) {
        if (list == null) {
            // Created on the first add only.
            list = new LinkedList<>();
        }
        list.add(new FoundWordItem(wordLength,position,db));
    }

    public int getLength() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null when nothing was ever added, so callers test for null rather than for an empty
     * list.
     */
    public List<FoundWordItem> getList() {
        return list;
    }


}
