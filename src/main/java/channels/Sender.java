/*
 * Sender contract: a token-returning tryResumeSend, then completeResumeSend, and getResult.
 */
package channels;

import kotlinx.coroutines.internal.a0_2;

public interface Sender {
    a0_2 tryResumeSend(Object idempotent, kotlinx.coroutines.internal.o_2.b_2 affected);

    void completeResumeSend(Object idempotent);

    Object getResult();
}
