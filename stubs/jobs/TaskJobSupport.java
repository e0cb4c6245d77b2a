// Compile-only stand-in for kotlinx JobSupport (library cases only).
package jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** parentHandleUpdater reads the parent handle. */
public abstract class TaskJobSupport implements TaskJob {
    public volatile Object parentHandle;
    public static final AtomicReferenceFieldUpdater<TaskJobSupport, Object> parentHandleUpdater =
            AtomicReferenceFieldUpdater.newUpdater(TaskJobSupport.class, Object.class, "parentHandle");
}
