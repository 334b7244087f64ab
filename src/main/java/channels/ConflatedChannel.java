/*
 * A channel that holds at most one buffered element in value, guarded by lock. offerInternal
 * refuses when closed for send. When nothing is buffered it first polls queued Sender nodes and
 * offers the element to them. If no node accepts, the element overwrites value and any replaced
 * element goes to the undelivered handler. pollInternal takes the element and resets value to
 * EMPTY. enqueue and isEmpty take the same lock, and an accepting node is completed only after the
 * lock is released.
 */
package channels;

import java.util.concurrent.locks.ReentrantLock;

import functions.UndeliveredHandler;
import kotlinx.coroutines.internal.a0_2;
import kotlinx.coroutines.internal.i0_2;
import kotlinx.coroutines.internal.v_2;

public class ConflatedChannel extends AbstractChannel {

    /**
     * Serializes access to value and to the queue operations that this class wraps.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * EMPTY is a sentinel compared by identity and means no element is buffered.
     */
    private Object value = ChannelSymbols.EMPTY;

    public ConflatedChannel(UndeliveredHandler onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /**
     * The overwrite happens in every case; the returned value is null unless an element was
     * replaced while a handler is set.
     */
    private i0_2 updateValue(Object element) {//lock必须是获得锁状态
        i0_2 undeliveredError = null;
        a0_2 empty = ChannelSymbols.EMPTY;
        if (this.value != empty) {//已有数据，旧值交给未送达处理
            if (this.onUndeliveredElement != null) {
                undeliveredError = v_2.d(this.onUndeliveredElement, this.value, null, 2, null);
            }
        }
        this.value = element;
        return undeliveredError;
    }

    @Override
    protected String describe() {
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected Object offerInternal(Object element) {
        lock.lock();
        Sender pollResult = null;
        try {
            // Checking closure first means a closed channel never stores a new element, and the
            // Closed token is returned to the caller.
            Closed closed = closedForSend();
            if (closed != null) {
                return closed;
            }
            // Queued senders are only consulted when nothing is buffered; with a value present the
            // offer goes straight to replacement.
            if (value == ChannelSymbols.EMPTY) {//没数据新增
                while (true) {
                    Sender sender = pollSender();
                    if (sender == null) {
                        break;
                    }
                    // A Closed node in the queue ends the offer with that token.
                    if (sender instanceof Closed) {
                        return sender;
                    }
                    // A null token means this node could not take the element, so the loop moves
                    // on to the next one.
                    if (sender.tryResumeSend(element, null) != null) {//发射挂起消息
                        pollResult = sender;
                        break;
                    }
                }
            }
            // Example: value holds "a" and "b" is offered, so "a" is passed to the handler, "b" is
            // stored and OFFER_SUCCESS is returned.
            if (pollResult == null) {//有数据则替换，并释放锁定
                i0_2 undeliveredError = updateValue(element);
                if (undeliveredError != null) {
                    // The element has already been stored when this throws, and the finally block
                    // still releases the lock.
                    throw undeliveredError;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // Completion runs outside the lock, so the node's own code never executes while this
        // channel is locked.
        pollResult.completeResumeSend(element);
        //发送成功通知的是事件元素。
        return pollResult.getResult();
    }

    @Override
    protected boolean enqueue(SendElement node) {
        lock.lock();
        try {
            // Holding the lock keeps queue insertion ordered with offer and poll on this channel.
            return super.enqueue(node);
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected final boolean isUnlimited() {
        return false;
    }

    @Override
    protected final boolean isEmpty() {
        lock.lock();
        try {
            return value == ChannelSymbols.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected Object pollInternal() {
        lock.lock();
        try {
            Object value = this.value;
            a0_2 empty = ChannelSymbols.EMPTY;
            // An empty channel answers with the Closed token when closed, otherwise with
            // POLL_FAILED.
            if (value == empty) {
                Closed closed = closedForSend();
                return closed == null ? ChannelSymbols.POLL_FAILED : closed;
            }
            // Clearing the slot means each buffered element is handed out once.
            this.value = empty;
            return value;
        } finally {
            lock.unlock();
        }
    }

}
