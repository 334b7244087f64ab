package util;

import java.util.Arrays;
import java.util.Collections;

public final class ArrayUtil {
    /** Puts the elements in a random order, in place. */
    public static void shuffle(Object[] array) {
        Collections.shuffle(Arrays.asList(array));
    }
}
