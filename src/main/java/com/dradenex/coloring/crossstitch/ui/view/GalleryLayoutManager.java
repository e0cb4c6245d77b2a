/*
 * Places item views side by side in one row, each centred vertically in the height from
 * getAvilableHeight(), with the view at currentPos centred horizontally and its neighbours packed
 * edge to edge on either side. k0 does a full layout outward from currentPos. w0 and y0 limit a
 * requested shift near the two ends and store it as scrollDelta. They then let fillItems hand
 * off-edge children to s0 and add new ones for that shift, and only after that pass the negated
 * shift to V or W. Every frame placed is kept by position in the itemFrames SparseArray of a
 * lazily made GalleryState, and firstVisiblePos is kept as the lowest position in the row.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.l2_2;
import androidx.recyclerview.widget.x0_2;
import androidx.recyclerview.widget.y1_2;

import gallery.GalleryState;

import app.pixelart.ItemLayoutParams;

public class GalleryLayoutManager extends y1_2 implements k2_2 {
    /**
     * Created on demand by getRectCache(). Its itemFrames map holds one Rect per position ever
     * placed, and later layouts overwrite that Rect in place instead of storing a new one.
     */
    public GalleryState rectCache;
    /**
     * Built lazily by getOrientationHelper(). Its k() and i() results are read everywhere below as
     * startEdge and endEdge.
     */
    public d1_2 orientationHelper;
    /**
     * Position that k0 places first and centres; it is clamped into 0..G()-1 before use.
     */
    public int currentPos;
    /**
     * -1 means nothing pending; resetLayoutState copies any other value into currentPos and then
     * puts -1 back.
     */
    public int pendingPos;
    /**
     * fillItems starts from this when no child exists, a() compares targets against it, and w0 and
     * y0 clamp a backward shift only when it is 0.
     */
    public int firstVisiblePos;

    @Override
    public final void H0(RecyclerView recyclerView, int position) {
        // The target position has to be written into the scroller's a field before I0 receives the
        // scroller.
        x0_2 scroller = new f1_2(this, recyclerView.getContext(), 1);
        scroller.a = position;
        I0(scroller);
    }

    /**
     * Brings the children in line with a shift of dx that has not been applied yet, so every edge
     * test subtracts dx from current edges. Positive dx hands front children to s0 while their E
     * edge minus dx is below startEdge, then appends after the last child until edge reaches
     * endEdge + dx. Negative dx tests every child's B edge against endEdge and prepends before the
     * first child. It returns at once when G() is 0.
     */
    public final void fillItems(int dx, g2_2 recycler) {
        int edge;
        if (G() == 0) {
            return;
        }
        e1_2 orientationHelper = getOrientationHelper();
        int startEdge = orientationHelper.k();
        e1_2 orientationHelper2 = getOrientationHelper();
        int endEdge = orientationHelper2.i();
        // Recycle the children that have left the visible area
        if (w() > 0) {
            if (dx >= 0) {
                // fixIndex falls by one each time index rises, so childIndex is always 0. Each
                // pass examines v(0) again, for example fixIndex -3 with index 3 after three
                // passes.
                int fixIndex = 0;
                int index = 0;
                while (true) {
                    int childIndex = fixIndex + index;
                    if (index >= w() || y1_2.E(v(childIndex)) - dx >= startEdge) {
                        break;
                    }
                    View child = v(childIndex);
                    s0(child, recycler);
                    // Each child handed off from the front raises the lowest position by one.
                    this.firstVisiblePos++;
                    fixIndex--;
                    index++;
                }
            } else {
                // Runs from the last child down to index 0 and tests every child, not stopping at
                // the first one that stays.
                for (int childCount = w() + (-1); childCount >= 0; childCount--) {
                    View child = v(childCount);
                    if (y1_2.B(child) - dx > endEdge) {
                        s0(child, recycler);
                    }
                }
            }
        }
        // Default start when the row is empty; the branches below replace it from the last or
        // first child when one exists.
        int position = this.firstVisiblePos;
        int avilableHeight = getAvilableHeight();
        // Add new children in the scroll direction until the visible area is filled
        if (dx >= 0) {
            if (w() != 0) {
                View lastChild = v(w() - 1);
                position = y1_2.M(lastChild) + 1;
                edge = y1_2.E(lastChild);
            } else {
                // -1 marks an empty row; together with position 0 it selects the centred placement
                // below.
                edge = -1;
            }
            while (true) {
                // Example: endEdge 1080 and dx 50 keep appending until edge is at least 1130, the
                // end edge as it will be after the shift.
                if (position >= G() || edge >= endEdge + dx) {
                    break;
                }
                Rect rect = (Rect) ((SparseArray) getRectCache().itemFrames).get(position);
                View itemView = recycler.d(position);
                b(itemView, -1, false);
                // A cached Rect for this position is reused and overwritten; a new one is stored
                // only the first time the position is placed.
                if (rect == null) {
                    rect = new Rect();
                    ((SparseArray) getRectCache().itemFrames).put(position, rect);
                }
                U(itemView);
                int width = y1_2.D(itemView);
                int height = y1_2.C(itemView);
                float paddingTop = L();
                float freeHeight = avilableHeight - height;
                float halfFreeHeight = freeHeight / 2.0f;
                // Example: avilableHeight 600 and height 400 give freeHeight 200, so top is 100 +
                // L(), truncated to int.
                int top = (int) (halfFreeHeight + paddingTop);
                // The centred branch runs only when edge is -1 and position is 0. Every other view
                // sits flush against edge, and edge then moves to that view's right side.
                if (edge != -1 || position != 0) {
                    int right = edge + width;
                    rect.set(edge, top, right, height + top);
                    y1_2.S(itemView, rect.left, rect.top, rect.right, rect.bottom);
                    position++;
                    edge = right;
                } else {
                    // The very first item is centered horizontally
                    float paddingLeft = J();
                    // Example: n 1080 with J() and K() both 40 gives freeWidth 1000. A width of
                    // 600 leaves 400 spare, so left is 40 + 200 = 240.
                    float freeWidth = (n - K()) - J();
                    float spareWidth = freeWidth - width;
                    float halfSpareWidth = spareWidth / 2.0f;
                    int left = (int) (paddingLeft + halfSpareWidth);
                    int right = width + left;
                    int bottom = height + top;
                    rect.set(left, top, right, bottom);
                    y1_2.S(itemView, rect.left, rect.top, rect.right, rect.bottom);
                    edge = right;
                    position++;
                }
            }
        } else {
            if (w() > 0) {
                View firstChild = v(0);
                // Prepending starts one below the first child's M value, against that child's B
                // edge.
                position = y1_2.M(firstChild) - 1;
                edge = y1_2.B(firstChild);
            } else {
                edge = -1;
            }
            while (true) {
                // With negative dx, for example startEdge 0 and dx -50, views are prepended until
                // edge is -50 or less, or until position drops below 0.
                if (position >= 0 && edge > startEdge + dx) {
                    Rect rect = (Rect) ((SparseArray) getRectCache().itemFrames).get(position);
                    View itemView = recycler.d(position);
                    b(itemView, 0, false);
                    if (rect == null) {
                        rect = new Rect();
                        ((SparseArray) getRectCache().itemFrames).put(position, rect);
                    }
                    U(itemView);
                    int width = y1_2.D(itemView);
                    int height = y1_2.C(itemView);
                    float paddingTop = L();
                    float freeHeight = avilableHeight - height;
                    float halfFreeHeight = freeHeight / 2.0f;
                    int top = (int) (halfFreeHeight + paddingTop);
                    // Each new view ends at edge and starts width before it, so the next lower
                    // position fits flush against its left side.
                    int left = edge - width;
                    int bottom = height + top;
                    rect.set(left, top, edge, bottom);
                    y1_2.S(itemView, rect.left, rect.top, rect.right, rect.bottom);
                    edge = rect.left;
                    this.firstVisiblePos = position;
                    position--;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Creates one d1_2 from this manager and 0 on the first call and returns that same object
     * afterwards.
     */
    public final e1_2 getOrientationHelper() {
        if (this.orientationHelper == null) {
            this.orientationHelper = new d1_2(this, 0);
        }
        return this.orientationHelper;
    }

    /**
     * Lazily creates the GalleryState so the frame cache and scrollDelta persist across layout and
     * scroll calls.
     */
    public final GalleryState getRectCache() {
        if (this.rectCache == null) {
            this.rectCache = new GalleryState(this);
        }
        return this.rectCache;
    }

    /**
     * Every vertical centring subtracts an item height from this value and halves the remainder.
     */
    public final int getAvilableHeight() {
        return (o - I()) - L();
    }

    /**
     * Clears the frame cache, applies any pending position, then clamps currentPos and copies it
     * into firstVisiblePos. With G() at 0 the clamp gives min(0, -1) = -1, so both fields become
     * -1.
     */
    public final void resetLayoutState() {
        GalleryState galleryState = this.rectCache;
        if (galleryState != null) {
            ((SparseArray) galleryState.itemFrames).clear();
        }
        int pending = this.pendingPos;
        if (pending != -1) {
            this.currentPos = pending;
        }
        int min = Math.min(Math.max(0, this.currentPos), G() - 1);
        this.currentPos = min;
        this.firstVisiblePos = min;
        this.pendingPos = -1;
    }

    @Override
    public final PointF a(int targetPosition) {
        int direction = -1;
        if (w() != 0 && targetPosition >= this.firstVisiblePos) {
            direction = 1;
        }
        PointF pointF = new PointF();
        if (direction == 0) {
            return null;
        }
        pointF.x = (float) direction;
        pointF.y = 0.0f;
        return pointF;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final boolean f() {
        return false;
    }

    /**
     * Accepts only ItemLayoutParams, the type that s, t and u below produce.
     */
    @Override
    public final boolean g(RecyclerView.LayoutParams layoutParams) {
        return layoutParams instanceof ItemLayoutParams;
    }

    @Override
    public final void i0(int positionStart, int itemCount) {
    }

    /**
     * Returns after q when G() is 0, does nothing when state.g is set, and does nothing when
     * state.b() is nonzero unless state.f is set. Otherwise it resets state if there are no
     * children or state.f is set. It then centres the view at currentPos and fills leftward until
     * leftEdge reaches startEdge and rightward until rightEdge reaches endEdge, caching each
     * frame.
     */
    @Override
    public final void k0(g2_2 recycler, l2_2 state) {
        if (G() == 0) {
            resetLayoutState();
            q(recycler);
            return;
        }
        if (state.g) {
            return;
        }
        if (state.b() != 0 && !state.f) {
            return;
        }
        if (w() == 0 || state.f) {
            resetLayoutState();
        }
        // currentPos can still be out of range when the reset was skipped, for example 12 with G()
        // 10 becomes 9. min is also the cache key for the centred view.
        int min = Math.min(Math.max(0, this.currentPos), G() - 1);
        this.currentPos = min;
        q(recycler);
        q(recycler);
        e1_2 orientationHelper = getOrientationHelper();
        int startEdge = orientationHelper.k();
        e1_2 orientationHelper2 = getOrientationHelper();
        int endEdge = orientationHelper2.i();
        // Lay out the current item centered, then fill towards both sides
        Rect rect = new Rect();
        int avilableHeight = getAvilableHeight();
        View itemView = recycler.d(this.currentPos);
        b(itemView, 0, false);
        U(itemView);
        int width = y1_2.D(itemView);
        int height = y1_2.C(itemView);
        float paddingTop = L();
        float freeHeight = (float) avilableHeight;
        float itemHeight = (float) height;
        float spareHeight = freeHeight - itemHeight;
        float halfSpareHeight = spareHeight / 2.0f;
        int top = (int) (halfSpareHeight + paddingTop);
        float paddingLeft = J();
        float freeWidth = (n - K()) - J();
        float itemWidth = (float) width;
        float spareWidth = freeWidth - itemWidth;
        float halfSpareWidth = spareWidth / 2.0f;
        // Same centring as the first item in fillItems, placing the view midway between J() and n
        // - K().
        int left = (int) (paddingLeft + halfSpareWidth);
        rect.set(left, top, left + width, top + height);
        y1_2.S(itemView, rect.left, rect.top, rect.right, rect.bottom);
        // The fresh centred Rect is stored directly the first time; later layouts copy into the
        // Rect already cached.
        if (((SparseArray) getRectCache().itemFrames).get(min) == null) {
            ((SparseArray) getRectCache().itemFrames).put(min, rect);
        } else {
            ((Rect) ((SparseArray) getRectCache().itemFrames).get(min)).set(rect);
        }
        this.firstVisiblePos = min;
        int leftEdge = y1_2.B(itemView);
        int rightEdge = y1_2.E(itemView);
        // The left fill starts one below currentPos at the centred view's B edge, and each view
        // ends where the previous one began.
        int leftPosition = this.currentPos - 1;
        Rect rect2 = new Rect();
        int avilableHeight2 = getAvilableHeight();
        while (leftPosition >= 0 && leftEdge > startEdge) {
            View leftView = recycler.d(leftPosition);
            b(leftView, 0, false);
            U(leftView);
            int leftWidth = y1_2.D(leftView);
            int leftHeight = y1_2.C(leftView);
            float leftPaddingTop = L();
            float leftFreeHeight = (float) (avilableHeight2 - leftHeight);
            float leftHalfFreeHeight = leftFreeHeight / 2.0f;
            int leftTop = (int) (leftHalfFreeHeight + leftPaddingTop);
            int leftLeft = leftEdge - leftWidth;
            int leftBottom = leftTop + leftHeight;
            rect2.set(leftLeft, leftTop, leftEdge, leftBottom);
            y1_2.S(leftView, rect2.left, rect2.top, rect2.right, rect2.bottom);
            leftEdge = rect2.left;
            this.firstVisiblePos = leftPosition;
            // rect2 is reused for every left neighbour, so a copy is stored. Storing rect2 itself
            // would make all those entries one shared object.
            if (((SparseArray) getRectCache().itemFrames).get(leftPosition) == null) {
                ((SparseArray) getRectCache().itemFrames).put(leftPosition, new Rect(rect2));
            } else {
                ((Rect) ((SparseArray) getRectCache().itemFrames).get(leftPosition)).set(rect2);
            }
            leftPosition--;
        }
        int rightPosition = this.currentPos + 1;
        Rect rect3 = new Rect();
        int avilableHeight3 = getAvilableHeight();
        // The right fill starts one above currentPos at the centred view's E edge and stops at the
        // last position or once rightEdge reaches endEdge.
        while (rightPosition < G() && rightEdge < endEdge) {
            View rightView = recycler.d(rightPosition);
            b(rightView, -1, false);
            U(rightView);
            int rightWidth = y1_2.D(rightView);
            int rightHeight = y1_2.C(rightView);
            float rightPaddingTop = L();
            float rightFreeHeight = (float) (avilableHeight3 - rightHeight);
            float rightHalfFreeHeight = rightFreeHeight / 2.0f;
            int rightTop = (int) (rightHalfFreeHeight + rightPaddingTop);
            int rightRight = rightEdge + rightWidth;
            int rightBottom = rightTop + rightHeight;
            rect3.set(rightEdge, rightTop, rightRight, rightBottom);
            y1_2.S(rightView, rect3.left, rect3.top, rect3.right, rect3.bottom);
            rightEdge = rect3.right;
            int cachePosition = rightPosition;
            // rect3 is reused each pass, so a new Rect copy goes into the cache.
            if (((SparseArray) getRectCache().itemFrames).get(cachePosition) == null) {
                ((SparseArray) getRectCache().itemFrames).put(cachePosition, new Rect(rect3));
            } else {
                ((Rect) ((SparseArray) getRectCache().itemFrames).get(cachePosition)).set(rect3);
            }
            rightPosition = cachePosition + 1;
        }
    }

    @Override
    public final RecyclerView.LayoutParams s() {
        // -2 and -1 are ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT, so default items
        // wrap their width and match the parent's height.
        return new ItemLayoutParams(-2, -1);
    }

    @Override
    public final RecyclerView.LayoutParams t(Context context, AttributeSet attributeSet) {
        return new ItemLayoutParams(context, attributeSet);
    }

    @Override
    public final RecyclerView.LayoutParams u(ViewGroup.LayoutParams layoutParams) {
        // The cast selects the MarginLayoutParams overload of ItemLayoutParams; other params use
        // the plain overload.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return new ItemLayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
        }
        return new ItemLayoutParams(layoutParams);
    }

    /**
     * Returns the part of dx actually used. Forward, when the last child holds position G()-1, the
     * shift is capped at that child's midpoint minus the centre and kept at 0 or more. Example:
     * start 0 and end 1080 give centre 540. A last child spanning 500 to 700 has midpoint 600, so
     * dx 100 becomes 60 while dx 30 stays 30.
     */
    @Override
    public final int w0(int dx, g2_2 recycler, l2_2 state) {
        int consumed;
        if (w() == 0 || dx == 0) {
            return 0;
        }
        int offset = -dx;
        e1_2 orientationHelper = getOrientationHelper();
        int end = orientationHelper.i();
        e1_2 orientationHelper2 = getOrientationHelper();
        int halfSpace = (end - orientationHelper2.k()) / 2;
        e1_2 orientationHelper3 = getOrientationHelper();
        int center = orientationHelper3.k() + halfSpace;
        // Stop scrolling once the first or last item reaches the center
        if (dx > 0) {
            if (y1_2.M(v(w() - 1)) == G() - 1) {
                View lastChild = v(w() - 1);
                offset = -Math.max(0, Math.min(dx, (lastChild.getLeft() + ((lastChild.getRight() - lastChild.getLeft()) / 2)) - center));
            }
        } else if (this.firstVisiblePos == 0) {
            View firstChild = v(0);
            offset = -Math.min(0, Math.max(dx, (firstChild.getLeft() + ((firstChild.getRight() - firstChild.getLeft()) / 2)) - center));
        }
        GalleryState galleryState = getRectCache();
        consumed = -offset;
        galleryState.scrollDelta = consumed;
        // fillItems has to receive the clamped amount before V moves the children, because its
        // edge tests are made against the unshifted positions.
        fillItems(consumed, recycler);
        V(offset);
        return consumed;
    }

    /**
     * Same clamping as w0, but the end child's midpoint comes from its F and z values and the
     * shift goes to W.
     */
    @Override
    public final int y0(int dy, g2_2 recycler, l2_2 state) {
        int consumed;
        if (w() == 0 || dy == 0) {
            return 0;
        }
        int offset = -dy;
        e1_2 orientationHelper = getOrientationHelper();
        int end = orientationHelper.i();
        e1_2 orientationHelper2 = getOrientationHelper();
        int halfSpace = (end - orientationHelper2.k()) / 2;
        e1_2 orientationHelper3 = getOrientationHelper();
        int center = orientationHelper3.k() + halfSpace;
        if (dy > 0) {
            if (y1_2.M(v(w() - 1)) == G() - 1) {
                View lastChild = v(w() - 1);
                offset = -Math.max(0, Math.min(dy, (y1_2.F(lastChild) + ((y1_2.z(lastChild) - y1_2.F(lastChild)) / 2)) - center));
            }
        } else if (this.firstVisiblePos == 0) {
            View firstChild = v(0);
            offset = -Math.min(0, Math.max(dy, (y1_2.F(firstChild) + ((y1_2.z(firstChild) - y1_2.F(firstChild)) / 2)) - center));
        }
        GalleryState galleryState = getRectCache();
        consumed = -offset;
        galleryState.scrollDelta = consumed;
        fillItems(consumed, recycler);
        W(offset);
        return consumed;
    }
}
