/*
 * Closed integer range with step 1 built on IntProgression. Every empty range equals every other,
 * the hash matches that equality, membership includes both ends, and one empty instance is shared.
 */
package ranges;

import jvm.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
   public static final IntRange.Companion Companion = new IntRange.Companion((DefaultConstructorMarker)null);
   /**
    * Start 1 lies above end 0, so isEmpty is true; empty() hands out this one instance.
    */
   private static final IntRange EMPTY = new IntRange(1, 0);

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof IntRange) {
         // Empty ranges compare equal whatever their bounds, so 5..1 equals 1..0; otherwise both
         // first and last must match.
         return this.isEmpty() && ((IntRange)other).isEmpty() || this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast();
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Every empty range hashes to -1 to agree with equals; 2..5 gives 31 * 2 + 5 = 67.
      return this.isEmpty() ? -1 : 31 * this.getFirst() + this.getLast();
   }

   @Override
   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   @Override
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public boolean contains(int value) {
      return this.getFirst() <= value && value <= this.getLast();
   }

   public Integer getEndInclusive() {
      return this.getLast();
   }

   public Integer getStart() {
      return this.getFirst();
   }

   public static final IntRange empty() {
      return EMPTY;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final IntRange empty() {
         return IntRange.empty();
      }

      private Companion() {
      }
   }
}
