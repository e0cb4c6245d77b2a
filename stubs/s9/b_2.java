// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): SynchronizationGuard.CriticalSection.
package s9;

/** A section run under the store's guard. */
public interface b_2 {
    Object b();
}
