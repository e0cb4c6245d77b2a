/*
 * A coroutine body with no suspension points that decides, once started, whether to open a new
 * knitting session or list the existing works for a picture. create copies the captured list,
 * fragment and callback into a fresh instance for each launch. invoke builds one and runs
 * invokeSuspend directly. invokeSuspend either starts KnittingActivity with the fragment's image
 * path or hands the non-empty list to the callback.
 */
package app.dialogs;

import android.content.Intent;

import com.dradenex.coloring.crossstitch.KnittingActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;

public final class StartKnittingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List items;
  public final PreviewDialogFragment fragment;
  public final RecentWorkAdapter callback;

  public StartKnittingCoroutine(List items, PreviewDialogFragment fragment, RecentWorkAdapter callback, Continuation completion) {
    // Arity 2 matches the two Function2 parameters, the scope and the continuation.
    super(2, completion);
    this.items = items;
    this.fragment = fragment;
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    PreviewDialogFragment fragment = this.fragment;
    RecentWorkAdapter callback = this.callback;
    return new StartKnittingCoroutine(items, fragment, callback, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The result is always Unit because the body never suspends.
    StartKnittingCoroutine coroutine = (StartKnittingCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any UI work is done.
    ResultKt.throwOnFailure(result);
    List list = items;
    // Without existing works the picture is opened as a new knitting.
    if (list.isEmpty()) {
      PreviewDialogFragment fragment;
      Intent intent = new Intent((fragment = this.fragment).requireActivity(), KnittingActivity.class);
      // imgPath carries the fragment's image URL, and new is set to true for the started activity
      // to read.
      intent.putExtra("imgPath", fragment.imageUrl);
      intent.putExtra("new", true);
      fragment.startActivity(intent);
      fragment.n(false, false);
    } else {
      // A non-empty list is handed over as is, and the fragment is not acted on in this branch.
      callback.showWorks(list);
    }
    return Unit.INSTANCE;
  }
}
