package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        // Every call returns PlaceholderDataSource.INSTANCE; nothing is configured per call.
        return PlaceholderDataSource.INSTANCE;
    }
}
