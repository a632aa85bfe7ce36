/*
 * Removes migrated keys from the preferences file and deletes the file once nothing is left in it.
 * It also turns a LaunchedTaskCoroutine call into a suspend function that returns invoke's result.
 */
package unnamed

import android.os.Build
import java.io.File

suspend fun MigrationChecker.cleanupMigratedKeys() {
    val editor = sharedPreferencesView.value.edit()
    if (keysDataMigration == null) {
        editor.clear()
    } else {
        keysDataMigration.forEach { editor.remove(it) }
    }

    // commit is synchronous. On failure the function returns before the empty-file check and
    // leaves keysDataMigration untouched.
    if (!editor.commit()) {
        LogUtil.fail("Unable to delete migrated keys from SharedPreferences.")
        return
    }

    // If all preferences are deleted, remove the underlying SharedPreferences file.
    if (sharedPreferencesView.value.all.isEmpty()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Item.deleteSharedPreferences(appContext, prefsName)
        } else {
            // Deletes the preferences file and its backup by hand.
            val sharedPreferencesDir = File(appContext.applicationInfo.dataDir, "shared_prefs")
            val file = File(sharedPreferencesDir, "$prefsName.xml")
            val bkFile = File("${file.path}.bak")

            file.delete()
            bkFile.delete()
        }
    }

    // Once the set is empty, a later hasMigratableKeys call with a non-null set finds no keys,
    // because any over an empty set is false.
    keysDataMigration?.clear()
}

suspend fun LaunchedTaskCoroutine.runDataStoreUpdate(): Any? = invoke()
