/*
 * Receiver contract: a receive that takes a Continuation, plus result retrieval.
 */
package channels;

import coroutines.Continuation;

public interface Receiver {
    Object receiveSuspend(Continuation continuation);

    Object getReceiveResult();
}
