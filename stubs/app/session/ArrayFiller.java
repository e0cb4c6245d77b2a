// Compile-only stand-in for the stdlib's CombinedContext.writeReplace fold lambda (library code).
package app.session;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** Kind 2: puts each element into the array at the next index. */
public final class ArrayFiller implements Function2<Object, Object, Object> {
    private final Object[] elements;
    private final Ref.IntRef index;

    public ArrayFiller(int kind, Object[] elements, Ref.IntRef index) {
        this.elements = elements;
        this.index = index;
    }

    @Override
    public Object invoke(Object unit, Object element) {
        elements[index.element++] = element;
        return kotlin.Unit.INSTANCE;
    }
}
