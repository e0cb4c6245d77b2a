/*
 * Keeps the given database and, while being built, creates an insert adapter of kind 8 and an
 * update adapter of kind 1 bound to this object.
 */
package app.db;

import adapter.InsertAdapter;
import adapter.UpdateAdapter;
import database.Database;

public class GameStateMaintenanceDao
{
    public final Database database;
    
    public GameStateMaintenanceDao(final Database pDatabase) {
        this.database = pDatabase;
        new InsertAdapter(this, pDatabase, 8);
        new UpdateAdapter(this, pDatabase, 1);
    }
}
