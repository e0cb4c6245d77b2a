/*
 * Calls addBeans on the game state repository with the fixed arguments 200 and 15.
 */
package app.share

import com.dradenex.coloring.crossstitch.activity.ShareViewModel

class ShareRewardUpdater(private val model: ShareViewModel) {
    suspend fun execute() {
        model.gameStateRepository.addBeans(200, 15)
    }
}
