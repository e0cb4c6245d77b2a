// Compile-only stand-in for kotlinx ScopeCoroutine (library cases only).
package scopes;

/** A scoped coroutine job. */
public abstract class ScopedCoroutine extends jobs.TaskJobSupport {
}
