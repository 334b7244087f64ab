/*
 * Channel subclass that reports itself as unlimited and always empty, and takes all other behavior
 * from AbstractChannel.
 */
package channels;

import functions.UndeliveredHandler;

public class LinkedChannel extends AbstractChannel {

    public LinkedChannel(UndeliveredHandler onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    protected final boolean isUnlimited() {
        return true;
    }

    @Override
    protected final boolean isEmpty() {
        return true;
    }
}
