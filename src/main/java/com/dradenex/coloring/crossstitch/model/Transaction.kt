/*
 * Records one change to a bean balance and maps its numeric type code to a string resource for
 * display.
 */
package com.dradenex.coloring.crossstitch.model

import com.dradenex.coloring.crossstitch.R

data class Transaction (
    var id : Int = 0,
    var beans: Int = 0,
    var balance: Int = 0,
    var type: Int = 0,
    var createTime: Long = 0
) {
    /**
     * Returns a resource id, not text, so callers must resolve it through a Context.
     */
    fun getTypeDescription(): Int {
        // Codes 1 to 17 each map to one label; any other value, including the default 0, falls
        // back to R.string.unknow.
        return when (type) {
            1 -> R.string.recharge
            2 -> R.string.rewarded
            3 -> R.string.purchase_album
            4 -> R.string.purchase_picture
            5 -> R.string.purchase_autopan
            6 -> R.string.purchase_lockcolor
            7 -> R.string.reward_finish
            8 -> R.string.reward_check_in
            9 -> R.string.reward_progress
            10 -> R.string.reward_first_time
            11 -> R.string.sync_from_backup
            12 -> R.string.purchase_paint
            13 -> R.string.lucky_wheel
            14 -> R.string.share_image
            15 -> R.string.share_video
            16 -> R.string.unpick
            17 -> R.string.collect_cards
            else -> R.string.unknow
        }
    }
}
