/*
 * Abstract View base that satisfies b_2 by creating one l_2 for itself on the first b() call and
 * handing every b() call to that same object afterwards.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hf.l_2;

import jf.b_2;

public abstract class Hilt_KnittingView extends View implements b_2 {
    public l_2 componentManager;
    public boolean injected;

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            this.componentManager = new l_2(this);
        }
        return this.componentManager.b();
    }

    public Hilt_KnittingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
