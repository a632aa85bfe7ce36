/*
 * Provides the settings DataStore named "a14k_settings", fetched through a property delegate that
 * getSettingsDataStore calls with a Context and the stored settingsDataStore property reference.
 */
package com.garvonex.a14kplayer.data;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.content.Context;

import unnamed.CollectionsHelper;
import unnamed.DataStore;
import unnamed.DataStoreDelegate;
import unnamed.DataStoreDelegateImpl;

public final class SettingsPreferencesKt {
    static final KProperty[] delegatedProperties;
    // Standalone DataStore for settings
    private static final DataStoreDelegate settingsDataStoreDelegate;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(SettingsPreferencesKt.class, "settingsDataStore",
                "getSettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegatedProperties = new KProperty[]{property};
        settingsDataStoreDelegate = CollectionsHelper.preferencesDataStore("a14k_settings", null, null, 14);
    }

    static final DataStore getSettingsDataStore(Context context) {
        // Index 0 is the single entry in delegatedProperties, filled in the static block before
        // any call can reach here.
        return ((DataStoreDelegateImpl) settingsDataStoreDelegate).getValue(context, delegatedProperties[0]);
    }


}
