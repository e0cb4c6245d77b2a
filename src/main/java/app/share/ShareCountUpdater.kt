/*
 * Calls addBeans on the game state repository with the fixed arguments 100 and 14.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.ShareViewModel

class ShareCountUpdater(private val model: ShareViewModel) {
    suspend fun execute() {
        model.gameStateRepository.addBeans(100, 14)
    }
}
