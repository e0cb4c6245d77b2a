package app.dao;

import app.db.GameStateMaintenanceDao;
import database.Database;

/** The category DAO as the Hilt providers name it; the DAO code is GameStateMaintenanceDao's. */
public class CategoryDao extends GameStateMaintenanceDao {
    /**
     * Adds no queries of its own; all come from GameStateMaintenanceDao.
     */
    public CategoryDao(Database database) {
        super(database);
    }
}
