/*
 * Concrete database class. It names the tables whose changes observers are told about, builds the
 * SQLite open helper, lists the automatic schema migrations and lazily creates one instance of
 * each DAO. Each DAO getter uses double-checked locking on this object with a volatile field, so
 * concurrent callers share a single DAO per database. clearAllTables empties every table in
 * OpenCallback.TABLES inside one transaction, then checkpoints the write-ahead log and vacuums the
 * file.
 */
package com.dradenex.coloring.crossstitch.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.OpenCallback;
import common.SchemaMigration;

import db.CategoryDao;
import app.db.GameStateDao;
import db.InviteLinkDao;
import db.PictureDao;
import db.TransactionDao;
import db.UserPictureDao;
import app.db.WorkDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class KnittingDatabase_Impl extends KnittingDatabase {
    /**
     * Each field is set by its matching getter; volatile, so a DAO published inside the lock is
     * seen by threads that read it without locking.
     */
    public volatile CategoryDao _categoryDao;
    public volatile GameStateDao _gameStateDao;
    public volatile InviteLinkDao _inviteLinkDao;
    public volatile WorkDao _workDao;
    public volatile UserPictureDao _userPictureDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables or views need mapping to base tables.
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // Observers can only be notified about tables listed here, so a query on a table missing
        // from this list would not refresh when that table is written.
        return new InvalidationTracker(this, shadowTables, viewTables, "Work", "Category", "t_group", "Picture", "UserPicture", "GameState", "InviteLink", "Transaction");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the identity hashes that Room compares with the hash stored in the
        // file on open; a mismatch means the schema changed without a migration.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new OpenCallback(this, 4, 1), "3df753ed665cd90c368f68e6774c6594", "aceb4787943fa10a8592af80f6b7d914");
        Context context = configuration.context;
        String name = configuration.name;
        // The two false flags keep the file in the normal database directory and stop recovery
        // from deleting data.
        Configuration openHelperConfiguration = new Configuration(context, name, callback, false, false);
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // A new list is built on each call; the autoMigrationSpecs argument is not read because no
        // spec is required.
        ArrayList migrations = new ArrayList<>();
        migrations.add(new SchemaMigration(4));
        migrations.add(new SchemaMigration(5));
        migrations.add(new SchemaMigration(6));
        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every listed DAO maps to an empty list, meaning none needs a type converter supplied
        // when the database is built.
        HashMap converters = new HashMap<>();
        converters.put(WorkDao.class, Collections.emptyList());
        converters.put(TransactionDao.class, Collections.emptyList());
        converters.put(GameStateDao.class, Collections.emptyList());
        converters.put(UserPictureDao.class, Collections.emptyList());
        converters.put(CategoryDao.class, Collections.emptyList());
        converters.put(InviteLinkDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final CategoryDao getCategoryDao() {
        if (this._categoryDao != null) {
            return this._categoryDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the unlocked check and entering synchronized; without this second check,
                // two DAOs could be made.
                if (this._categoryDao == null) {
                    this._categoryDao = new CategoryDao(this);
                }
            }

            return this._categoryDao;
        }
    }

    @Override
    public final GameStateDao getGameStateDao() {
        if (this._gameStateDao != null) {
            return this._gameStateDao;
        } else {
            synchronized (this) {
                if (this._gameStateDao == null) {
                    this._gameStateDao = new GameStateDao(this);
                }
            }

            return this._gameStateDao;
        }
    }

    @Override
    public final InviteLinkDao getInviteLinkDao() {
        if (this._inviteLinkDao != null) {
            return this._inviteLinkDao;
        } else {
            synchronized (this) {
                if (this._inviteLinkDao == null) {
                    this._inviteLinkDao = new InviteLinkDao(this);
                }
            }

            return this._inviteLinkDao;
        }
    }

    @Override
    public final WorkDao getWorkDao() {
        if (this._workDao != null) {
            return this._workDao;
        } else {
            synchronized (this) {
                if (this._workDao == null) {
                    this._workDao = new WorkDao(this);
                }
            }

            return this._workDao;
        }
    }

    @Override
    public final UserPictureDao getUserPictureDao() {
        if (this._userPictureDao != null) {
            return this._userPictureDao;
        } else {
            synchronized (this) {
                if (this._userPictureDao == null) {
                    this._userPictureDao = new UserPictureDao(this);
                }
            }

            return this._userPictureDao;
        }
    }

    public volatile PictureDao _pictureDao;

    @Override
    public final PictureDao getPictureDao() {
        if (this._pictureDao == null) {
            synchronized (this) {
                if (this._pictureDao == null) {
                    this._pictureDao = new PictureDao(this);
                }
            }
        }
        return this._pictureDao;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All deletes share one transaction, so either every table is emptied or, if a
            // statement throws, the changes are rolled back and none is emptied.
            for (String table : common.OpenCallback.TABLES) {
                // Backticks quote each name, so a table name that is an SQL keyword still parses.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction closes even when a delete throws; it commits only if
            // setTransactionSuccessful was reached.
            super.endTransaction();
            // A full checkpoint moves the write-ahead log into the main file before VACUUM; the
            // cursor is closed at once because only its side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open,
            // e.g. an outer transaction started by the caller.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
