package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of a Lottie page with a title and a message: kind 0 the help dialog (dialog_help,
 * message before title), kind 1 the colouring course (layout_course_view, title before message).
 */
public final class CourseViewBinding {
    public final int kind;
    public final LinearLayout root;
    public final LottieAnimationView animation;
    public final TextView title;
    public final TextView message;

    public CourseViewBinding(LinearLayout root, LottieAnimationView animation, TextView first, TextView second, int kind) {
        this.kind = kind;
        this.root = root;
        this.animation = animation;
        // The two layouts place their text views in opposite order. Kind 0 takes the second as
        // title, so dialog_help's first view is the message.
        this.title = kind == 0 ? second : first;
        this.message = kind == 0 ? first : second;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
