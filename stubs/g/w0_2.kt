// Compile-only stand-in for okio's internal EocdRecord (zip end-of-central-directory record).
package g

/** Entry count [a], central directory offset [b], comment length [c]. */
class w0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Int)
