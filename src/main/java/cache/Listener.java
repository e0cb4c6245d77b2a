/*
 * Callback interface with one hook for results and one for errors keyed by ValueKey.
 */
package cache;

import java.util.ArrayList;

import values.ValueKey;

public interface Listener {

    void onResult(GridSamplerHolder holder, int index, ArrayList results, GridSamplerHolder current);

    void onError(ValueKey key, Object value);

}
