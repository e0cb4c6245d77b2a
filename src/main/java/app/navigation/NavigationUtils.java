/*
 * Static helpers for key-event dispatch, bottom-sheet lookup, code-challenge hashing and
 * menu-driven navigation on a NavController. Below API 28, key dispatch copies the platform's
 * order for activities and dialogs and reaches hidden framework members by reflection. Each
 * reflective lookup is cached in the public static fields, with its own flag so it runs only once
 * per process. onNavDestinationSelected builds NavOptions, navigates, and then uses
 * hasDestinationInHierarchy to decide whether the menu click counts as handled.
 */
package app.navigation;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import androidx.core.R;
import com.facebook.FacebookException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.KeyDispatcher;
import app.ui.KeyEventDispatcherHelper;
import app.ui.UnhandledKeyEventManager;
import app.ui.ViewUtils;

import destinations.DestinationUtils;

import navhost.NavigationHost;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public abstract class NavigationUtils {
    public abstract Object resolveDestination(NavigationHost navigationHost, Continuation continuation);
    /**
     * The flags record that a lookup was tried, so a field or method that does not exist is not
     * searched for again. In that case the Field or Method stays null and callers skip that step.
     */
    public static boolean onKeyListenerResolved;
    public static Method onMenuKeyEventMethod;
    public static boolean menuKeyMethodResolved;
    public static Field onKeyListenerField;
    /**
     * Below API 28, this finds the view that captured the event's key code and reports the event
     * as handled; from API 28 on it returns false. Per-view state lives in an
     * UnhandledKeyEventManager stored as a view tag and created on first use.
     */
    public static boolean dispatchUnhandledKeyEvent(android.view.View v, KeyEvent event) {
        boolean handled = false;
        if(Build.VERSION.SDK_INT < 28) {
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager) v.getTag(R.id.tag_unhandled_key_event_manager);
            if(manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.viewsWithListeners = null;
                manager.capturedKeys = null;
                manager.lastDispatchedEvent = null;
                v.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.lastDispatchedEvent;
            // The weak reference to the last event stops the same KeyEvent from being processed
            // twice for this view, without keeping the event alive.
            if(lastEvent == null || lastEvent.get() != event) {
                manager.lastDispatchedEvent = new WeakReference<>(event);
                if(manager.capturedKeys == null)
                    manager.capturedKeys = new SparseArray<>();
                SparseArray capturedKeys = manager.capturedKeys;
                Reference receiver = null;
                // On key up, the capture entry for that key code is removed as it is read, so the
                // release ends the capture; for other actions the entry is only looked up.
                if(event.getAction() == KeyEvent.ACTION_UP) {
                    int index = capturedKeys.indexOfKey(event.getKeyCode());
                    if(index >= 0) {
                        receiver = (WeakReference) capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }
                if(receiver == null)
                    receiver = (WeakReference) capturedKeys.get(event.getKeyCode());
                // A capture entry alone makes the result true, even if its view has been collected
                // or detached.
                if(receiver != null) {
                    View target = (View) receiver.get();
                    if(target != null && ViewUtils.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if(listeners != null) {
                            int last = listeners.size() - 1;
                            if(last >= 0) {
                                Object listener = listeners.get(last);
                                // Stored listeners are never callable here, so any entry ends in an exception.
                                if(listener != null)
                                    throw new ClassCastException();
                                throw new NullPointerException();
                            }
                        }
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Returns false for a null dispatcher, and from API 28 defers to
     * dispatcher.superDispatchKeyEvent. Below 28, an activity gets, in order, user interaction,
     * the menu key to the action bar, the window, the decor view's unhandled-key listeners, then
     * KeyEvent.dispatch. A dialog gets its own key listener first, then the same window,
     * decor-view and dispatch steps. The first stage that consumes the event ends the call.
     */
    public static boolean dispatchKeyEventCompat(KeyDispatcher dispatcher, android.view.View v, Window.Callback callback, KeyEvent event) {
        KeyEvent.DispatcherState dispatchState = null;
        if(dispatcher == null)
            return false;

        if(Build.VERSION.SDK_INT >= 28)
            return dispatcher.superDispatchKeyEvent(event);

        if(callback instanceof Activity == true) {
            Activity act = (Activity)callback;
            act.onUserInteraction();
            Window w = act.getWindow();
            if(w.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar bar = act.getActionBar();
                // Only KEYCODE_MENU goes to the action bar, and only when the window has the
                // action-bar feature and getActionBar returned a bar.
                if((event.getKeyCode() == KeyEvent.KEYCODE_MENU)&&(bar != null)&&onMenuKeyEvent(bar, event))
                    return true;
            }
            if((w.superDispatchKeyEvent(event))==true)
                return true;

            // From here v is the decor view, not the view passed in. Its KeyDispatcherState, or
            // null when there is no decor view, is handed to KeyEvent.dispatch.
            v = w.getDecorView();
            if(KeyEventDispatcherHelper.dispatchKeyEventToView(v,event))
                return true;
            if(v != null)
                dispatchState = v.getKeyDispatcherState();
            return event.dispatch(act, dispatchState, act);
        } else if(callback instanceof Dialog == true) {
            Dialog dlg = (Dialog)callback;
            DialogInterface.OnKeyListener keyListener = null;
            // The private listener field is resolved once. If it does not exist, the flag is still
            // set and the listener step is skipped on every later call.
            if(!onKeyListenerResolved) {
                try {
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch(NoSuchFieldException ex) {
                    //ignore
                }
                onKeyListenerResolved = true;
            }
            if(onKeyListenerField != null) {
                try {
                    keyListener = (DialogInterface.OnKeyListener)onKeyListenerField.get(dlg);
                } catch(IllegalAccessException ex) {
                    //ignore
                }
            }
            if((keyListener != null)&&(keyListener.onKey(dlg, event.getKeyCode(), event)))
                return true;
            android.view.Window w = dlg.getWindow();
            if((w.superDispatchKeyEvent(event))==true)
                return true;
            v = w.getDecorView();
            if(KeyEventDispatcherHelper.dispatchKeyEventToView(v,event))
                return true;
            if(v != null)
                dispatchState = v.getKeyDispatcherState();
            return event.dispatch(dlg, dispatchState, dlg);
        }
        // Any other callback gets the passed view's unhandled-key listeners first, then the
        // dispatcher's default dispatch.
        return (v != null && KeyEventDispatcherHelper.dispatchKeyEventToView(v, event)) || dispatcher.superDispatchKeyEvent(event);
    }


    /**
     * Calls the action bar's public onMenuKeyEvent(KeyEvent) by reflection. The Method is looked
     * up on the first bar's class and reused afterwards. A missing method, a failed invocation, or
     * a null or false return all give false.
     */
    private static boolean onMenuKeyEvent(ActionBar bar, KeyEvent event) {
        if(!menuKeyMethodResolved) {
            try {
                onMenuKeyEventMethod = bar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
            } catch(NoSuchMethodException ex) {
                //ignore
            }
            menuKeyMethodResolved = true;
        }

        if(onMenuKeyEventMethod != null) {
            try {
                Object ret = onMenuKeyEventMethod.invoke(bar, event);
                if(ret != null) {
                    if((Boolean)ret)
                        return true;
                }
            } catch(IllegalAccessException ex) {
                //ignore
            } catch(InvocationTargetException ex) {
                //ignore
            }
        }
        return false;
    }

    // Walks up the view tree until a view inside a CoordinatorLayout is found.
    public static final BottomSheetBehavior findBottomSheetBehavior(View view) {
        // Recursion stops at the first view laid out by a CoordinatorLayout. If that view's
        // behavior is not a BottomSheetBehavior the result is null, and views higher up are not
        // examined. A parent that is not a View also gives null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            ViewParent parent = view.getParent();
            return parent instanceof View ? findBottomSheetBehavior((View) parent) : null;
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        return behavior instanceof BottomSheetBehavior ? (BottomSheetBehavior) behavior : null;
    }

    /**
     * The verifier's ASCII bytes are hashed with SHA-256, and the 32-byte digest is
     * base64url-encoded without padding or line breaks. That always yields 43 characters (256 bits
     * at 6 bits per character, rounded up). An invalid verifier and any hashing failure both
     * surface as FacebookException.
     */
    public static final String generateCodeChallenge(String codeVerifier) {
        if(!isValidCodeVerifier(codeVerifier)) {
            throw new FacebookException("Invalid Code Verifier.");
        }
        try {
            byte[] bytes = codeVerifier.getBytes(StandardCharsets.US_ASCII);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes, 0, bytes.length);
            return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch(Exception ex) {
            throw new FacebookException(ex);
        }
    }

    /**
     * Valid only at 43 to 128 characters, each an ASCII letter, digit, '-', '.', '_' or '~'; null
     * or empty input gives false. A 42-character string fails on length before the pattern is
     * compiled.
     */
    public static final boolean isValidCodeVerifier(String codeVerifier) {
        if(codeVerifier != null && codeVerifier.length() != 0 && codeVerifier.length() >= 43 && codeVerifier.length() <= 128) {
            Pattern pattern = Pattern.compile("^[-._~A-Za-z0-9]+$");
            return pattern.matcher(codeVerifier).matches();
        }
        return false;
    }

    /**
     * Checks the destination itself, then each parent in turn. The sequence ends when getParent
     * returns null.
     */
    public static final boolean hasDestinationInHierarchy(NavDestination destination, int destinationId) {
        for(Iterator iterator = SequencesKt.generateSequence(destination, NavDestination::getParent).iterator(); iterator.hasNext();) {
            NavDestination current = (NavDestination) iterator.next();
            if(current.getId() == destinationId)
                return true;
        }
        return false;
    }

    public static final boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        boolean handled = false;
        NavDestination currentDestination = navController.getCurrentDestination();
        // Throws unless there is a current destination and it has a parent graph.
        Intrinsics.checkNotNull(currentDestination);
        NavGraph parent = currentDestination.getParent();
        Intrinsics.checkNotNull(parent);
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // Activity destinations use view-animation resources from anim; every other destination
        // uses animator resources.
        if(parent.findNode(item.getItemId()) instanceof ActivityNavigator.Destination) {
            enterAnim = com.dradenex.coloring.crossstitch.R.anim.nav_default_enter_anim;
            exitAnim = com.dradenex.coloring.crossstitch.R.anim.nav_default_exit_anim;
            popEnterAnim = com.dradenex.coloring.crossstitch.R.anim.nav_default_pop_enter_anim;
            popExitAnim = com.dradenex.coloring.crossstitch.R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = com.dradenex.coloring.crossstitch.R.animator.nav_default_enter_anim;
            exitAnim = com.dradenex.coloring.crossstitch.R.animator.nav_default_exit_anim;
            popEnterAnim = com.dradenex.coloring.crossstitch.R.animator.nav_default_pop_enter_anim;
            popExitAnim = com.dradenex.coloring.crossstitch.R.animator.nav_default_pop_exit_anim;
        }
        int popUpToId;
        boolean popUpToSaveState;
        // When the masked order bits are all zero, navigation pops up to the graph's start
        // destination and saves its state, which the restoreState flag can bring back later.
        // Otherwise, popUpToId -1 leaves the back stack alone.
        if((item.getOrder() & 0x30000) == 0) {
            popUpToId = DestinationUtils.findStartDestination(navController.getGraph()).getId();
            popUpToSaveState = true;
        } else {
            popUpToId = -1;
            popUpToSaveState = false;
        }
        // Arguments in order: single top, restore state, pop-up target, not inclusive, save state
        // on pop, then the enter, exit, pop-enter and pop-exit animations.
        NavOptions options = new NavOptions(true, true, popUpToId, false, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.navigate(item.getItemId(), null, options);
            NavDestination destination = navController.getCurrentDestination();
            // True only if the new current destination, or one of its parent graphs, has the
            // item's id.
            if(destination != null && hasDestinationInHierarchy(destination, item.getItemId()))
                handled = true;
        } catch(IllegalArgumentException ex) {
            // navigate throws IllegalArgumentException when the id cannot be reached from the
            // current destination; this is logged and the method returns false.
            Log.i("NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem " + DestinationUtils.getDisplayName(item.getItemId(), navController.getContext())
                    + " as it cannot be found from the current destination " + navController.getCurrentDestination(), ex);
        }
        return handled;
    }
}
