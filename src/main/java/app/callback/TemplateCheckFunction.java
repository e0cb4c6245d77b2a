/*
 * Keeps a reference to one ColoringActivity, set once at construction.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;

public final class TemplateCheckFunction {
    public final ColoringActivity activity;

    public TemplateCheckFunction(ColoringActivity activity) {
        this.activity = activity;
    }
}
