/*
 * Wraps one object and hands it back through a(). The no-arg constructor picks the wrapped object
 * by platform level, while the other constructors wrap a given value.
 */
package activity.result;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import k2.AccessibilityNodeInfoCompat;
import k2.m_2;
import k2.n_2;

import sc.f_2;

public class CompatWrapper implements f_2 {
    public final Object impl;

    public CompatWrapper() {
        // API 26 and above get an n_2, older levels an m_2; both receive this wrapper.
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new n_2(this);
        } else {
            this.impl = new m_2(this);
        }
    }

    public CompatWrapper(Object obj) {
        this.impl = obj;
    }

    /**
     * Wraps a platform CollectionInfo built with hierarchical set to false.
     */
    public static CompatWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new CompatWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    @Override
    public Object a() {
        return this.impl;
    }

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
