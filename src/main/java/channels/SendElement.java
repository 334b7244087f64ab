/*
 * Abstract o_2 node acting as a Sender. By default its result is OFFER_SUCCESS and
 * getUndeliveredHandler returns null for any element.
 */
package channels;

import functions.UndeliveredHandler;
import kotlinx.coroutines.internal.a0_2;

public abstract class SendElement extends kotlinx.coroutines.internal.o_2 implements Sender {
    public abstract void resumeReceiveClosed(Closed closed);

    @Override
    public a0_2  getResult() {
        return ChannelSymbols.OFFER_SUCCESS;
    }

    public UndeliveredHandler getUndeliveredHandler(Object element) {
        return null;
    }
}
