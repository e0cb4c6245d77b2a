package model;

import androidx.lifecycle.LiveData;

/**
 * What a store card shows for one product, as its binding observes it: the description and the
 * buy-button text (each null until known) and the status, a string resource id (null or 0 = not
 * available). The purchase screen fills it from the billing state.
 */
public class ItemState {
    public LiveData<String> description;
    public LiveData<String> buyText;
    /**
     * Boxed so it can be null; callers treat both null and 0 as not available.
     */
    public Integer status;
}
