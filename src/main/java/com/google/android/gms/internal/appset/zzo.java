/*
 * Callback that completes a TaskCompletionSource. zzb wraps the two values read from information
 * into an AppSetIdInfo, or uses null when information is null, and passes status, result and task
 * to ValueFactory.resolveTask.
 */
package com.google.android.gms.internal.appset;

import cache.pages.ValueFactory;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp client, TaskCompletionSource task) {
        super();
        zza = task;
    }

    @Override
    public final void zzb(Status status, com.google.android.gms.appset.zzc information) {
        ValueFactory.resolveTask(status, information == null ? null : new AppSetIdInfo(information.zzb(), information.zza()), zza);
    }
}
