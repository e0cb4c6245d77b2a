// Compile-only stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (app/sqlite's library copies).
package app.sqlite;

/** The open helper's callback. */
public abstract class Callback {
}
