package codec

/** Packs a work's per-cell flags eight to a byte (first cell in the highest bit) and back. */
object ColorMapCodec {
    fun encodeBooleans(values: BooleanArray): ByteArray {
        val bytes = ByteArray((values.size + 7) / 8)
        for (i in values.indices) {
            if (values[i]) bytes[i / 8] = (bytes[i / 8].toInt() or (0x80 ushr (i % 8))).toByte()
        }
        return bytes
    }

    fun decodeBooleans(bytes: ByteArray): BooleanArray =
        BooleanArray(bytes.size * 8) { i -> bytes[i / 8].toInt() and (0x80 ushr (i % 8)) != 0 }
}
