// Compile-only stand-in for dotsindicator's R8-merged pager (the ViewPager and ViewPager2 attachers'
// BaseDotsIndicator.Pager); reached only by ClickHandler2's indicator kinds, which the app never constructs.
package le;

/** A pager: [a] 0 for a ViewPager2, else a ViewPager, held in [c]. */
public class a_2 {
    public int a;
    public Object c;

    /** The page count. */
    public int a() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
