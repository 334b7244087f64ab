/*
 * Checked exception for word database failures; the constructor that takes a cause is
 * package-private.
 */
package org.melrira.wordgamecollection.db;

public class WordDbException extends Exception {
    public  WordDbException(String s) {
        super(s);
    }

    WordDbException(String s, Throwable cause) {
        super(s,cause);
    }
}
