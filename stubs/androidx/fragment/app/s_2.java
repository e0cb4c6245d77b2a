// Stand-in for DialogFragment under its R8 name: the real DialogFragment plus the short names the app calls
// (q = show, n / dismissInternal = the private dismissInternal, reached through dismiss()/dismissAllowingStateLoss()).
package androidx.fragment.app;

public abstract class s_2 extends DialogFragment {
    public void q(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void n(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    /**
     * fromOnDismiss is ignored here, unlike DialogFragment's.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
