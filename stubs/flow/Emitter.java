// Compile-only stand-in for kotlinx.coroutines.flow.FlowCollector under another name (the collectors whose emit frames are app.sync3.EmitContinuation*); extends the real one.
package flow;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector. */
public interface Emitter extends FlowCollector {
}
