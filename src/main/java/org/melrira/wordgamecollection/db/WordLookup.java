/*
 * Answers word queries for one language by treating its main database and its optional common
 * database as one list. The constructor opens them in that order, and every query walks them in
 * the same order. Random picks draw an index over the combined count of type-0 words in a length
 * range and map it back to a database and a length. Mask and substring searches gather matches
 * from the databases into one FoundWordList and choose from it.
 */
package org.melrira.wordgamecollection.db;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import util.ArrayUtil;

class WordLookup {
    private final Random random = new Random();
    private final LinkedList databases = new LinkedList();
    private Language language;

    public WordLookup(Context context, Language language) throws WordDbException {
        this.language = language;
        openLanguageDatabases(context);
        Log.d("wgc","Open db for " + language);
    }

    /**
     * Keeps drawing until count distinct words outside exclude are collected, so count must not
     * exceed the number of eligible words or the loop never ends. With count 0 one draw still
     * happens, so up to one word is returned. Order follows the set's iteration.
     */
    private String[] pickDistinctWords(int wordLength, int count, int maxLength, Set exclude) throws WordDbException {
        Set selected = new HashSet<String>();
        do {
            String word = randomWord(wordLength, maxLength);
            if (word != null && (exclude == null || !exclude.contains(word))) {
                selected.add(word);
            }
        } while(selected.size() < count);

        return (String[])selected.toArray(new String[0]);
    }

    /**
     * Maps a combined index to a word: for each database in turn, and each length from min to max,
     * the index either falls within that length's type-0 count or is reduced by it. With 3-letter
     * count 10 and 4-letter count 20 in the first database, index 15 becomes 4-letter word 5.
     * Returns null past the total.
     */
    private String wordAt(int wordIndex, int minLength, int maxLength) throws WordDbException {
        Iterator i = this.databases.iterator();

        while(i.hasNext()) {
            WordsDB db = (WordsDB)i.next();

            for(int length = minLength; length <= maxLength; ++length) {
                int localCount = db.getNumWords(length, length, 0);
                if (wordIndex < localCount) {
                    return db.getStringByPosition(length, wordIndex);
                }

                wordIndex -= localCount;
            }
        }

        return null;
    }

    private void openLanguageDatabases(Context context) throws WordDbException {
        // Files are asset paths under words2/. The main file is opened first, which puts its words
        // ahead of the common file's in wordAt and in searches.
        String mainDB = "words2/"+language.getFileName();
        Log.d("wgc","Init DB for "+mainDB);
        openDatabase(context, mainDB);
        String commonDB = language.getCommonFileName();
        if (commonDB != null) {
            this.openDatabase(context, "words2/" + commonDB);
        }
    }

    public String[] randomWords(int wordLength, int count) throws WordDbException {
        return randomWordsExcluding(wordLength, count, null);
    }

    public String[] randomWordsOfType(int minLength, int count, int maxLength) throws WordDbException {
        return pickDistinctWords(minLength, count, maxLength, null);
    }

    public boolean isValidWord(String word) throws WordDbException {
        // A word counts as valid if it appears with type 0 or with type 1.
        boolean result = this.wordExistsOfType(word, 0);
        if (!result) {
            result = this.wordExistsOfType(word, 1);
        }

        return result;
    }

    public boolean wordExistsOfType(String word, int type) throws WordDbException {
        // The bytes use the default charset, the same one getStringAt decodes with, so stored and
        // queried words compare byte for byte.
        byte[] data = word.getBytes();
        Iterator i = this.databases.iterator();

        boolean result;
        do {
            if (!i.hasNext()) {
                return false;
            }

            WordsDB db = (WordsDB)i.next();
            // Stops at the first database that holds the word.
            result = db.wordExists(data, type);
        } while(!result);

        return true;
    }

    public String[] randomWordsExcluding(int wordLength, int count, Set exclude) throws WordDbException {
        // The maximum of 1024 is clamped by getNumWords to each database's largest length, so this
        // picks words of wordLength letters or more.
        return pickDistinctWords(wordLength, count, 1024, exclude);
    }

    public int countWords(int minLength, int maxLength, int wordType) {
        int count = 0;

        WordsDB db;
        // The update clause adds each database's count after the body has assigned db, so every
        // database is counted once.
        for(Iterator i = this.databases.iterator(); i.hasNext(); count += db.getNumWords(minLength, maxLength, wordType)) {
            db = (WordsDB)i.next();
        }

        return count;
    }

    public void close() {
        Iterator i = this.databases.iterator();

        while(i.hasNext()) {
            WordsDB db = (WordsDB)i.next();
            db.close();
        }

    }

    public void openDatabase(Context context, String fileName) throws WordDbException  {
        WordsDB db = new WordsDB();
        try {
            db.open(context, fileName);
        } catch (IOException e) {
            throw new WordDbException("IO Exception",e);
        }
        // A database is added only after it opened without error.
        this.databases.add(db);
    }

    public String randomWord(int minLength, int maxLength) throws WordDbException {
        int count = this.countWords(minLength, maxLength, 0);
        // nextInt(count) yields 0 to count-1, which is always a valid combined index for wordAt;
        // with count 0 the result is null.
        return count > 0 ? this.wordAt(this.random.nextInt(count), minLength, maxLength) : null;
    }

    public String findWordMatching(String pattern, int minLength) throws WordDbException {
        return this.findWordByMask(pattern, minLength, null);
    }

    public String findWordByMask(String pattern, int minLength, int[] maxLengths) throws WordDbException {
        FoundWordList foundWordList = new FoundWordList();
        byte[] data = pattern.getBytes();
        boolean result = false;

        WordsDB db;
        // The condition is tested before each database, so once one reports the list full the rest
        // are skipped.
        for(Iterator i = this.databases.iterator(); i.hasNext() && !result; result = db.getWordListByMask(data, minLength, maxLengths,foundWordList)) {
            db = (WordsDB)i.next();
        }

        List<FoundWordItem> list = foundWordList.getList();
        String word = null;
        if (list!=null) {
            // Picks one match uniformly at random. list is null when nothing matched, and null is
            // then returned.
            FoundWordItem item = list.get(this.random.nextInt(list.size()));
            word = item.getWord();
        }
        return word;
    }

    public String[] findWordsBySubString(String subString, int maxOffset, int minLength, int minWords) throws WordDbException {
        FoundWordList foundWordList = new FoundWordList();
        byte[] data = subString.getBytes();
        String[] words = null;
        boolean listFull = false;

        WordsDB db;
        // As in findWordByMask, the remaining databases are skipped once the list is full.
        for(Iterator i = this.databases.iterator(); i.hasNext() && !listFull; listFull = db.findWordsBySubString(data, maxOffset, minLength, foundWordList)) {
            db = (WordsDB)i.next();
        }

        List<FoundWordItem> list = foundWordList.getList();

        // Returns null unless at least minWords words matched. Otherwise the array is cut to its
        // first minWords entries after ArrayUtil.shuffle.
        if (list !=null && list.size()>=minWords) {
            words = new String[list.size()];
            int cnt = 0;

            for (FoundWordItem item : list) {
                words[cnt] = item.getWord();
                cnt++;
            }

            ArrayUtil.shuffle(words);
            String[] result = Arrays.copyOf(words, minWords);
            words = result;
        }

        return words;
    }
}
