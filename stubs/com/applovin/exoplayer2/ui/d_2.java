// Compile-only stand-in for ExoPlayer's StyledPlayerControlViewLayoutManager under an R8 name (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

/** b applies an animation frame. */
public final class d_2 {
    public static void b(d_2 manager, ValueAnimator animator) {
    }
}
