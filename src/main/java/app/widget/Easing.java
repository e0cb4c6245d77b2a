/*
 * Every instance is named "identity", which toString returns. EASING_NAMES lists four other curve
 * names.
 */
package app.widget;

public class Easing {
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public final String name;

    public Easing() {
        this.name = "identity";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
