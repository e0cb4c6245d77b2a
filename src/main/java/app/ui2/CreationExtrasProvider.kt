/*
 * Supplies view-model creation extras from the fragment's host activity; both kinds return the
 * same defaults, and requireActivity throws when the fragment is detached.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
		val fragment: Fragment,
		val kind: Int)
	: () -> CreationExtras {

	override fun invoke(): CreationExtras = when (kind) {
		0 -> (fragment.requireActivity()).defaultViewModelCreationExtras
		else -> (fragment.requireActivity()).defaultViewModelCreationExtras
	}
}
