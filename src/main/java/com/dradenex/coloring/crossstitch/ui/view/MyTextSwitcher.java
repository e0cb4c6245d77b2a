/*
 * A TextSwitcher subclass with only a protected constructor that passes a null context.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.widget.TextSwitcher;

public class MyTextSwitcher extends TextSwitcher {

    protected MyTextSwitcher() {
        super(null);
    }
}
