/*
 * Builds and tears down the SQLite schema for Room and relays lifecycle events to the database's
 * registered callbacks. createAllTables issues one CREATE per table plus Room's master-table row.
 * dropAllTables removes the tables named in TABLES and then reports a destructive migration.
 * onCreate and onOpen forward to each callback, and onOpen first tells the database it is open.
 * The database passed in supplies the callback list; a null list means no callbacks run.
 */
package common;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Room's open-helper delegate for KnittingDatabase (kind 1, the only kind built): creates and drops
 * the eight tables and runs the database callbacks on create and open.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * dropAllTables uses this list, so a table added to createAllTables must also be listed here
     * to be dropped.
     */
    public static final String[] TABLES = {"Work", "Category", "t_group", "Picture", "UserPicture", "GameState", "InviteLink", "Transaction"};

    public final room.RoomDatabase database;
    public final int kind;

    public OpenCallback(room.RoomDatabase database, int version, int kind) {
        // The version is handed to Room's delegate, which compares it with the file's version to
        // decide on creation or migration.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has some tables without failing; wid
        // is assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Work` (`wid` INTEGER PRIMARY KEY AUTOINCREMENT, `picPath` TEXT NOT NULL, `knittingPath` TEXT, `data` TEXT, `errorData` TEXT, `lockData` TEXT, `paintData` TEXT, `finished` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `colorCount` INTEGER NOT NULL, `pattern` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `networkSrcPic` TEXT, `sharedVideo` INTEGER NOT NULL, `autoPan` INTEGER NOT NULL, `initLuckyPoints` INTEGER NOT NULL, `drawLuckyPoints` INTEGER NOT NULL, `collectCards` INTEGER NOT NULL, `paintings` INTEGER NOT NULL, `srcMd5` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameZhCn` TEXT, `nameZhTw` TEXT, `cover` TEXT NOT NULL, `orderNo` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_group` (`id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `cover` TEXT, `enable` INTEGER NOT NULL, `price` INTEGER NOT NULL, `size` INTEGER NOT NULL, `newGroup` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameZhCn` TEXT, `nameZhTw` TEXT, `orderNo` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `picPrefixName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`id` INTEGER NOT NULL, `src` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `orderNo` INTEGER NOT NULL, `workPath` TEXT, PRIMARY KEY(`id`))");
        // DEFAULT 0 fills timestamp for rows inserted without one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPicture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `src` TEXT NOT NULL, `workPath` TEXT, `timestamp` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameState` (`key` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InviteLink` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `link` TEXT, `username` TEXT)");
        // The name is backquoted because TRANSACTION is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beans` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room checks this stored identity hash on later opens against the schema the code
        // expects; INSERT OR REPLACE keeps a single row at id 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3df753ed665cd90c368f68e6774c6594')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks learn of the destructive migration only after every table is dropped.
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is told it is open before any callback's onOpen runs.
        database.opened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room drops full-text-search sync triggers before migrating so migration steps do not
        // fire them.
        DBUtil.dropFtsSyncTriggers(db);
    }
}
