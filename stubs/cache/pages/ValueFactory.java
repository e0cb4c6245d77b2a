// Stands in for Play services' TaskUtil under the name the appset copy uses; hands on to the real one.
// createDefault: compile-only, Material's default edge treatment (the dead kind 3 of ActivityPreviewBinding).
package cache.pages;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** resolveTask sets the task's result, or its failure from the status. */
public final class ValueFactory {
    public static <T> void resolveTask(Status status, T result, TaskCompletionSource<T> task) {
        TaskUtil.setResultOrApiException(status, result, task);
    }

    public static values.ValueRef createDefault() {
        return new values.ValueRef();
    }
}
