// Compile-only stand-in for kotlinx ChildHandle (library cases only).
package jobs;

/** parent the parent job. */
public abstract class ParentLink {
    public TaskJob parent;
}
