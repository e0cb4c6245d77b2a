/*
 * Builds three sync states from a SyncConfig, registers each node with the registry and attaches
 * itself to each as observer. A change reported through dispatch() is passed on to every listener
 * added with addListener; onChanged ignores its arguments.
 */
package app.sync2;

import java.util.ArrayList;
import java.util.List;

import model.SyncConfig;
import registry.SyncRegistry;
import sync.SyncListener;
import sync.SyncNode;
import sync.SyncState;

public final class CompositeSync implements SyncObserver, SyncListener {
    public final boolean enabled;
    public final int mode;
    public final SyncState stateOne;
    public final SyncState stateTwo;
    public final SyncState stateThree;
    public final ArrayList listeners = new ArrayList();

    public CompositeSync(SyncRegistry registry, SyncConfig config) {
        super();
        // Throws NullPointerException on a null config before any field is read.
        config.getClass();
        enabled = config.enabled;
        mode = config.mode;
        SyncNode stateNodeOne = config.stateOne.create();
        stateOne = (SyncState) stateNodeOne;
        SyncNode stateNodeTwo = config.stateTwo.create();
        stateTwo = (SyncState) stateNodeTwo;
        SyncNode stateNodeThree = config.stateThree.create();
        stateThree = (SyncState) stateNodeThree;
        registry.register(stateNodeOne);
        registry.register(stateNodeTwo);
        registry.register(stateNodeThree);
        // Attaching happens only after all three nodes are registered.
        stateNodeOne.attach(this);
        stateNodeTwo.attach(this);
        stateNodeThree.attach(this);
    }

    // Forwards a change of any of the three states to every added listener.
    @Override
    public final void dispatch() {
        int i = 0;
        while (true) {
            ArrayList listeners = this.listeners;
            // The size is read again on every pass, so a listener added during dispatch is also
            // called in that same pass.
            if (i >= listeners.size()) break;
            SyncListener syncListener = (SyncListener) listeners.get(i);
            syncListener.dispatch();
            i++;
        }
    }

    public final void addListener(SyncListener syncListener) {
        ArrayList listeners = this.listeners;
        // Duplicates are not filtered; a listener added twice is called twice per dispatch.
        listeners.add(syncListener);
    }

    @Override
    public final void onChanged(List nodes, List changedIds) {
    }
}
