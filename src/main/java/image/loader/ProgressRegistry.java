package image.loader;

import java.util.HashMap;

/**
 * Static plain HashMaps shared by every instance, with no synchronization of their own.
 */
public final class ProgressRegistry implements TooltipHost {
        public static final HashMap targets = new HashMap();
        public static final HashMap progress = new HashMap();
    }
