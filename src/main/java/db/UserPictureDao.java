package db;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase_Impl;

/** The generated UserPictureDao that KnittingDatabase_Impl builds; the DAO code is app.db.TimestampDatabase's. */
public final class UserPictureDao extends app.db.TimestampDatabase {
    public UserPictureDao(KnittingDatabase_Impl database) {
        super(database);
    }
}
