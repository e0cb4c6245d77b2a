/*
 * Reads and changes GameState key/value rows and bean Transaction rows through a shared Database.
 * Write methods follow one pattern: assert no suspending transaction, acquire a shared statement,
 * bind it, run it inside a database transaction, and release the statement in an outer finally so
 * it goes back even when the update throws. One-shot reads close their cursor and release their
 * QueryStatement in finally. The two observe methods instead hand the statement to a
 * QueryCallable, which runs it on each change of the watched table and releases it itself.
 */
package app.db;

import android.database.Cursor;

import com.dradenex.coloring.crossstitch.model.GameState;
import com.dradenex.coloring.crossstitch.model.Transaction;

import java.util.ArrayList;

import adapter.InsertAdapter;
import app.sqlite.SqliteStatement;
import helpers.BindingAdapters;
import database.Database;
import database.Observables;
import database.QueryStatement;
import dbutil.QueryUtils;
import kotlinx.coroutines.flow.Flow;

public final class GameStateDao
{
    /**
     * The three GameStateStatement fields differ only in the kind passed to the constructor, which
     * picks their SQL: 0 replaces a row, 1 subtracts, 2 adds.
     */
    public final Database database;
    public final GameStateStatement replaceStatement;
    public final GameStateStatement subtractStatement;
    public final GameStateStatement addStatement;
    public final InsertAdapter insertStatement;
    
    public GameStateDao(final Database pDatabase) {
        this.database = pDatabase;
        // Used only by insertTransaction; kind 7 is passed through to InsertAdapter unchanged.
        this.insertStatement = new InsertAdapter(this, pDatabase, 7);
        this.replaceStatement = new GameStateStatement(pDatabase, 0);
        this.subtractStatement = new GameStateStatement(pDatabase, 1);
        this.addStatement = new GameStateStatement(pDatabase, 2);
    }
    
    public final void subtractValue(final int value, final String key) {
        this.database.assertNotSuspendingTransaction();
        final SqliteStatement acquire = this.subtractStatement.acquire();
        // Bind positions match "SET value=value-? WHERE key=?": amount first, key second.
        acquire.bindLong(1, value);
        acquire.bindString(2, key);
        try {
            this.database.beginTransaction();
            try {
                // A key with no row changes nothing and creates no row; a stored 10 with value 3
                // becomes 7.
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.subtractStatement.release(acquire);
        }
    }
    
    public final Flow observeValue(final String s) {
        final QueryStatement acquire = QueryStatement.acquire(1, "SELECT `value` FROM GameState WHERE `key` = ? LIMIT 1");
        // A null key is bound as NULL, and in SQL "key = NULL" matches no row, so the flow then
        // emits null.
        if (s == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, s);
        }
        final String[] array = {"GameState"};
        // QueryCallable kind 0 turns the single selected column into an Integer or null, and the
        // query reruns after each change to the GameState table.
        return Observables.observe(this.database, array, new QueryCallable(this, acquire, 0));
    }
    
    public final GameState getGameState(final String s) {
        final QueryStatement acquire = QueryStatement.acquire(1, "SELECT * FROM GameState WHERE `key` = ? LIMIT 1");
        acquire.bindString(1, s);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = QueryUtils.query(this.database, acquire);
        try {
            final int columnIndex = BindingAdapters.getColumnIndex("key", query);
            final int columnIndex2 = BindingAdapters.getColumnIndex("value", query);
            GameState gameState = null;
            // With no matching row the method returns null rather than an empty GameState.
            if (query.moveToFirst()) {
                String string;
                // NULL columns come back as null String or null Integer, not as empty text or 0.
                if (query.isNull(columnIndex)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndex);
                }
                Integer value;
                if (query.isNull(columnIndex2)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndex2);
                }
                gameState = new GameState(string, value);
            }
            return gameState;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
    
    public final ArrayList<GameState> getAllGameStates() {
        final QueryStatement acquire = QueryStatement.acquire(0, "SELECT * FROM gamestate");
        this.database.assertNotSuspendingTransaction();
        final Cursor query = QueryUtils.query(this.database, acquire);
        try {
            final int columnIndex = BindingAdapters.getColumnIndex("key", query);
            final int columnIndex2 = BindingAdapters.getColumnIndex("value", query);
            // The list is sized from the row count; an empty table gives an empty list.
            final ArrayList list = new ArrayList<GameState>(query.getCount());
            while (query.moveToNext()) {
                String string;
                if (query.isNull(columnIndex)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndex);
                }
                Integer value;
                if (query.isNull(columnIndex2)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndex2);
                }
                list.add(new GameState(string, value));
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
    
    /**
     * Mirrors subtractValue with "+": a stored 10 with value 3 becomes 13, and a missing key is
     * left absent.
     */
    public final void addValue(final int value, final String key) {
        this.database.assertNotSuspendingTransaction();
        final SqliteStatement acquire = this.addStatement.acquire();
        acquire.bindLong(1, value);
        acquire.bindString(2, key);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.addStatement.release(acquire);
        }
    }
    
    public final void replaceValue(final int value, final String key) {
        this.database.assertNotSuspendingTransaction();
        final SqliteStatement acquire = this.replaceStatement.acquire();
        // The bind order is the reverse of add/subtract: the REPLACE takes positional VALUES(?,?)
        // with key first and value second.
        if (key == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, key);
        }
        acquire.bindLong(2, value);
        try {
            this.database.beginTransaction();
            try {
                // Runs as an insert, so unlike add/subtract it writes a row even when the key was
                // not stored before.
                acquire.executeInsert();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.replaceStatement.release(acquire);
        }
    }

    /**
     * Records one bean transaction; a zero id gets the next one.
     */
    public final void insertTransaction(final Transaction transaction) {
        this.database.assertNotSuspendingTransaction();
        // The insert commits only if it returns normally; an exception skips
        // setTransactionSuccessful and endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            this.insertStatement.insert(transaction);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits the latest 200 transactions, newest first, again after each change to the table.
     */
    public final Flow observeTransactions() {
        // Transaction is backquoted because it is an SQL keyword; the id tiebreak keeps the order
        // stable for equal createTime values.
        final QueryStatement acquire = QueryStatement.acquire(0, "SELECT * FROM `Transaction` ORDER BY createTime DESC, id DESC LIMIT 200");
        return Observables.observe(this.database, new String[]{"Transaction"}, new QueryCallable(this, acquire, 1));
    }
}
