/*
 * Defers opening a language's word databases until the first query. Every public query goes
 * through getLookup, which builds a WordLookup from the weakly held Context on first use and
 * reuses it afterwards. Holding the Context weakly keeps it collectable, but a first query made
 * after it has been collected fails with WordDbException. close acts only on a lookup that was
 * already created.
 */
package org.melrira.wordgamecollection.db;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Set;

public class LazyWordLookup {
    private WordLookup lookup;
    private final WeakReference contextRef;
    private final Language language;

    public LazyWordLookup(Context context, Language language) {
        this.contextRef = new WeakReference(context);
        this.language = language;
        Log.d("wgc","Late DB init for "+ language.getDisplayName() +" pid="+ android.os.Process.myPid());
    }

    private WordLookup getLookup() throws WordDbException {
        if (this.lookup == null) {
            Context context = (Context)this.contextRef.get();
            if (context == null) {
                throw new WordDbException("Context is null");
            }

            // Building WordLookup opens the main asset file and any common file, so the first
            // query bears that cost and any read error.
            this.lookup = new WordLookup(context, this.language);
        }

        return this.lookup;
    }

    public void close() {
        // Before any query there is no lookup, and close does nothing.
        if (this.lookup != null) {
            this.lookup.close();
        }

    }

    public String[] randomWords(int wordLength, int count) throws WordDbException {
        return this.getLookup().randomWords(wordLength, count);
    }

    public String[] randomWordsOfType(int minLength, int count, int maxLength) throws WordDbException {
        return this.getLookup().randomWordsOfType(minLength, count, maxLength);
    }

    /**
     * Words in exclude are never returned; see WordLookup.randomWordsExcluding for the lengths
     * that qualify.
     */
    public String[] randomWordsExcluding(int wordLength, int count, Set exclude) throws WordDbException {
        return this.getLookup().randomWordsExcluding(wordLength, count, exclude);
    }

    public String randomWord(int minLength, int maxLength) throws WordDbException {
        return this.getLookup().randomWord(minLength, maxLength);
    }

    public String findWordMatching(String pattern, int minLength) throws WordDbException {
        return this.getLookup().findWordMatching(pattern, minLength);
    }

    public String findWordByMask(String pattern, int minLength, int[] maxLengths) throws WordDbException {
        return this.getLookup().findWordByMask(pattern, minLength, maxLengths);
    }

    public String[] findWordsBySubString(String subString, int maxOffset, int minLength, int minWords) throws WordDbException {
        // The result is null unless at least minWords words matched.
        return this.getLookup().findWordsBySubString(subString, maxOffset, minLength, minWords);
    }

    public boolean isValidWord(String word) throws WordDbException {
        return this.getLookup().isValidWord(word);
    }
}
