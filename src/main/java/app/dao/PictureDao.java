package app.dao;

import database.Database;

/**
 * The DAO the picture repository (WorkTimestampWriter) is built with: the imported pictures of
 * table UserPicture (app.db.TimestampDatabase); the catalogue's Picture queries are built by their
 * callers (PictureQueryCallable).
 */
public class PictureDao extends app.db.TimestampDatabase {
    /**
     * Adds nothing; every UserPicture query comes from TimestampDatabase.
     */
    public PictureDao(Database database) {
        super(database);
    }
}
