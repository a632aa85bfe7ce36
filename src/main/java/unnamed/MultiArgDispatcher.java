package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

import com.garvonex.a14kplayer.data.EpisodeContext;
import com.garvonex.a14kplayer.data.IptvStream;

import java.util.Objects;

/**
 * The meaning of the four arguments depends on mode; each branch casts them, so wrong types throw
 * ClassCastException.
 */
public final class MultiArgDispatcher implements Function4 {
    public final int mode;
    public final Object target;

    public MultiArgDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.mode) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                return AndroidParagraphIntrinsics.a(
                        (AndroidParagraphIntrinsics) this.target,
                        (FontFamily) first,
                        (FontWeight) second,
                        (FontStyle) third,
                        (FontSynthesis) fourth);
            case 1: {
                // The arguments follow SQLiteDatabase.CursorFactory.newCursor: database, cursor
                // driver, edit table, query.
                SqlQuery supportQuery = (SqlQuery) this.target;
                SQLiteDatabase database = (SQLiteDatabase) first;
                SQLiteCursorDriver masterQuery = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;
                // Binds the query's arguments before the cursor is created.
                supportQuery.bindTo(new SqlProgram(Objects.requireNonNull(query)));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
            */
            case 2: {
                SnapshotStateList backStack = (SnapshotStateList) this.target;
                IptvStream stream = (IptvStream) first;
                // Unboxing throws NullPointerException if position is null.
                long position = (Long) second;
                String streamIcon = (String) third;
                EpisodeContext episodeContext = (EpisodeContext) fourth;
                // Pushes the player for the episode, typed "series", with no channel list.
                backStack.add(new BackItem(stream, position, "series", streamIcon, episodeContext, null));
                return Unit.INSTANCE;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            // Any mode other than 0 to 2 treats target as a SelectionManager.
            default: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                return SelectionManager.c(selectionManager, (Boolean) first, (LayoutCoordinates) second,
                        (Offset) third, (SelectionAdjustment) fourth);
            }
            */
            default:
                return null;
        }
    }
}
