/*
 * Decides whether a named SharedPreferences file still holds keys to migrate, opening the file
 * lazily on first use. The cleanup extension reads the same lazy view and key set.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class MigrationChecker(
    val appContext: Context,
    val prefsName: String,
    keysToMigrate: Set<String>,
    val migrationPredicate: PredicateLambda,
    val migrationHelper: MigrationFunction,
) {
    val sharedPreferencesView: Lazy<SharedPreferences> =
        lazy { appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    // null stands for every key of the preferences file.
    val keysDataMigration: MutableSet<String>? =
        if (keysToMigrate === MigrationKeys.migrateAllKeys) null else keysToMigrate.toMutableSet()

    suspend fun hasMigratableKeys(currentData: Any?): Boolean {
        // A false predicate ends the check before the preferences file is ever opened.
        if (!(migrationPredicate(currentData) as Boolean)) {
            return false
        }

        val migrationKeys = keysDataMigration
        // A null key set means any stored entry counts; otherwise at least one listed key must
        // exist.
        return if (migrationKeys == null) {
            sharedPreferencesView.value.all.isNotEmpty()
        } else {
            val sharedPreferences = sharedPreferencesView.value
            migrationKeys.any { key -> sharedPreferences.contains(key) }
        }
    }
}
