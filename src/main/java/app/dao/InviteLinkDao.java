package app.dao;

import app.db.WorkPictureDao;
import database.Database;

/** The invite-link DAO as the Hilt providers name it; the DAO code is WorkPictureDao's. */
public class InviteLinkDao extends WorkPictureDao {
    /**
     * The same database the superclass was given, kept here for direct access.
     */
    public final Database db;

    public InviteLinkDao(Database database) {
        super(database);
        this.db = database;
    }
}
