/*
 * Three buffer-size choices in declaration order; getEntries returns them as a list built once
 * from values().
 */
package com.garvonex.a14kplayer.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BufferSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
