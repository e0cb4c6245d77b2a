package y4;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dradenex.coloring.crossstitch.KnittingApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved palettes of one palette set: an index key "prefix" = "_name1_name2" and one key
 * "prefix_name" = "_color1_color2" per palette, in the "palettes" preferences.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final String prefix;

    /**
     * Every prefix shares the one "palettes" file, so only the prefix keeps palette sets apart.
     * KnittingApp.instance must be set before any store is made.
     */
    private PreferenceStore(String prefix) {
        this.preferences = KnittingApp.instance.getSharedPreferences("palettes", Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    /**
     * Each factory builds a new store; nothing is cached, and all of them read the same file.
     */
    public static PreferenceStore of(String prefix) {
        return new PreferenceStore(prefix);
    }

    public static PreferenceStore from(String prefix) {
        return of(prefix);
    }

    public static PreferenceStore get(String prefix) {
        return of(prefix);
    }

    public String getPrefix() {
        return prefix;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The palette names listed under the index key, or null when none was ever saved. */
    public List<String> getKeys(String indexKey) {
        String index = preferences.getString(indexKey, null);
        if (index == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        // "_red_blue" splits into "", "red" and "blue", and the empty leading piece is dropped. An
        // empty index gives an empty list, not null.
        for (String name : index.split("_")) {
            if (!TextUtils.isEmpty(name)) names.add(name);
        }
        return names;
    }

    public List<String> listKeys(String indexKey) {
        return getKeys(indexKey);
    }
}
