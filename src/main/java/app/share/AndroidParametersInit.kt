package app.share

import com.google.firebase.dynamiclinks.DynamicLink

/** The invite link's Android parameters: the package alone, any installed version opens it. */
object AndroidParametersInit : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {
    }
}
