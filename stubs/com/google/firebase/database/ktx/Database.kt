// Stand-in for Firebase Realtime Database ktx (not served here).
@file:JvmName("DatabaseKt")
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The database of the default app. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
