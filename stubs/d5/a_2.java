// Stands in for an R8 name of Coil's Coil.imageLoader(Context).
package d5;

import android.content.Context;

import coil.Coil;

/** Gives the app's image loader. */
public final class a_2 {
    private a_2() {
    }

    public static q_2 a(Context context) {
        return new q_2(Coil.imageLoader(context));
    }
}
