package common;

import com.dradenex.coloring.crossstitch.R;

import app.billing.flow.FlowSupplier;
import app.sync3.BillingManager;
import binding.BindingAdapters;
import kotlinx.coroutines.flow.Flow;

/** A store card's state for one product, from the billing state: its description and price as listed, and "buy" once listed. */
public final class ItemState extends model.ItemState {
    public ItemState(String sku, BillingManager billing) {
        // The description and the price text both come from this one product flow.
        Flow product = billing.billingSource.productFlows.get(sku);
        description = BindingAdapters.toLiveData(new FlowSupplier(product, 1));
        buyText = BindingAdapters.toLiveData(new FlowSupplier(product, 2));
        // status is read once, when the card is built. It is not updated if the product is listed
        // later. An sku missing from productFlows throws here.
        status = billing.billingSource.productFlows.get(sku).getValue() != null ? R.string.buy : null;
    }
}
