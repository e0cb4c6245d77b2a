// Compile-only stand-in for a merged R8 interface (SupportSQLiteProgram with OkHttp's socket adapter; app/sqlite's library copies).
package db;

/** A bind target. */
public interface BindTarget {
}
