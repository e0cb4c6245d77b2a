package app.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.dradenex.coloring.crossstitch.model.Transaction

/** Runs [block] in one Room transaction (Room's withTransaction). */
suspend fun runInTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
    database.withTransaction { block() }

/** A body for [runInTransaction]; kind 1, the one built, records a bean transaction through the GameState DAO. */
class TransactionBlock(private val kind: Int, private val dao: GameStateDao, private val value: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // kind is never read; value must be a Transaction or the cast throws.
        dao.insertTransaction(value as Transaction)
        // Unit is the block's result, which runInTransaction passes back.
        return Unit
    }
}
