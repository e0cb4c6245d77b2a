package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout_course_view: the fill-in animation and its two lines of text. */
public final class CourseViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView textView;

    public CourseViewBinding(LinearLayout root, LottieAnimationView animationView, TextView titleView, TextView textView, int kind) {
        this.root = root;
        this.animationView = animationView;
        this.titleView = titleView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
