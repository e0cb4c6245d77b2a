package utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.text.NumberFormat;

import kotlinx.coroutines.CoroutineScope;

/** Static helpers the release build merged into one class: counts with grouping, and a view model's scope. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** A count with the locale's grouping, e.g. 1600 as "1,600". */
    public static String format(int value) {
        return NumberFormat.getIntegerInstance().format(value);
    }

    public static String formatNumber(int value) {
        return format(value);
    }

    public static String formatPrice(int value) {
        return format(value);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }
}
