/*
 * Empties each named table with DELETE on the given connection, and can first defer foreign-key
 * checks.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object DropTablesSuspend {
  suspend fun dropTables(connection: SQLiteConnection, foreignKeyCheck: Boolean, tableNames: Array<out String>) {
    if (foreignKeyCheck) {
      // Foreign-key violations are then reported at commit instead of per DELETE, so the table
      // order does not matter.
      connection.execSQL("PRAGMA defer_foreign_keys = TRUE")
    }
    for (tableName in tableNames) {
      val deleteTable = "DELETE FROM `$tableName`"
      connection.execSQL(deleteTable)
    }
  }
}
