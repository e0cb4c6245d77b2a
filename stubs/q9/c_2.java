// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): WorkScheduler.
package q9;

/** Schedules upload work. */
public interface c_2 {
    void a(l9.j_2 context, int attempt, boolean force);
}
