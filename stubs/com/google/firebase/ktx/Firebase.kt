// Stand-in for Firebase common ktx (not served here).
package com.google.firebase.ktx

/** The receiver of the Kotlin accessors such as `Firebase.database` and `Firebase.analytics`. */
object Firebase
