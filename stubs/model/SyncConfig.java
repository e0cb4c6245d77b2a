// Compile-only stand-in for Lottie's ShapeTrimPath as the renamed Lottie copy in app.sync2 sees it (hidden flag, type, start/end/offset values).
package model;

import sync.SyncNode;

/** A trim-path model: three animatable values and two settings. */
public final class SyncConfig {
    public boolean enabled;
    public int mode;
    public Value stateOne;
    public Value stateTwo;
    public Value stateThree;

    /** An animatable value that makes its runtime animation. */
    public interface Value {
        SyncNode create();
    }
}
