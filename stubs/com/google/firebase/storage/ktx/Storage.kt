// Stand-in for Firebase Storage ktx (not served here).
@file:JvmName("StorageKt")
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The storage of the default app. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
