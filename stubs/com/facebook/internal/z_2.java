// Compile-only stand-in for a merged Facebook SDK filename filter under an R8 name (lorrarel).
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/** Kind 5: the ANR report files. */
public final class z_2 implements FilenameFilter {
    public z_2(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("anr_log_");
    }
}
