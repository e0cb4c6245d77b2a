package db;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase_Impl;

/** The generated InviteLinkDao that KnittingDatabase_Impl builds; the DAO code is app.dao.InviteLinkDao's. */
public final class InviteLinkDao extends app.dao.InviteLinkDao {
    /**
     * Only supplies the constructor KnittingDatabase_Impl calls; adds no behaviour.
     */
    public InviteLinkDao(KnittingDatabase_Impl database) {
        super(database);
    }
}
