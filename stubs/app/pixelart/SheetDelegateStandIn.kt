// Compile-only stand-in for material SideSheetBehavior internals under their R8 names (`a` the sheet
// delegate, its `e` the sheet edge), read only by MultiUpdateListener's material case, which the app never builds.
package app.pixelart

import com.google.android.material.sidesheet.SideSheetBehavior

/** The sheet delegate's edge: 0 for a right sheet. */
internal class SheetDelegateStandIn(@JvmField val e: Int)

/**
 * Always edge 0, a right sheet, whereas material's delegate for a left sheet gives 1.
 */
internal val SideSheetBehavior<*>.a: SheetDelegateStandIn
    get() = SheetDelegateStandIn(0)
