// Compile-only stand-in for a library's opened resource under an R8 name.
package handle;

/** What a resource reader factory returns; nothing in the app builds one. */
public class ResourceHandle {
}
