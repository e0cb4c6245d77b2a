/*
 * Immutable value type for one stitch work item, made of a flag, a column, a row and a colour
 * index. equals and hashCode both use all four fields, so items with the same values count as
 * equal in hash sets and maps.
 */
package app.pixelart;

public final class StitchWorkItem {
   public final boolean stitch;
   public final int column;
   public final int row;
   public final int colorIndex;

   public String toString() {
      return "WorkItem(stitch=" + this.stitch + ", x=" + this.column + ", y=" + this.row + ", colorIdx=" + this.colorIndex + ")";
   }

   public int hashCode() {
      int stitchHash;
      if (this.stitch) {
         // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
         stitchHash = 1231;
      } else {
         stitchHash = 1237;
      }

      int hash = stitchHash;
      // Each field is folded in with a multiplier of 31. For example, (true, 2, 3, 4) gives
      // ((1231*31+2)*31+3)*31+4 = 36674740.
      hash = (hash * 31 + this.column) * 31;
      int row = this.row;
      return (hash + row) * 31 + this.colorIndex;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StitchWorkItem)) {
         return false;
      } else {
         StitchWorkItem item = (StitchWorkItem)other;
         if (this.stitch != item.stitch) {
            return false;
         } else if (this.column != item.column) {
            return false;
         } else if (this.row != item.row) {
            return false;
         } else {
            return this.colorIndex == item.colorIndex;
         }
      }
   }

   public StitchWorkItem(boolean stitch, int column, int row, int colorIndex) {
      super();
      this.stitch = stitch;
      this.column = column;
      this.row = row;
      this.colorIndex = colorIndex;
   }
}
