/*
 * Names the three search tabs, live, movies and series; getEntries() returns them in declaration
 * order.
 */
package com.garvonex.a14kplayer.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum SearchTab {
    LIVE, MOVIES, SERIES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
