/*
 * Pairs a ColoringActivity with a TemplateEntry, so a load failure can be tied back to that
 * template and screen.
 */
package app.callback;

import com.dradenex.coloring.editor.ColoringActivity;
import templates.TemplateEntry;
import progress.LoadFailureListener;

public final class LoadFailureHandler implements LoadFailureListener {
    public final ColoringActivity activity;
    public final TemplateEntry file;

    public LoadFailureHandler(ColoringActivity activity, TemplateEntry file) {
        this.activity = activity;
        this.file = file;
    }
}
