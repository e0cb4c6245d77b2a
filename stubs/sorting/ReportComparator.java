// Compile-only stand-in for a merged Facebook SDK comparator (lorrarel).
package sorting;

import java.util.Comparator;

/** Orders reports. */
public final class ReportComparator implements Comparator<Object> {
    public ReportComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
