/*
 * Draws the view's bitmap center-cropped into a rectangle given in window coordinates, then covers
 * it with a translucent black overlay. Callers set the rectangle and the overlay strength through
 * setFloatingRect, which triggers a redraw. onDraw does not call the ImageView drawing, so nothing
 * shows until a rectangle is set, and nothing shows for a drawable that is not a BitmapDrawable.
 */
package com.dradenex.coloring.crossstitch.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FloatingImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {
    private val overlayPaint: Paint
    private var targetRect: RectF? = null

    init {
        overlayPaint = Paint()
        // 102 of 255 is 40% opacity; setFloatingRect scales this value by its alpha argument.
        overlayPaint.setARGB(102, 0, 0, 0)
    }

    fun setFloatingRect(x: Int, y: Int, width: Int, height: Int, alpha: Float) {
        val location = IntArray(2)
        // Subtracting this view's window position turns the window coordinates into the view's
        // own, so the rectangle lands on the given spot.
        this.getLocationInWindow(location)
        targetRect =
            RectF(
                (x - location[0]).toFloat(),
                (y - location[1]).toFloat(),
                (x - location[0]).toFloat() + width,
                (y - location[1]).toFloat() + height,
            )
        overlayPaint.setARGB((102 * alpha).toInt(), 0, 0, 0)
        this.invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable == null || targetRect == null) {
            return
        }
        // 获取图片的原始宽度和高度
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable as BitmapDrawable
            val originalBitmap = bitmapDrawable.bitmap
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height

            // 获取矩形的宽度和高度
            val rectWidth = targetRect!!.right - targetRect!!.left
            val rectHeight = targetRect!!.bottom - targetRect!!.top

            // 计算裁剪区域
            val aspectRatio: Float
            val targetAspectRatio = rectWidth / rectHeight

            // aspectRatio holds the source length that matches the target ratio. A 400x200 bitmap
            // drawn into a 100x100 rect keeps a width of 200 * 100 / 100 = 200, so xOffset = 100
            // and the source is (100, 0, 300, 200). A 200x400 bitmap drawn into 100x50 keeps a
            // height of 100, giving the source (0, 150, 200, 250).
            if (originalWidth.toFloat() / originalHeight > targetAspectRatio) {
                // 原始图片更宽，需要裁剪水平方向
                aspectRatio = originalHeight * rectWidth / rectHeight
                val xOffset = ((originalWidth - aspectRatio) / 2).toInt()
                val sourceRect = Rect(xOffset, 0, originalWidth - xOffset, originalHeight)
                canvas.drawBitmap(originalBitmap, sourceRect, targetRect!!, null)
            } else {
                // 原始图片更高，需要裁剪垂直方向
                aspectRatio = originalWidth * rectHeight / rectWidth
                val yOffset = ((originalHeight - aspectRatio) / 2).toInt()
                val sourceRect = Rect(0, yOffset, originalWidth, originalHeight - yOffset)
                canvas.drawBitmap(originalBitmap, sourceRect, targetRect!!, null)
            }
            canvas.drawRect(targetRect!!, overlayPaint)
        }
    }
}
