/*
 * Letters gathered down a column, with blanks as spaces, plus gap positions keyed in insertion
 * order.
 */
package org.melrira.wordgamecollection.tools.matrix;

import android.util.SparseIntArray;

class WordBuffer {
    final StringBuilder letters = new StringBuilder();
    final SparseIntArray gaps = new SparseIntArray(32);
}
