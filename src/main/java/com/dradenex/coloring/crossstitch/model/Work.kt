/*
 * Work holds one stitching project as a Firebase record, keeping per-cell state as text-encoded
 * strings. Excluded properties turn those strings into arrays and back: boolean maps go through
 * ColorMapCodec, and error data through GZIP, both via toBytes and toText. Progress and remaining
 * counts come from width*height and the decoded data map. Path helpers sort picPath by its scheme
 * prefix.
 */
package com.dradenex.coloring.crossstitch.model

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import codec.ColorMapCodec
import encoding.toBytes
import encoding.toText

@IgnoreExtraProperties
data class Work(
	var wid: Int? = null,
	var picPath: String = "",
	var knittingPath: String? = null,
	var data: String? = null,
	var errorData: String? = null,
	var lockData: String? = null,
    var paintData: String? = null,
	var finished: Boolean = false,
	var createTime: Long = 0L,
	var modifyTime: Long = 0L,
	var width: Int = 0,
	var height: Int = 0,
	var colorCount: Int = 0,
	var pattern: Int = 0,
	var shared: Boolean = false,
	var networkSrcPic: String? = null,
	var sharedVideo: Boolean = false,
	var autoPan: Int = 0,
	var initLuckyPoints: Int = 0,
	var drawLuckyPoints: Int = 0,
	var collectCards: Int = 0,
    var paintings: Int = 0,
	var srcMd5: String? = null
) {

	@get:Exclude
	@set:Exclude
	var booleanArrayData: BooleanArray?
		get() = data?.run {
			// copyOf pads with false or truncates, so 90 decoded cells on a 10x10 work become 100,
			// with the last 10 false.
			ColorMapCodec.decodeBooleans(toBytes())
					.let { if (it.size == width * height) it else it.copyOf(width * height) }
		}
		set(value) {
			// Assigning null leaves the stored string unchanged rather than clearing it.
			if (value != null) {
				data = ColorMapCodec.encodeBooleans(value).toText()
			}
		}

	@get:Exclude
	@set:Exclude
	var booleanArrayLockData: BooleanArray?
		get() = lockData?.run {
			// Unlike booleanArrayData, this array is not resized to width*height.
			ColorMapCodec.decodeBooleans(toBytes())
		}
		set(value) {
			if (value != null) {
				lockData = ColorMapCodec.encodeBooleans(value).toText()
			}
		}

    @get:Exclude
    @set:Exclude
    var booleanArrayPaintData: BooleanArray?
        get() = paintData?.run {
            ColorMapCodec.decodeBooleans(toBytes())
        }
        set(value) {
            if (value != null) {
                paintData = ColorMapCodec.encodeBooleans(value).toText()
            }
        }

	@get:Exclude
	@set:Exclude
	var byteArrayErrorData: ByteArray?
		get() = errorData?.run {
			val i = GZIPInputStream(ByteArrayInputStream(toBytes()))
			val o = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, i.available()))
			i.copyTo(o)
			o.toByteArray()
		}
		set(value) {
			if (value != null) {
				val arrayOut = ByteArrayOutputStream()
				val o = GZIPOutputStream(arrayOut)
				o.write(value)
				// close must come before toByteArray so the GZIP trailer is written; otherwise the
				// stored bytes are incomplete.
				o.close()
				errorData = arrayOut.toByteArray().toText()
			}
		}

	/**
	 * A byte of -1 means no error at that cell; null data counts as 0.
	 */
	@Exclude
	fun getErrorNum(data: ByteArray?): Int = data?.count { it != (-1).toByte() } ?: 0

	@Exclude
	fun getRemainNum(data: BooleanArray?): Int = width * height - (data?.count { it } ?: 0)

	@get:Exclude
	val picName: String
		get() = picPath.run {
			// For "a/b.png" this gives "b.png"; with no separator it gives the whole path.
			with(lastIndexOf(File.separatorChar)) {
				if (this < 0) picPath
				else picPath.substring(plus(1))
			}
		}

	fun uuidOnFirebase() = "wid_$createTime"

	fun useLocalSrcPath(): Boolean {
		return picPath.startsWith("file://", true) &&
				!picPath.startsWith("file:///android_asset/", true)
	}

	fun useFirebaseSrcPath(): Boolean {
		return picPath.startsWith("gs://", true)
	}

	fun firebaseSrcPath(): String {
		return picPath.substring(5)
	}

	@Exclude
	fun getProgress(): Int = (width * height - getRemainNum(booleanArrayData)) * 100 /
			(width * height)

	fun finishedAndFileReady(): Boolean {
		return finished && knittingPath != null
	}

	@get:Exclude
	val relativePicPath: String
		get() = if (picPath.startsWith("file:///android_asset/", true)) {
			picPath.substring("file:///android_asset/".length)
		} else {
			picPath
		}
}
