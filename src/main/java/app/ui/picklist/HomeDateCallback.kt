/*
 * Ignores zero or negative millis, then launches an OpenDayCounter with the raw UTC value on the
 * home view model's scope using the default dispatcher.
 */
package app.ui.picklist

import androidx.lifecycle.viewModelScope
import com.dradenex.coloring.crossstitch.ui.home.HomeFragment
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeDateCallback(private val fragment: HomeFragment) : Function1<Long, Unit> {
    override fun invoke(utcDateMillis: Long) {
        if (utcDateMillis <= 0) return
        // Day index of the picked date in local time
        val localDay = (utcDateMillis + TimeZone.getDefault().rawOffset) / 86_400_000L
        val homeViewModel = fragment.viewModel.value
        homeViewModel.viewModelScope.launch(Dispatchers.Default) {
            OpenDayCounter(homeViewModel, utcDateMillis, null).invoke(this, null)
        }
    }
}
