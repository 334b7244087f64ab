/*
 * Immutable long arithmetic progression that checks its step and fixes first and last when it is
 * built. It hands out a fresh iterator over them on each call.
 */
package ranges;

import collections.LongIterator;
import internal.ProgressionUtil;
import jvm.DefaultConstructorMarker;

public abstract class LongProgression implements Iterable {
   public static final LongProgression.Companion Companion = new LongProgression.Companion((DefaultConstructorMarker)null);
   private final long first;
   private final long last;
   private final long step;

   public LongProgression(long start, long endInclusive, long step) {
      if (step == 0L) {
         throw (new IllegalArgumentException("Step must be non-zero."));
      } else if (step == Long.MIN_VALUE) {
         // Long.MIN_VALUE is refused because negating it overflows back to itself.
         throw (new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation."));
      } else {
         this.first = start;
         // last comes from ProgressionUtil using start, end and step together, not from
         // endInclusive directly.
         this.last = ProgressionUtil.getProgressionLastElement(start, endInclusive, step);
         this.step = step;
      }
   }

   public final long getFirst() {
      return this.first;
   }

   public final long getLast() {
      return this.last;
   }

   @Override
   public LongIterator iterator() {
      // Each call builds a new iterator, so separate loops over one progression don't share a
      // position.
      return (LongIterator)(new LongProgressionIterator(this.first, this.last, this.step));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
