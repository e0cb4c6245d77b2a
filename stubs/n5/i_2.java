// Stands in for an R8 name of Coil's ImageRequest.Builder (data, target, placeholder/error/fallback); builds the real request.
package n5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.request.ImageRequest;

/** Builder of an image request: c data, D/E placeholder, F/G error, H/I fallback (resource or drawable). */
public final class i_2 {
    private final Context context;
    private ImageView target;
    public Object c;
    public int D;
    public Drawable E;
    public int F;
    public Drawable G;
    public int H;
    public Drawable I;

    public i_2(Context context) {
        this.context = context;
    }

    public void d(ImageView view) {
        target = view;
    }

    public k_2 a() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(c);
        if (target != null) builder.target(target);
        if (E != null) builder.placeholder(E); else if (D != 0) builder.placeholder(D);
        if (G != null) builder.error(G); else if (F != 0) builder.error(F);
        if (I != null) builder.fallback(I); else if (H != 0) builder.fallback(H);
        return new k_2(builder.build());
    }
}
