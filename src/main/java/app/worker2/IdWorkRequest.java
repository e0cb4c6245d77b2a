package app.worker2;

import java.util.Set;
import java.util.UUID;

/**
 * A work request made from an id, a work spec and a set of tags.
 */

public final class IdWorkRequest extends BaseWorkRequest {
    /**
     * Forwards the id, work spec and tags unchanged to the base request.
     */
    public IdWorkRequest(UUID id,
                  y4.q_2 workSpec,
                  Set<String> tags) {
        super(id, workSpec, tags);
    }

}
