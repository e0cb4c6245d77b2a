// Stand-in for Firebase Realtime Database ValueEventListener (not served here).
package com.google.firebase.database;

/** Hears the value of a location each time it changes. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
