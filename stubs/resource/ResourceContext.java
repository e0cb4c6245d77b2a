// Compile-only stand-in for a library's resource lookup context under an R8 name.
package resource;

/** Passed to a resource reader factory; nothing in the app builds one. */
public class ResourceContext {
}
