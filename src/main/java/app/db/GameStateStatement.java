/*
 * Supplies the SQL for a shared GameState statement, chosen once by kind: 0 replaces a key's row,
 * 1 subtracts from a key's value, and any other kind adds to it.
 */
package app.db;

import database.Database;
import statement.SharedStatement;

public final class GameStateStatement extends SharedStatement
{
    public final int kind;

    public GameStateStatement(final Database pDatabase, int kind) {
        super(pDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "REPLACE INTO GameState VALUES(?,?)";
            case 1:
                return "UPDATE GameState SET `value`=`value`-? WHERE `key`=? ";
            default:
                return "UPDATE GameState SET `value`=`value`+ ? WHERE `key`=?";
        }
    }
}
