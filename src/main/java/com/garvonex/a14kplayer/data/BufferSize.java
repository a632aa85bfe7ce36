package com.garvonex.a14kplayer.data;

import kotlin.enums.EnumEntries;

import unnamed.Tuning;

public enum BufferSize {
    SMALL,
    MEDIUM,
    LARGE;

    /**
     * Built once from values(), so getEntries returns the same object on each call.
     */
    private static final EnumEntries $ENTRIES =
            Tuning.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
