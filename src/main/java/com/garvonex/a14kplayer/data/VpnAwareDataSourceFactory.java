package com.garvonex.a14kplayer.data;

import android.app.Application;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

/**
 * A [DataSource.Factory] that creates each [DefaultDataSource] on top of the current OkHttp
 * client and User-Agent of the [VpnAwareOkHttpHolder], so every new data source reflects the
 * latest VPN network and User-Agent settings.
 */
final class VpnAwareDataSourceFactory implements DataSource.Factory {
    private final Application app;
    private final VpnAwareOkHttpHolder holder;

    public VpnAwareDataSourceFactory(Application app, VpnAwareOkHttpHolder holder) {
        this.app = app;
        this.holder = holder;
    }

    /**
     * The client and User-Agent are read on every call, so a rebuild in the holder affects the
     * next data source. Sources already created keep their old client.
     */
    @Override
    public DataSource createDataSource() {
        OkHttpDataSource.Factory okHttpFactory = new OkHttpDataSource.Factory(holder.getClient())
                .setUserAgent(holder.getUserAgent());
        // DefaultDataSource sends http(s) URIs to the OkHttp factory and handles other schemes
        // itself.
        DefaultDataSource.Factory defaultFactory = new DefaultDataSource.Factory(app, okHttpFactory);
        return defaultFactory.createDataSource();
    }
}
