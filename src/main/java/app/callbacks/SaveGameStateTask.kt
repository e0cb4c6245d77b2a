/*
 * Runs the local state DAO's prepared update statement inside a database transaction. It binds 1
 * to the first parameter and the given state id to the second.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel

class SaveGameStateTask(
    private val model: GameStateViewModel,
    private val stateId: Int
) {
    suspend operator fun invoke() {
        val repository = model.localStateRepository
        val dao = repository.dao
        val db = dao.db
        // Throws if the current thread is already inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val statement = dao.updateStatement
        val stmt = statement.acquire()
        stmt.bindLong(1, 1)
        stmt.bindLong(2, stateId.toLong())
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // Returns the statement to its pool even when the update or the transaction throws.
            statement.release(stmt)
        }
    }
}
