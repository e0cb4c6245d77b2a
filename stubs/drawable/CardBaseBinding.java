// Compile-only stand-in for DrawableContainer.DrawableContainerState as AppCompat's state-list state extends it (library only).
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Shared state of a drawable container: its children and their state sets. */
public abstract class CardBaseBinding extends Drawable.ConstantState {
    public Drawable[] children = new Drawable[10];
    public int[][] stateSets;

    public CardBaseBinding(CardBaseBinding orig, Drawable owner, Resources res) {
        if (orig != null) {
            children = orig.children;
        }
    }

    /**
     * Always 0 here, while the framework ORs its own and its children's changing configurations.
     */
    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
