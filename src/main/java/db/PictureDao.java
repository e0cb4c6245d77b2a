package db;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase_Impl;

/** The generated PictureDao that KnittingDatabase_Impl builds; the DAO code is app.dao.PictureDao's. */
public final class PictureDao extends app.dao.PictureDao {
    /**
     * Only supplies the constructor KnittingDatabase_Impl calls; adds no behaviour.
     */
    public PictureDao(KnittingDatabase_Impl database) {
        super(database);
    }
}
