// Stand-in for Hilt's ApplicationContextModule, under its R8 name: holds the application context.
package if_;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
