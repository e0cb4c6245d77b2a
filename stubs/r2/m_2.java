// Stands in for androidx.databinding.ViewDataBinding under its R8 name: each short member hands on to the real one.
package r2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/** The generated bindings' base: the runtime ViewDataBinding seen through the release build's short names. */
public abstract class m_2 extends ViewDataBinding {
    /** The build SDK level (getBuildSdkInt). */
    public static final int m = ViewDataBinding.getBuildSdkInt();
    /** The binding's root view (mRoot). */
    public final View e;

    protected m_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        e = root;
    }

    /** executeBindings. */
    public abstract void b();

    /** hasPendingBindings. */
    public abstract boolean d();

    /** onFieldChange, with the field id before the object. */
    public abstract boolean h(int localFieldId, int fieldId, Object object);

    @Override
    protected void executeBindings() {
        b();
    }

    @Override
    public boolean hasPendingBindings() {
        return d();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return h(localFieldId, fieldId, object);
    }

    // The release build dropped invalidateAll and setVariable: nothing calls them, no layout has a settable variable.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** notifyPropertyChanged. */
    public final void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** executePendingBindings. */
    public final void c() {
        executePendingBindings();
    }

    /** requestRebind. */
    public final void j() {
        requestRebind();
    }

    /** setLifecycleOwner. */
    public final void k(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    /** updateLiveDataRegistration. */
    public final boolean l(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** mapBindings without a component or included layouts. */
    public static Object[] g(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** inflateInternal. */
    public static <T extends ViewDataBinding> T e(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
