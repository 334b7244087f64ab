/*
 * Static array helpers: in-place shuffles for object, int and char arrays, a block swap, and
 * linear searches.
 */
package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public final class ArrayUtil {
    /** Puts the elements in a random order, in place. */
    public static void shuffle(Object[] array) {
        // Arrays.asList writes through to the array, so shuffling the list reorders the array
        // itself.
        Collections.shuffle(Arrays.asList(array));
    }

    /** Puts the values in a random order, in place. */
    public static void shuffle(int[] array) {
        Random random = new Random();
        // Fisher-Yates from the end: each slot i swaps with a random j in 0..i. For length 3, j is
        // drawn from 0..2, then from 0..1; arrays shorter than 2 stay unchanged.
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /** Swaps the len elements starting at i with the len elements starting at j. */
    public static void swap(Object[] array, int i, int j, int len) {
        // Both ranges must lie inside the array. For example, [a,b,c,d,e] with i=0, j=3, len=2
        // becomes [d,e,c,a,b]; len 0 changes nothing.
        for (int k = 0; k < len; k++) {
            Object tmp = array[i + k];
            array[i + k] = array[j + k];
            array[j + k] = tmp;
        }
    }

    /** True when some element of the array equals value. */
    public static boolean contains(Object[] array, Object value) {
        return Arrays.asList(array).contains(value);
    }

    /** Puts the letters in a random order, in place, drawing from the given random. */
    public static void shuffle(char[] array, Random random) {
        // The same walk as the int shuffle, but a seeded Random repeats the same order.
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /** The first index holding the value, or -1 when none does. */
    public static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) return i;
        }
        return -1;
    }
}
