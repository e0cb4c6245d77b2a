/*
 * Holds a content URI and whether changes to its descendants also count. Equality and hashing both
 * use these two fields, so equal triggers match in hash-based collections.
 */
package app.worker2

import android.net.Uri

class ContentUriTrigger(triggersForDescendants: Boolean, uri: Uri) {
	val triggersForDescendants: Boolean
	val uri: Uri

	init {
		this.triggersForDescendants = triggersForDescendants
		this.uri = uri
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ContentUriTrigger

		if (uri != other.uri) return false
		if (triggersForDescendants != other.triggersForDescendants) return false

		return true
	}

	override fun hashCode(): Int {
		var result = uri.hashCode()
		// Combines the URI hash with the flag hash so triggers that differ only in the descendant
		// flag usually hash apart, consistent with equals.
		result = 31 * result + triggersForDescendants.hashCode()
		return result
	}


}
