/*
 * Runs prepared statements and suspend blocks inside transactions on the db of a
 * WrappedSqlConnection, and runTransaction only delegates to runTransactionCoroutine.
 */
package unnamed

public class RoomTransactionRunner(
    @JvmField public val database: WrappedSqlConnection,
) : ConnectionTransactor, RawConnectionHolder {

    public override suspend fun checkDatabaseOpen(): Boolean {
        // Returns whether db is currently inside a transaction.
        return database.db.isInTransaction()
    }

    public override fun getDatabase(): SqlConnection {
        return database
    }

    public override suspend fun <R> runInNamedTransaction(
        transactionType: String,
        block: (SqlStatement) -> R,
    ): R {
        // transactionType is passed to prepare as the statement text, and use closes the statement
        // whether block returns or throws.
        return database.prepare(transactionType).use { block(it) }
    }

    public suspend fun <R> runTransactionCoroutine(
        arg0: TransactionMode,
        arg1: suspend (TransactionScope) -> R,
    ): R {
        val b: SqlDatabase = database.db
        // the kind of transaction that is begun follows the mode's ordinal
        when (arg0.ordinal) {
            0 -> {
                b.beginDeferredTransaction()
            }

            1 -> {
                b.beginImmediateTransaction()
            }

            2 -> {
                b.beginTransaction()
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // setTransactionSuccessful runs only when the block returns normally, so an exception
        // reaches endTransaction without the success mark, and a mode ordinal above 2 throws
        // before any transaction begins.
        try {
            val result = arg1(TransactionScope(this, 1))
            b.setTransactionSuccessful()
            return result
        } finally {
            b.endTransaction()
        }
    }

    public override suspend fun <R> runTransaction(
        arg0: TransactionMode,
        arg1: suspend (TransactionScope) -> R,
    ): R {
        return runTransactionCoroutine(arg0, arg1)
    }
}
