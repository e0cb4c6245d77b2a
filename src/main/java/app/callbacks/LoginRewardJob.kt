/*
 * Grants 200 beans with type 2, waits one second, then syncs game state and fetches the user's
 * works for the event's uid.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.MainViewModel
import app.ads.AdManager
import user.UserLiveEvent
import kotlinx.coroutines.delay

suspend fun loginReward(model: MainViewModel, request: UserLiveEvent) {
    AdManager.appContext().getSharedPreferences("cross_stitch", 0).getBoolean("login_rewarded", true)
    model.gameStateRepository.addBeans(200, 2)
    delay(1000L)
    val uid = request.uid
    model.gameStateRepository.syncStates(uid)
    model.knittingRepository.fetchUserWorks(uid)
}
