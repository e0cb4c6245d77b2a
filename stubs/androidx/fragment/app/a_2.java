// Stand-in for BackStackRecord under its R8 name (package-private in AndroidX): h = doAddOp, e = commitInternal,
// handed on to a public FragmentTransaction.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); the app only adds (opcmd 1). */
    public void h(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // opcmd is ignored here, unlike BackStackRecord.doAddOp, which acts on it.
        transaction.add(containerViewId, fragment, tag);
    }

    /** commitInternal(allowStateLoss). */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
