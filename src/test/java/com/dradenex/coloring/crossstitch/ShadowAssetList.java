package com.dradenex.coloring.crossstitch;

import android.content.res.AssetManager;

import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * The host's asset listing: Robolectric's AssetManager.list(dir) gives every file below dir with its relative path,
 * where a device gives the names directly in dir (files and folders); this folds the paths to those names.
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    /**
     * Replaces only the listing; every other AssetManager call behaves as in
     * ShadowArscAssetManager14.
     */
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws java.io.IOException {
        // LinkedHashSet keeps the first-seen order and drops repeats, so a folder holding many
        // files is listed once.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
            // "easter/p01.jpg" listed under "festival" becomes "easter"; a plain file name is kept
            // as it is.
            int slash = name.indexOf('/');
            names.add(slash < 0 ? name : name.substring(0, slash));
        }
        return names.toArray(new String[0]);
    }
}
