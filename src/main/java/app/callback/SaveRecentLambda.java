/*
 * Coroutine body that writes the view model's palette entries into shared preferences under the
 * store's prefix, or clears them when the list is empty. invoke builds a fresh copy through create
 * and runs it at once, and commit writes synchronously.
 */
package app.callback;

import android.content.SharedPreferences;

import com.dradenex.coloring.editor.ColoringViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.ui2.PaletteEntry;
import y4.PreferenceStore;

import java.util.Iterator;
import java.util.List;

public final class SaveRecentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColoringViewModel model;

    public SaveRecentLambda(final ColoringViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(
        Object value,
        Continuation completion) {
        return new SaveRecentLambda(this.model, completion);
    }

    @Override
    public final Object invoke(
        Object scope,
        Object completion) {
        SaveRecentLambda initial = (SaveRecentLambda) this.create((CoroutineScope) scope, (Continuation) completion);

        return (initial.invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PreferenceStore store =
            PreferenceStore.from(model.query);

        // items is read once here; the whole write works from this snapshot.
        List items = (List) model.items.getValue();
        SharedPreferences.Editor editor =
            ((SharedPreferences) store.preferences).edit();

        // A null or empty items list takes the clearing branch.
        if (items != null && !items.isEmpty()) {
            StringBuffer global = new StringBuffer();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                PaletteEntry entry = (PaletteEntry) iterator.next();
                StringBuffer colors = new StringBuffer();

                int[] entries = entry.colors;
                int length = entries.length;

                // Each color is written as an underscore and its decimal value, so colors 255 and
                // -1 give "_255_-1".
                for (int i = 0; i < length; ++i) {
                    int color = entries[i];
                    colors.append("_" + Integer.valueOf(color));
                }

                // For a prefix p and entries a with colors 1, 2 and b with color 3, this writes
                // p_a = "_1_2", p_b = "_3" and p = "_a_b".
                global.append("_" + entry.name);
                editor.putString(
                    ((String) store.prefix) +
                            "_" + entry.name, colors.toString());
            }

            editor.putString(((String) store.prefix), global.toString());
            editor.commit();
        } else {
            // Every key returned by listKeys is removed as prefix_key, followed by the prefix key
            // itself; a null list leaves the preferences untouched and nothing is committed.
            List list = store.listKeys(((String) store.prefix));

            if (list != null) {
                Iterator keys = list.iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    editor.remove(
                        ((String) store.prefix) + "_" + key);
                }

                editor.remove(((String) store.prefix));
                editor.commit();
            }
        }

        return Unit.INSTANCE;
    }
}
