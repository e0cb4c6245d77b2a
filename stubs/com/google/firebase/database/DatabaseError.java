// Stand-in for Firebase Realtime Database DatabaseError (not served here).
package com.google.firebase.database;

/** Why a listener was cancelled; the local tree never cancels one. */
public class DatabaseError {
}
