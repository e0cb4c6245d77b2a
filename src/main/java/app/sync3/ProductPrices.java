/*
 * Holds one static String-to-Integer map that BillingManager's constructor fills.
 */
package app.sync3;

import java.util.HashMap;

public abstract class ProductPrices {

    public static final HashMap<String, Integer> prices = new HashMap<>();

}
