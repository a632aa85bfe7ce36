package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's database builder with its migration flags as fields; build() hands them to the real
 * builder. Without a migration path, requireMigration = false lets Room recreate the tables, and
 * dropAllTables decides whether tables outside the schema are dropped too.
 */
public final class DatabaseBuilder {
    private final RoomDatabase.Builder builder;
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;
    public boolean dropAllTables;

    public DatabaseBuilder(RoomDatabase.Builder builder) {
        this.builder = builder;
    }

    public RoomDatabase build() {
        if (!requireMigration) {
            builder.fallbackToDestructiveMigration(dropAllTables);
        }
        if (allowDestructiveMigrationOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade(dropAllTables);
        }
        return builder.build();
    }
}
