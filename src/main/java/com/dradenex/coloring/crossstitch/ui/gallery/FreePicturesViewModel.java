/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.dradenex.coloring.crossstitch.ui.gallery;

import androidx.lifecycle.ViewModel;

public final class FreePicturesViewModel extends ViewModel {
}
