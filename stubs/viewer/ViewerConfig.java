// Stand-in for the Mojito image viewer's activity configuration, under the name the app uses (Mojito is not served here).
package viewer;

import java.util.HashMap;
import java.util.List;

/** The configuration ImageMojitoActivity shows, with an id of its own. */
public final class ViewerConfig {
    private static int lastId;

    public final int id;
    public final List<String> images;
    public final List<String> targetImages;
    public final List<?> originImages;
    public final int position;
    public final int headerSize;
    public final int footerSize;
    public final boolean autoLoadTarget;
    public final HashMap<?, ?> extras;

    public ViewerConfig(List<String> images, List<String> targetImages, List<?> originImages, int position,
            int headerSize, int footerSize, boolean autoLoadTarget, HashMap<?, ?> extras) {
        synchronized (ViewerConfig.class) {
            this.id = ++lastId;
        }
        this.images = images;
        this.targetImages = targetImages;
        this.originImages = originImages;
        this.position = position;
        this.headerSize = headerSize;
        this.footerSize = footerSize;
        this.autoLoadTarget = autoLoadTarget;
        this.extras = extras;
    }
}
