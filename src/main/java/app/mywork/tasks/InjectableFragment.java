/*
 * Base fragment that gives its subclass a Hilt component and a component-aware context. The
 * component manager is created lazily and only once, and the context wrapper is built once from
 * the base context. Both onAttach variants wrap the context and then run the one-time injection
 * step guarded by injected. Layout inflation goes through the same wrapper, and the default
 * ViewModel factory goes through a shared helper.
 */
package app.mywork.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkFragment;

import app.common.Extensions;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.mywork.MyWorkFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableFragment extends WorkDetailFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjected;

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads, while componentLock makes sure only one manager is ever created.
     */
    public volatile hf.g_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    @NonNull
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hf.g_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null unless contextInjected was
        // already set by an earlier call.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Runs once: later calls keep the first wrapper and the flag computed from the base
        // context at that time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = y4.f_2.X(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both overloads can run for one attach, since the framework's onAttach(Context) calls
        // onAttach(Activity) when the host has an activity. This flag keeps the injection step to
        // a single run.
        if (!injected) {
            injected = true;
            MyWorkFragmentInjector component = (MyWorkFragmentInjector) generatedComponent();
            // The cast fails with ClassCastException for any subclass that is not a
            // MyWorkFragment.
            MyWorkFragment fragment = (MyWorkFragment) (Object) this;
            component.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives views inflated by this fragment the component context
        // instead of the plain one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
         return Extensions.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException with this message when a wrapper already exists and
        // hf.g_2.c of it is not this activity, as happens if the fragment is retained and then
        // attached to a new activity.
        Preconditions.checkState(
                componentContext == null
                        || hf.g_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            MyWorkFragmentInjector component = (MyWorkFragmentInjector) generatedComponent();
            MyWorkFragment fragment = (MyWorkFragment) (Object) this;
            component.getClass();
        }
    }
}
