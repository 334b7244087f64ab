/*
 * Abstract o_2 node for a receiver, with a two-step tryResumeReceive and completeResumeReceive and
 * a no-op onCancelled.
 */
package channels;

import kotlinx.coroutines.internal.a0_2;

public abstract class ReceiveElement extends kotlinx.coroutines.internal.o_2 {
    public abstract a0_2 tryResumeReceive(kotlinx.coroutines.internal.o_2.b_2 processed);

    public void onCancelled() {
    }

    public abstract void completeResumeReceive();

    public abstract Object getResult();
}
