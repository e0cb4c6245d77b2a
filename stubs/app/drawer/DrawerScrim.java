// Compile-only stand-in for DrawerLayout's default scrim colour holder (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package app.drawer;

/** baseColor. */
public final class DrawerScrim {
    public static int baseColor = 0x99000000;
}
