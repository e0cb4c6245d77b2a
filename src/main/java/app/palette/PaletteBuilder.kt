package app.palette

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Reduces a picture to at most [maxColors] colours: a median-cut palette of its pixels, then each
 * pixel mapped to the nearest palette colour (with Floyd–Steinberg error diffusion when [dither]).
 */
class PaletteBuilder {
    var maxColors = 256
    var dither = false

    /** The picture's pixels (ARGB, row by row) in the reduced colours. */
    fun quantize(bitmap: Bitmap): IntArray {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val palette = buildPalette(pixels)
        // Working error per channel, carried to the pixels not yet mapped.
        val err = Array(3) { FloatArray(w * h) }
        val out = IntArray(w * h)
        for (i in pixels.indices) {
            val p = pixels[i]
            val r = (Color.red(p) + err[0][i]).coerceIn(0f, 255f)
            val g = (Color.green(p) + err[1][i]).coerceIn(0f, 255f)
            val b = (Color.blue(p) + err[2][i]).coerceIn(0f, 255f)
            val c = palette.minByOrNull { sq(Color.red(it) - r) + sq(Color.green(it) - g) + sq(Color.blue(it) - b) }!!
            out[i] = (p and -0x1000000) or (c and 0xFFFFFF)
            if (dither) spread(err, i, w, h, floatArrayOf(r - Color.red(c), g - Color.green(c), b - Color.blue(c)))
        }
        return out
    }

    private fun sq(v: Float) = v * v

    private fun spread(err: Array<FloatArray>, i: Int, w: Int, h: Int, e: FloatArray) {
        val x = i % w
        val y = i / w
        fun add(dx: Int, dy: Int, f: Float) {
            val nx = x + dx
            val ny = y + dy
            if (nx in 0 until w && ny < h) for (ch in 0..2) err[ch][ny * w + nx] += e[ch] * f
        }
        add(1, 0, 7 / 16f); add(-1, 1, 3 / 16f); add(0, 1, 5 / 16f); add(1, 1, 1 / 16f)
    }

    /** Median cut: split the widest box at its median until there are maxColors boxes; each gives its mean. */
    private fun buildPalette(pixels: IntArray): List<Int> {
        val boxes = mutableListOf(pixels.map { it and 0xFFFFFF }.distinct().toMutableList())
        while (boxes.size < maxColors) {
            val box = boxes.filter { it.size > 1 }.maxByOrNull { range(it).second } ?: break
            val channel = range(box).first
            box.sortBy { (it shr (16 - 8 * channel)) and 0xFF }
            boxes.remove(box)
            boxes.add(box.subList(0, box.size / 2).toMutableList())
            boxes.add(box.subList(box.size / 2, box.size).toMutableList())
        }
        return boxes.map { box ->
            val n = box.size
            Color.rgb(box.sumOf { (it shr 16) and 0xFF } / n, box.sumOf { (it shr 8) and 0xFF } / n, box.sumOf { it and 0xFF } / n)
        }
    }

    /** The channel (0 red, 1 green, 2 blue) with the widest spread in the box, and that spread. */
    private fun range(box: List<Int>): Pair<Int, Int> = (0..2).map { ch ->
        val values = box.map { (it shr (16 - 8 * ch)) and 0xFF }
        ch to (values.max() - values.min())
    }.maxBy { it.second }
}
