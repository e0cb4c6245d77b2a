/*
 * Shows KeyboardItem entries as ColorBallView cells in a RecyclerView list. The init block loads
 * two bitmaps once, and every view built in onCreateViewHolder shares them. onBindViewHolder
 * copies each item's color, index and state flags into its view and sets a click listener.
 * onViewAttachedToWindow reports the view at layout position 0, with its item, to
 * onFirstItemAttached.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda2
import app.ui2.DiffCallback
import androidx.core.content.ContextCompat as ViewBindingUtils
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.view.ColorBallView

internal class ColorBallAdapter(
    activity: KnittingActivity,
    private val ballSize: Int,
    private val onFirstItemAttached: DispatchLambda2
) : ListAdapter<KeyboardItem, RecyclerView.ViewHolder>(DiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<KeyboardItem>) {

    private val colorBallBitmap: Bitmap
    private val preventBitmap: Bitmap
    private val context: Context = activity
    /**
     * Each holder receives this value when it is created, so replacing it later only affects
     * holders created afterwards. The default is the no-op ViewKeyboardHandler.
     */
    var itemBinder: (View, KeyboardItem, Int) -> Unit = ViewKeyboardHandler

    /**
     * Both drawables must be BitmapDrawable, or the casts throw ClassCastException while the
     * adapter is being constructed.
     */
    init {
        val ballDrawable = ViewBindingUtils.getDrawable(activity, R.drawable.ic_colorball) as BitmapDrawable
        colorBallBitmap = ballDrawable.bitmap
        val preventDrawable = ViewBindingUtils.getDrawable(activity, R.drawable.ic_prevent) as BitmapDrawable
        preventBitmap = preventDrawable.bitmap
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns ColorBallViewHolder.
        val vh = holder as ColorBallViewHolder
        // A null item at this position throws NullPointerException here, before the try block can
        // catch it.
        item!!
        val ballView = vh.ballView
        // Any exception from here on is swallowed, and the view keeps whatever properties were
        // already set.
        try {
            val localColor = item.color
            val localWordIdx = item.wordIdx
            val localSelected = item.isSelected
            val localFinished = item.isFinished
            val localProtected = item.isProtected
            val localPreventDismissed = item.isPainting

            ballView.color = localColor
            ballView.cornerRadius = ballView.resources.getDimensionPixelSize(R.dimen.dimen_2dp).toFloat()

            ballView.paint.style = Paint.Style.FILL
            ballView.paint.color = Color.BLACK

            ballView.isSelected = localSelected
            ballView.finished = localFinished
            ballView.wordIdx = localWordIdx
            ballView.isProtected = localProtected
            ballView.preventDismissed = localPreventDismissed

            ballView.invalidate()

            // A new listener is created on every bind, so it captures the item and position
            // current at that bind.
            ballView.setOnClickListener(ItemClickListener(vh, item, position, 0))
        } catch (e: Exception) {
            // Binding failures are ignored
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ballView = ColorBallView(context, colorBallBitmap, preventBitmap, ballSize)
        return ColorBallViewHolder(ballView, itemBinder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // This fires each time the first row is attached, for example again after the user scrolls
        // away and back to the top.
        if (holder.layoutPosition == 0) {
            val firstItem = getItem(0)
            onFirstItemAttached(holder.itemView, firstItem!!)
        }
    }
}
