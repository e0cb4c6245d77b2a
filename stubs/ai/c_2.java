// Stand-in for the showcase GuideView library's builder, under its R8 name (not served here).
package ai;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import showcaseviewlib.GuideListener;
import showcaseviewlib.GuideView;

/** Builds a GuideView from the fields the app sets. */
public final class c_2 {
    private final Activity activity;
    /** The target view. */
    public View a;
    /** The title. */
    public String b;
    /** The message. */
    public String c;
    /** Gravity, dismiss type and pointer type; the stand-in centres its box and dismisses on any tap. */
    public int d;
    public int e;
    public int f;
    /** The title's typeface. */
    public Typeface h;
    /** Told when the guide is dismissed. */
    public GuideListener i;
    /** The title's and the message's text sizes, in sp. */
    public int j;
    public int k;
    /** Further style values the stand-in does not use. */
    public int l;
    public boolean m;
    /** The guide's id. */
    public String n;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public GuideView a() {
        GuideView guide = new GuideView(activity, this.a, b, c, h, j > 0 ? j : 16, k > 0 ? k : 14, i);
        guide.id = n;
        return guide;
    }
}
