package tiles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect

/** Stitch tiles of the time-lapse mosaic: the blank cell with the stitch pattern dyed in a thread colour. */
object TileFactory {
    @JvmStatic
    fun createTile(blank: Bitmap, pattern: Bitmap, color: Int, width: Int, height: Int): Bitmap {
        val tile = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tile)
        val area = Rect(0, 0, width, height)
        // Drawn without a paint, so the blank cell is not filtered when scaled.
        canvas.drawBitmap(blank, null, area, null)
        val dye = Paint(Paint.FILTER_BITMAP_FLAG)
        // Alpha is forced to 0xFF, so a plain RGB colour such as 0x336699 still dyes the pattern
        // instead of hiding it.
        dye.colorFilter = PorterDuffColorFilter(color or -0x1000000, PorterDuff.Mode.MULTIPLY)
        canvas.drawBitmap(pattern, null, area, dye)
        return tile
    }
}
