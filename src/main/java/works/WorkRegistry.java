package works;

import java.util.LinkedHashSet;

/** The colouring works opened in this process; the last one registered is the one being edited. */
public final class WorkRegistry {
    public static String current;
    public static final LinkedHashSet<String> opened = new LinkedHashSet<>();

    private WorkRegistry() {
    }

    /**
     * Registering an already opened work makes it current without a duplicate and without moving
     * it in the set's order.
     */
    public static synchronized void register(String workId) {
        current = workId;
        opened.add(workId);
    }
}
