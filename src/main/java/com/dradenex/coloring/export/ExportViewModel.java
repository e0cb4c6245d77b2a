/*
 * Empty androidx ViewModel with no fields and no behaviour beyond its base class.
 */
package com.dradenex.coloring.export;

import androidx.lifecycle.ViewModel;

public final class ExportViewModel extends ViewModel {
    public ExportViewModel() {
        super();
    }
}
