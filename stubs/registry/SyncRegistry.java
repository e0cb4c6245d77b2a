// Compile-only stand-in for Lottie's BaseLayer as the renamed Lottie copy in app.sync2 sees it (addAnimation).
package registry;

import sync.SyncNode;

/** A layer that drives the animations registered with it. */
public interface SyncRegistry {
    void register(SyncNode node);
}
