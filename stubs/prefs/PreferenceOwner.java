// Compile-only stand-in for an SDK preference store owner (library only).
package prefs;

import android.content.SharedPreferences;

/** Gives the preferences a value is kept in. */
public interface PreferenceOwner {
    SharedPreferences getPreferences();
}
