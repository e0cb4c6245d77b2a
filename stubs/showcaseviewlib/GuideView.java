// Stand-in for the showcase library's GuideView (not served here).
package showcaseviewlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide over the whole screen: a dimmed layer with a title and a message; a tap anywhere
 * dismisses it and tells the listener. A guide with an id is shown once, ever (remembered in
 * the "showcase_guides" preferences).
 */
public class GuideView extends FrameLayout {
    /** Set by the app once its own animation for the guide has started. */
    public boolean P;
    /** The guide's id (the builder's n), or null. */
    public String id;
    private final Activity activity;
    private final View target;
    private final GuideListener listener;

    public GuideView(Activity activity, View target, String title, String message, Typeface titleTypeface,
            int titleSize, int messageSize, GuideListener listener) {
        super(activity);
        this.activity = activity;
        this.target = target;
        this.listener = listener;
        setBackgroundColor(0xB3000000);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTypeface(titleTypeface);
        titleView.setTextSize(titleSize);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextSize(messageSize);
        box.addView(titleView);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> dismiss());
    }

    /** Shows the guide over the activity. */
    public void d() {
        if (id != null) {
            SharedPreferences shown = activity.getSharedPreferences("showcase_guides", 0);
            if (shown.getBoolean(id, false)) return;
            shown.edit().putBoolean(id, true).apply();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(target);
            }
        }
    }
}
