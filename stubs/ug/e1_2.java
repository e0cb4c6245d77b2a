// Compile-only stand-in for kotlinx Job under an R8 name (library cases only).
package ug;

import java.util.concurrent.CancellationException;

/** b cancel. */
public interface e1_2 {
    void b(CancellationException cause);
}
