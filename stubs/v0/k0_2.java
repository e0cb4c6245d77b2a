// Compile-only stand-in for a merged Compose lambda under an R8 name (library cases only).
package v0;

import kotlin.jvm.functions.Function1;

/** Kinds 4 and 5 of the typeface resolver. */
public final class k0_2 implements Function1<Object, Object> {
    public k0_2(int kind, Object a, Object b) {
    }

    @Override
    public Object invoke(Object value) {
        return null;
    }
}
