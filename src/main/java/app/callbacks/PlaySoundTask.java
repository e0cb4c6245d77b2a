/*
 * A coroutine body that plays one sound through the knitting activity's SoundPool. create builds a
 * new task that carries the same activity, sound key and loop count for a new continuation. invoke
 * creates that task and runs invokeSuspend at once with Unit. Playback does not suspend, so the
 * body finishes in a single step.
 */
package app.callbacks;

import android.media.SoundPool;

import com.dradenex.coloring.crossstitch.KnittingActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class PlaySoundTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * This is passed to SoundPool.play as its loop count: 0 plays once and -1 loops until stopped.
     */
    public final int loop;

    /**
     * This is a key into the activity's soundIds map, which is translated into the SoundPool's own
     * id before playing.
     */
    public final int soundId;

    public final KnittingActivity activity;

    public PlaySoundTask(KnittingActivity knittingActivity, int i, int i2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = knittingActivity;
        this.soundId = i;
        this.loop = i2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.soundId;
        int i2 = this.loop;
        return new PlaySoundTask(this.activity, i, i2, continuation);
    }

    @Override // kg.e_2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaySoundTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before the sound is played.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = activity.soundPool;
        Intrinsics.checkNotNull(soundPool);
        HashMap hashMap = activity.soundIds;
        Intrinsics.checkNotNull(hashMap);
        // Each of the pool, the map and the entry for this key must be present; a missing one
        // throws NullPointerException instead of skipping playback. The sound plays at full volume
        // on both channels, with priority 1 and a normal rate of 1.0.
        Object obj2 = hashMap.get(new Integer(this.soundId));
        Intrinsics.checkNotNull(obj2);
        soundPool.play(((Number) obj2).intValue(), 1.0f, 1.0f, 1, this.loop, 1.0f);
        return kotlin.Unit.INSTANCE;
    }
}
