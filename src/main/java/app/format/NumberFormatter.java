/*
 * The three named formatters all delegate to format, and both scope helpers return AndroidX's
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package app.format;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.text.NumberFormat;

import kotlinx.coroutines.CoroutineScope;

/** Counts and prices as the screens show them (grouped digits), and the view models' coroutine scope. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int value) {
        // Gets the default locale's integer formatter on every call, so 12345 becomes 12,345 under
        // an English locale.
        return NumberFormat.getIntegerInstance().format(value);
    }

    public static String formatNumber(int value) {
        return format(value);
    }

    public static String formatPrice(int value) {
        return format(value);
    }

    public static String formatCount(int value) {
        return format(value);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }
}
