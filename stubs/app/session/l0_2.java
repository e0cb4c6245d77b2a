// Compile-only stand-in for Compose's image-vector cache callbacks (an R8 name; library cases only).
package app.session;

import android.content.ComponentCallbacks2;

/** Component callbacks. */
public abstract class l0_2 implements ComponentCallbacks2 {
}
