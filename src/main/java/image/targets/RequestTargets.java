package image.targets;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestTargets {
    /**
     * Concurrent map, so null keys and values are rejected, as in ProgressRegistry's maps.
     */
    public static final ConcurrentHashMap targets = new ConcurrentHashMap();
}
