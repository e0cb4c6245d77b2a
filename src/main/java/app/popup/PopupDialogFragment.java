package app.popup;

/** A dialog popped up over the current screen; its button closes it (DialogClickHandler action 10). */
public class PopupDialogFragment extends androidx.fragment.app.s_2 {
    public static final int INITIAL_STATE = 0;
}
