// Compile-only stand-in for navigation-common's NavGraph/NavDestination companion helpers under another name.
package destinations;

import android.content.Context;
import android.content.res.Resources;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/** The start destination of a graph, and a readable name for a destination id. */
public final class DestinationUtils {
    private DestinationUtils() {
    }

    public static NavDestination findStartDestination(NavGraph graph) {
        return NavGraph.findStartDestination(graph);
    }

    public static String getDisplayName(int id, Context context) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
