/*
 * Empty abstract RecyclerView item decoration. It adds no offsets or drawing of its own and serves
 * only as a common base type.
 */
package app.pixelart;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseStitchItemDecoration extends RecyclerView.ItemDecoration {
}
