package encoding

import android.util.Base64

/** Text form of a work's binary columns: Base64 without line breaks. */
fun ByteArray.toText(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/** Bytes back from [toText]'s text. */
fun String.toBytes(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
