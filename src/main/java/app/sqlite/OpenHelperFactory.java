/*
 * Creates a SqliteOpenHelper from the settings in a DatabaseConfiguration.
 */
package app.sqlite;

public interface OpenHelperFactory {
    SqliteOpenHelper create(DatabaseConfiguration configuration);
}
