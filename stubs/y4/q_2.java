// Compile-only stand-in for WorkManager's WorkSpec under an R8 name (a type only).
package y4;

/** A work spec. */
public final class q_2 {
}
