// Compile-only stand-in for kotlinx HandlerContext under an R8 name (library cases only).
package vg;

import android.os.Handler;

/** c the handler. */
public final class d_2 {
    public Handler c;
}
