package image.loader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static maps shared by every instance. Downloads update them from their own threads, so they are
 * concurrent maps.
 */
public final class ProgressRegistry implements TooltipHost {
        public static final ConcurrentHashMap targets = new ConcurrentHashMap();
        public static final ConcurrentHashMap progress = new ConcurrentHashMap();
    }
