/*
 * Saves sign dates to the local game state store and, when a user id is known, mirrors each one
 * under the user's states node in the remote tree. A positive expire date also adds beans.
 */
package app.ui.picklist

import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel

suspend fun syncSignDates(
    viewModel: HomeViewModel,
    startSignDate: Int,
    signDate: Int,
    expireDate: Int
) {
    val repository = viewModel.gameStateRepository
    // A negative start date leaves the stored start date untouched, while zero is still written.
    if (startSignDate >= 0) {
        repository.store.replaceValue(startSignDate, "start_sign_date_v2")
        val userId = KnittingApp.userId
        if (userId != null) {
            repository.rootRef
                .child("users")
                .child(userId)
                .child("states")
                .child("start_sign_date_v2")
                .setValue(startSignDate.toLong())
        }
    }

    repository.store.replaceValue(signDate, "sign_date_v2")
    val userId = KnittingApp.userId
    if (userId != null) {
        repository.rootRef
            .child("users")
            .child(userId)
            .child("states")
            .child("sign_date_v2")
            .setValue(signDate.toLong())
    }
    if (expireDate > 0) {
        repository.addBeans(expireDate, 8)
    }
}
