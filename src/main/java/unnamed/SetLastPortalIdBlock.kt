/*
 * Saves the constructor's portal id as the last portal id in settings preferences, on each
 * invocation.
 */
package unnamed

import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal

class SetLastPortalIdBlock(
    private val preferences: SettingsPreferences,
    private val portal: UserPortal,
) {
    /**
     * Every call writes the same id, because the portal is fixed at construction.
     */
    suspend operator fun invoke() {
        preferences.setLastPortalId(portal.id)
    }
}
