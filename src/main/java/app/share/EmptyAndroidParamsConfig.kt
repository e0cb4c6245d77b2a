/*
 * Used as an Android-parameters builder block, it sets nothing and leaves the builder untouched.
 */
package app.share

import com.google.firebase.dynamiclinks.DynamicLink

object EmptyAndroidParamsConfig : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(p0: DynamicLink.AndroidParameters.Builder) {
    }
}
