package db;

/** Names the Transaction table's DAO for Room's type-converter map; the transactions are read and written by GameStateDao. */
public final class TransactionDao {
    /**
     * No instances: the class exists only as a name.
     */
    private TransactionDao() {
    }
}
