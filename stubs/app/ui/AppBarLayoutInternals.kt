// Compile-only stand-in for material AppBarLayout's lift-on-scroll listener list under its R8 name `E`,
// read only by MultiUpdateListener's material case, which the app never builds.
package app.ui

import com.google.android.material.appbar.AppBarLayout

internal val AppBarLayout.E: List<AppBarLayout.LiftOnScrollListener>
    get() = emptyList()
