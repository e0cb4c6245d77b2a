package app.callbacks;

import com.dradenex.coloring.crossstitch.KnittingActivity;

public final class ActivityContinuation extends eg.c_2 {
    public KnittingActivity host;

    public String firstArg;
    public String secondArg;
    public Object result;
    public int state;
    public final KnittingActivity activity;

    public ActivityContinuation(KnittingActivity knittingActivity, cg.f_2 continuation) {
        super(continuation);
        this.activity = knittingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return KnittingActivity.addCommunityFavorite(this.activity, null, null, this);
    }
}
