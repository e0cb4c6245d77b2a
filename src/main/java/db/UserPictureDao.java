package db;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase_Impl;

import database.Database;

/** DAO of the imported pictures (table UserPicture); the path update is WorkDao's. */
public final class UserPictureDao {
    public final Database database;

    /**
     * Keeps the generated database as the plain Database type.
     */
    public UserPictureDao(KnittingDatabase_Impl database) {
        this.database = database;
    }
}
