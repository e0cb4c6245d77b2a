package db;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase_Impl;

/** The generated CategoryDao that KnittingDatabase_Impl builds; the DAO code is app.dao.CategoryDao's. */
public final class CategoryDao extends app.dao.CategoryDao {
    /**
     * Only supplies the constructor KnittingDatabase_Impl calls; adds no behaviour.
     */
    public CategoryDao(KnittingDatabase_Impl database) {
        super(database);
    }
}
