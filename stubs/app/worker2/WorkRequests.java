// Compile-only stand-ins for WorkManager's WorkRequest and its builder as the unused
// app.worker2.ClassWorkRequest and IdWorkRequest extend them.
package app.worker2;

import java.util.Set;
import java.util.UUID;

/** A request for the worker of the given class. */
abstract class BaseClassWorkRequest {
    BaseClassWorkRequest(@SuppressWarnings("rawtypes") Class workerClass) {
    }
}

/** A request with an id, a work spec and tags. */
abstract class BaseWorkRequest {
    BaseWorkRequest(UUID id, y4.q_2 workSpec, Set<String> tags) {
    }
}
