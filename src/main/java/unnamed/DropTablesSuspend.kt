package unnamed

object DropTablesSuspend {
  suspend fun dropTables(connection: CoroutineScopeType, foreignKeyCheck: Boolean, tableNames: Array<out String>) {
    // Deferring foreign-key checks until commit lets the tables be emptied in any order.
    if (foreignKeyCheck) {
      CollectionToStrings.execute(connection, "PRAGMA defer_foreign_keys = TRUE")
    }
    for (tableName in tableNames) {
      val deleteTable = StringFormatter.concat('`', "DELETE FROM `", tableName)
      CollectionToStrings.execute(connection, deleteTable)
    }
  }
}
