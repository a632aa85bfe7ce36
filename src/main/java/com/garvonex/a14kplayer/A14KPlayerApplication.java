/*
 * Runs once when the app process starts and sets up app-wide services in a fixed order: Firebase
 * first, then analytics, which needs the Firebase app, then the network and user-agent helpers,
 * and last the global Coil image loader. On low-RAM devices it lowers the shared Tuning cache and
 * size limits before any of the later steps run.
 */
package com.garvonex.a14kplayer;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

import com.garvonex.a14kplayer.data.AnalyticsManager;
import com.garvonex.a14kplayer.data.NetworkHelper;
import com.garvonex.a14kplayer.data.UserAgentCache;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.ImageCacheFactory;
import unnamed.OkHttpClientFactory;
import unnamed.Tuning;

public final class A14KPlayerApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // The default Firebase app from res/values/google-services.xml; the libraries' init
        // provider is not in this manifest.
        FirebaseApp.initializeApp(this);

        // Must run after FirebaseApp.initializeApp, because AnalyticsManager.init asks
        // FirebaseAnalytics for its instance.
        AnalyticsManager analyticsx = AnalyticsManager.INSTANCE;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.getClass();
        Context context = this;
        analyticsx.init(context);

        Object systemService = this.getSystemService(Context.ACTIVITY_SERVICE);
        systemService.getClass();
        // Only low-RAM devices change Tuning; other devices keep its existing values.
        if (((ActivityManager) systemService).isLowRamDevice()) {
            Tuning.maxCacheEntries = 20;
            Tuning.cacheFraction = 0.1;
            Tuning.maxWidth = 240;
            Tuning.maxHeight = 360;
        }

        NetworkHelper.INSTANCE.init(context);
        UserAgentCache.INSTANCE.init(context);
        // The loader gets separate cache factories for memory (0) and disk (1).
        // respectCacheHeaders(false) makes Coil's disk cache ignore HTTP caching headers from
        // image servers.
        Coil.setImageLoader(new ImageLoader.Builder(context)
                .memoryCache(new ImageCacheFactory(context, 0))
                .diskCache(new ImageCacheFactory(context, 1))
                .okHttpClient(new OkHttpClientFactory(0))
                .respectCacheHeaders(false)
                .crossfade(true)
                .build());
    }

    public static final int zeroValue;

    static {
        zeroValue = 0;
    }
}
