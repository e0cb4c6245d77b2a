package app.spring

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/** Springs a view's vertical offset back to 0 with the given force and start velocity. */
class ViewSpring(private val view: View) {
    val force = SpringForce(0f)
    var startVelocity = 0f

    fun start() {
        SpringAnimation(view, DynamicAnimation.TRANSLATION_Y).setSpring(force).setStartVelocity(startVelocity).start()
    }
}
