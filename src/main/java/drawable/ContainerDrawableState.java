/*
 * Holds constant state for StateTransitionDrawable and adds a sparse int-keyed cache and a compact
 * map. Like the state sets, these are shared by reference with the state they are copied from. New
 * drawables are built from this state, and getCachedValue reads ints from the sparse cache.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import arrays.ArraySearch;
import collection.CompactMap;
import collection.EntryMarkers;
import collection.IntSparseArray;

public final class ContainerDrawableState extends CardBaseBinding {
    public IntSparseArray sparseCache;
    public CompactMap mapCache;


    public ContainerDrawableState( ContainerDrawableState containerState, StateTransitionDrawable container,  Resources res) {
        super(containerState, container, res);



        // Copies share the same arrays and caches, so a change made through one state is seen by
        // every drawable built from it.
        if (containerState != null)
        {
            stateSets = containerState.stateSets;
        }
        else
        {
            stateSets = new int[children.length][];
        }
        if (containerState != null)
        {
            mapCache = containerState.mapCache;
            sparseCache= containerState.sparseCache;
        }
        else {
            this.mapCache = new CompactMap();
            this.sparseCache = new IntSparseArray();
        }
    }

    public final int getCachedValue(int key) {
        if (key >= 0) {
            IntSparseArray cache = this.sparseCache;
            Object found = 0;
            // Searches the first size keys. Key 5 among keys 2 and 5 gives index 1, while a miss
            // or a REMOVED entry leaves the result at 0.
            int index = ArraySearch.binarySearch(cache.size, cache.keys, key);
            if (index >= 0) {
                Object entry = cache.values[index];
                if (entry != EntryMarkers.REMOVED) {
                    found = entry;
                }
            }
            return (Integer) found;
        } else {
            return 0;
        }
    }

    @Override
    public Drawable newDrawable() {
        return new StateTransitionDrawable(this, null);
    }

    @Override
    public Drawable newDrawable( Resources res) {
        return new StateTransitionDrawable(this, res);
    }
}
