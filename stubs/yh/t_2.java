// Compile-only stand-in for okio's ForwardingFileSystem under an R8 name (library cases only).
package yh;

/** A file system that forwards. */
public abstract class t_2 extends m_2 {
}
