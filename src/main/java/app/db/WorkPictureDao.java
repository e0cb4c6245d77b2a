/*
 * Keeps the database, an insert adapter of kind 9 and a WorkUpdateStatement of kind 8, whose SQL
 * sets an InviteLink row's link and username by uid; a query adapter of kind 1 is also created.
 */
package app.db;

import adapter.InsertAdapter;
import adapter.QueryAdapter;
import adapter.UpdateAdapter;
import database.Database;

public class WorkPictureDao
{
    public final Database database;
    public final InsertAdapter adapterOne;
    public final WorkUpdateStatement adapterTwo;
    
    public WorkPictureDao(final Database pDatabase) {
        this.database = pDatabase;
        this.adapterOne = new InsertAdapter(this, pDatabase, 9);
        new QueryAdapter(this, pDatabase, 1);
        this.adapterTwo = new WorkUpdateStatement(pDatabase, 8);
    }
}
