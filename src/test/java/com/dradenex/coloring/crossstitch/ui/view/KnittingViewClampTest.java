package com.dradenex.coloring.crossstitch.ui.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pattern's pan limits: a small pattern stays inside the view, a large one may move until its edge reaches the middle. */
public class KnittingViewClampTest {
    @Test
    public void keepsSmallPatternInsideAndLargePatternPastTheMiddle() {
        // clampOffset returns the shift that brings the offset back into range; a 50 pattern in a
        // 100 view may sit anywhere in [0, 50].
        assertEquals(10f, KnittingView.clampOffset(-10f, 100f, 50f), 0f);
        assertEquals(-10f, KnittingView.clampOffset(60f, 100f, 50f), 0f);
        // A 300 pattern in a 100 view may move within [-250, 50], so either edge can reach the
        // middle at 50.
        assertEquals(0f, KnittingView.clampOffset(-200f, 100f, 300f), 0f);
        assertEquals(-30f, KnittingView.clampOffset(80f, 100f, 300f), 0f);
        assertEquals(50f, KnittingView.clampOffset(-300f, 100f, 300f), 0f);
    }
}
