/*
 * Joins the items' string forms with ", ", so [a, b] gives "a, b" and an empty collection gives
 * "".
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;

/** Lists the items of a collection in one line of text. */
public final class CollectionText {
    public static String format(Context context, Collection<?> items) {
        return TextUtils.join(", ", items);
    }
}
