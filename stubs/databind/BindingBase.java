// Stands in for androidx.databinding.ViewDataBinding (r2.m_2) under the name some generated bindings extend.
package databind;

import android.util.SparseIntArray;
import android.view.View;

/** r2.m_2 for the bindings that spell its members out: executeBindings, hasPendingBindings, onFieldChange, mapBindings. */
public abstract class BindingBase extends r2.m_2 {
    public static final int SDK_INT = m;

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public abstract void executeBindings();

    @Override
    public abstract boolean hasPendingBindings();

    /** onFieldChange, with the field id before the object. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    public final void b() {
        executeBindings();
    }

    @Override
    public final boolean d() {
        return hasPendingBindings();
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return g(root, numBindings, viewsWithIds);
    }
}
