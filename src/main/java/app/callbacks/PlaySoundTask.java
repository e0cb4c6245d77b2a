package app.callbacks;

import android.media.SoundPool;

import com.dradenex.coloring.crossstitch.KnittingActivity;

import java.util.HashMap;

public final class PlaySoundTask extends eg.i_2 implements kg.e_2 {

    public final int loop;

    public final int soundId;

    public final KnittingActivity activity;

    public PlaySoundTask(KnittingActivity knittingActivity, int i, int i2, cg.f_2 continuation) {
        super(2, continuation);
        this.activity = knittingActivity;
        this.soundId = i;
        this.loop = i2;
    }

    @Override
    public final cg.f_2 create(Object obj, cg.f_2 continuation) {
        int i = this.soundId;
        int i2 = this.loop;
        return new PlaySoundTask(this.activity, i, i2, continuation);
    }

    @Override // kg.e_2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaySoundTask) create((ug.c0_2) obj, (cg.f_2) obj2)).invokeSuspend(yf.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dg.a_2 coroutineSingletons = dg.a_2.COROUTINE_SUSPENDED;
        mf.h_2.J(obj);
        SoundPool soundPool = activity.soundPool;
        qe.b_2.j(soundPool);
        HashMap hashMap = activity.soundIds;
        qe.b_2.j(hashMap);
        Object obj2 = hashMap.get(new Integer(this.soundId));
        qe.b_2.j(obj2);
        soundPool.play(((Number) obj2).intValue(), 1.0f, 1.0f, 1, this.loop, 1.0f);
        return yf.r_2.a;
    }
}
