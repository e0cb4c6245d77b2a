/*
 * Immutable value for one store row, holding SKU, description, row type and discount. equals,
 * hashCode and toString all cover the same four fields, so two items with equal fields compare
 * equal and hash alike.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItem {

   public final String sku;

   public final String description;

   public final int itemType;

   public final String discount;

   /**
    * Arguments come in the order type, SKU, description, which differs from the field order;
    * discount is always null from this constructor.
    */
   public PurchaseItem(int itemType, String sku, String description) {
      this.sku = sku;
      this.description = description;
      this.itemType = itemType;
      this.discount = null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PurchaseItem)) {
         return false;
      } else {
         PurchaseItem item = (PurchaseItem)other;
         // Fields are compared in the order sku, description, itemType, discount; the null-safe
         // areEqual treats two null descriptions as equal.
         if (!Intrinsics.areEqual(this.sku, item.sku)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, item.description)) {
            return false;
         } else if (this.itemType != item.itemType) {
            return false;
         } else {
            return Intrinsics.areEqual(this.discount, item.discount);
         }
      }
   }

   @Override
   public int hashCode() {
      // sku is dereferenced directly, so hashCode needs a non-null sku, while a null description
      // or discount counts as 0. Example: sku "a", description null, itemType 1, discount null
      // gives ((97*31+0)*31+1)*31+0 = 2889758.
      int result = this.sku.hashCode() * 31;
      CharSequence text = this.description;
      int descriptionHash;
      if (text == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = text.hashCode();
      }

      result = (result + descriptionHash) * 31 + this.itemType;
      text = this.discount;
      int discountHash;
      if (text == null) {
         discountHash = 0;
      } else {
         discountHash = text.hashCode();
      }

      return result * 31 + discountHash;
   }

   @Override
   public String toString() {
      String sku = this.sku;
      String description = this.description;
      int itemType = this.itemType;
      String discount = this.discount;
      StringBuilder builder = (new StringBuilder()).append("PurchaseItem(sku=").append(sku).append(
              ", description=").append(description);
      String itemTypeLabel = ", itemType=";
      return builder.append(itemTypeLabel).append(itemType).append(", discount=").append(discount).append(")")
              .toString();
   }
}
