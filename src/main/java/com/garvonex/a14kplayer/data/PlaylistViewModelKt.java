/*
 * Holds folder and category ID constants and a stream filter-and-sort helper; applySortAndSearch
 * filters first and then sorts, so only matching streams get compared.
 */
package com.garvonex.a14kplayer.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class PlaylistViewModelKt {
    // Special folder IDs
    public static final String RECENTLY_ADDED_SERIES_FOLDER_ID = "recently_added_series";
    public static final String RECENTLY_ADDED_FOLDER_ID = "recently_added";
    /**
     * Same string as CAT_DOWNLOADED, just as RECENTLY_ADDED_FOLDER_ID equals CAT_RECENTLY_ADDED.
     */
    public static final String DOWNLOADS_FOLDER_ID         = "__downloaded__";

    // Pseudo-category IDs
    private static final String CAT_RECENTLY_ADDED        = "recently_added";
    private static final String CAT_RECENTLY_ADDED_SERIES = "recently_added_series";
    private static final String CAT_FAVORITES = "__favorites__";
    private static final String CAT_DOWNLOADED = "__downloaded__";
    private static final String CAT_RECENT = "__recent__";

    // Filters by a case-insensitive name match (when the query is not blank),
    // then optionally sorts by lower-cased name.
    static final List<IptvStream> applySortAndSearch(List<IptvStream> list, boolean sort, String query) {
        List<IptvStream> filtered = list;
        // A blank query such as "  " keeps the input list itself rather than a copy.
        if (!StringsKt.isBlank(query)) {
            filtered = new ArrayList<>();
            for (IptvStream stream : list) {
                // The true flag ignores case, so query "news" matches "World NEWS HD".
                if (StringsKt.contains(stream.getName(), query, true)) {
                    filtered.add(stream);
                }
            }
        }

        if (!sort) return filtered;
        // Names are lower-cased with Locale.ROOT before comparing, so "abc" sorts ahead of "BBC";
        // with sort false the filtered order is returned as is.
        Comparator<IptvStream> byName = (o1, o2) -> ComparisonsKt.compareValues(
                o1.getName().toLowerCase(Locale.ROOT),
                o2.getName().toLowerCase(Locale.ROOT));
        return CollectionsKt.sortedWith(filtered, byName);
    }
}
