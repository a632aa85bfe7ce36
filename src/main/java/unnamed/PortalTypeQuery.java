/*
 * A Function1 carrying a portal id and a stream type; invoke casts its argument to
 * SQLiteConnection and returns StreamCacheDao_Impl.runDeleteByPortalAndType's result for that
 * pair.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl;

/**
 * The stream cache's deleteByPortalAndType block.
 */
public final class PortalTypeQuery implements Function1 {
    public final String portalId;
    public final String type;
    public final int kind;

    public PortalTypeQuery(String portalId, String type, int kind) {
        this.portalId = portalId;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Both strings are passed exactly as the constructor received them.
        return StreamCacheDao_Impl.runDeleteByPortalAndType(portalId, type, (SQLiteConnection) connection);
    }
}
