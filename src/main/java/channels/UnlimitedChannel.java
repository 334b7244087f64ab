/*
 * Unbounded channel whose offer repeats the base offer until it reaches a definite outcome. The
 * channel reports itself as unlimited and always empty.
 */
package channels;

import functions.UndeliveredHandler;
import kotlinx.coroutines.internal.a0_2;

public class UnlimitedChannel extends AbstractChannel {

    public UnlimitedChannel(UndeliveredHandler onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    protected Object offerInternal(Object element) {
        for (;;) {
            Object result = super.offerInternal(element);
            a0_2 success = ChannelSymbols.OFFER_SUCCESS;
            if (result == success) {//完成元素送出，不需处理直接返回
                return success;
            }
            if (result == ChannelSymbols.OFFER_FAILED) {//入队需尝试送出。
                Sender sender = takeSenderFor(element);//移除对列头的挂起的接收，唤醒。
                // When there is no sender to take, the element counts as delivered and
                // OFFER_SUCCESS is returned.
                if (sender == null) return success;
                if (sender instanceof Closed) {
                    return sender;
                }
                // Taking a non-Closed sender leads to another base offer with the same element.
                continue;
            }
            if (result instanceof Closed) {//避免结果为未知类型。
                return result;
            }
            // Any result other than success, failure or a Closed token breaks the expected
            // contract, so the method throws.
            throw new IllegalStateException(
                    "Invalid offerInternal result " + result);
        }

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
