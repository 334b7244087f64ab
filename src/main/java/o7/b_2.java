/*
 * Obtains the outcome of a j_2 object for a caller that passes a d_2 continuation. If task.m() is
 * already true the outcome is settled at once: j()'s exception is thrown, a CancellationException
 * is thrown when l() is true, otherwise k() is returned. Otherwise a listener delivers the outcome
 * later through an n_2 object.
 */
package o7;

import j7.m_2;
import j7.n_2;

import java.util.concurrent.CancellationException;

import q3.e_2;
import q3.j_2;

import r6.d_2;

import t6.h_2;

public abstract class b_2 {
  public static final Object a(j_2 task, d_2 continuation) {
    return b(task, null, continuation);
  }

  private static final Object b(j_2 task, q3.a_2 unused, d_2 continuation) {
    try {
      if (task.m()) {
        Exception exception = task.j();
        if (exception != null) {
          throw exception;
        } else if (task.l()) {
          throw new CancellationException("Task " + task + " was cancelled normally.");
        } else {
          return task.k();
        }
      }
      n_2 cancellableImpl = new n_2(s6.b_2.b(continuation), 1);
      final m_2 cancellable = cancellableImpl;
      cancellableImpl.z();
      // The listener passes j()'s failure or k()'s value to cancellable through e(). With no
      // failure but l() true, it calls m_2.a_2.a on cancellable instead.
      task.b(a_2.m, new e_2() {
        @Override
        public final void a(j_2 completed) {
          Exception failure = completed.j();
          if (failure == null) {
            if (completed.l()) {
              m_2.a_2.a(cancellable, null, 1, null);
              return;
            }
            d_2 target = cancellable;
            p6.m_2.a_2 companion = p6.m_2.m;
            target.e(p6.m_2.a(completed.k()));
            return;
          }
          d_2 target = cancellable;
          p6.m_2.a_2 companion = p6.m_2.m;
          target.e(p6.m_2.a(p6.n_2.a(failure)));
        }
      });
      Object result = cancellableImpl.w();
      if (result == s6.b_2.c()) {
        h_2.c(continuation);
      }
      return result;
    } catch (Throwable thrown) {
      // Every Throwable, including the checked Exception from j(), leaves through
      // rethrowUnchecked, so this method needs no throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged. The
    // RuntimeException return type is never produced; it only lets callers write throw.
    throw (T) thrown;
  }
}
