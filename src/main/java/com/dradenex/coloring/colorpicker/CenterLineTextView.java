/*
 * A text view whose onDraw first lets AppCompatTextView draw the text; its only constructor is
 * protected.
 */
package com.dradenex.coloring.colorpicker;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterLineTextView extends AppCompatTextView {

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }

    protected CenterLineTextView() {
        super(null, null);
    }
}
