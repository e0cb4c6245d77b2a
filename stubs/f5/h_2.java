// Compile-only stand-in for Coil's DiskLruCache under an R8 name (library cases only).
package f5;

/** r has journal errors. */
public final class h_2 {
    public boolean r;
}
