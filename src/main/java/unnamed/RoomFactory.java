package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room.databaseBuilder, handing back a builder whose migration flags are plain fields.
 */
public final class RoomFactory {
    public static <T extends RoomDatabase> DatabaseBuilder databaseBuilder(Context context, Class<T> klass, String name) {
        return new DatabaseBuilder(Room.databaseBuilder(context, klass, name));
    }
}
