/*
 * Holds an owner activity and an integer index as an ActivityListener, with no further logic here.
 */
package app.share;

import app.base.BaseCompatActivity;
import app.listener.ActivityListener;

public final class ScopedProvider implements ActivityListener {
    public final int index;
    public final BaseCompatActivity owner;

    public ScopedProvider(BaseCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
