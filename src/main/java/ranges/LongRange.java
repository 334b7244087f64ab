/*
 * Closed long range with step 1 built on LongProgression, with the same equality rules as the int
 * version: all empty ranges are equal, and others must match on first and last.
 */
package ranges;

import jvm.DefaultConstructorMarker;

public final class LongRange extends LongProgression {
   public static final LongRange.Companion Companion = new LongRange.Companion((DefaultConstructorMarker)null);

   /**
    * 1..0 has first above last, so it is empty.
    */
   private static final LongRange EMPTY = new LongRange(1L, 0L);

   public LongRange(long start, long endInclusive) {
      super(start, endInclusive, 1L);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof LongRange) {
         return this.isEmpty() && ((LongRange)other).isEmpty() || this.getFirst() == ((LongRange)other).getFirst() && this.getLast() == ((LongRange)other).getLast();
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each bound is folded to 32 bits by XOR of its high and low halves, as Long.hashCode does.
      // 0..1 gives 31 * 0 + 1 = 1, and every empty range gives -1.
      return this.isEmpty() ? -1 : (int)(31 * (this.getFirst() ^ this.getFirst() >>> 32) + (this.getLast() ^ this.getLast() >>> 32));
   }

   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   public boolean contains(long value) {
      return this.getFirst() <= value && value <= this.getLast();
   }

   @Override
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
