/*
 * Coroutine body that counts the distinct days the app is opened. It compares today's day number
 * with the stored last-open day. When a new day has begun, it raises open_days in both the game
 * state repository and the cross_stitch preferences. It always records today as the last-open day,
 * and if either stored value is missing it first resets the count to zero. invoke builds a fresh
 * copy through create and runs it at once.
 */
package app.ui.picklist;

import android.content.SharedPreferences;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.ui.home.HomeViewModel;


import app.sync3.GameStateRepository;
import kotlin.ResultKt;

public final class OpenDayCounter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final long time;

    public OpenDayCounter(HomeViewModel homeViewModel, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.time = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenDayCounter(this.viewModel, this.time, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend to the end on the fresh copy and returns Unit, since the body never
        // suspends.
        OpenDayCounter openDayCounter = (OpenDayCounter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        openDayCounter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        Integer stateValue = homeViewModel.gameStateRepository.getStateValue("last_open_date");
        GameStateRepository repository = homeViewModel.gameStateRepository;
        Integer stateValue2 = repository.getStateValue("open_days");
        long time = this.time;
        if (stateValue2 != null && stateValue != null) {
            // dates are stored as whole days since the epoch
            if ((int) (time / 86400000) - stateValue.intValue() > 0) {
                // Reached only when today is later than the stored day, so several opens on one
                // day count once. For example, 1,728,000,000,000 ms is day 20000, and a stored
                // 19999 raises open_days from 5 to 6. A clock set back gives a negative difference
                // and no change.
                int days = stateValue2.intValue() + 1;
                repository.store.replaceValue(days, "open_days");
                KnittingApp instance = KnittingApp.instance;
                KnittingApp app = KnittingApp.getInstance();
                int newDays = stateValue2.intValue() + 1;
                // commit writes synchronously, so the preference matches the repository value
                // before the method goes on.
                SharedPreferences.Editor editor = app.getSharedPreferences("cross_stitch", 0).edit();
                editor.putInt("open_days", newDays);
                editor.commit();
            }
        } else {
            // If either value has not been stored yet, the count is reset to 0 instead of being
            // incremented.
            repository.store.replaceValue(0, "open_days");
            KnittingApp instance = KnittingApp.instance;
            SharedPreferences.Editor editor = KnittingApp.getInstance().getSharedPreferences("cross_stitch", 0).edit();
            editor.putInt("open_days", 0);
            editor.commit();
        }
        // Stored in every branch, so the next run compares against this day.
        int today = (int) (time / 86400000);
        repository.store.replaceValue(today, "last_open_date");
        return kotlin.Unit.INSTANCE;
    }
}
