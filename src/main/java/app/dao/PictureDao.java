package app.dao;

import database.Database;

/** DAO of the catalogue's Picture table; its queries are built by the callers (PictureQueryCallable). */
public class PictureDao {
    public final Database database;

    public PictureDao(Database database) {
        this.database = database;
    }
}
