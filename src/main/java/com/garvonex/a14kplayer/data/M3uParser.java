/*
 * Parses M3U playlist text into IptvStream entries. An optional #EXTM3U header line is skipped.
 * Each #EXTINF line yields attributes and a fallback name from the text after its first comma. The
 * next line that is neither blank nor a directive becomes that entry's URL. An #EXTINF with no URL
 * before the next #EXTINF or the end of the text adds nothing, and other lines are ignored.
 */
package com.garvonex.a14kplayer.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class M3uParser {
    public static final M3uParser INSTANCE = new M3uParser();
    public static final int $stable = 8;
    /**
     * Matches key="value" or key='value'. Keys are word characters and hyphens. A value cannot
     * contain either quote character, and the opening and closing quotes need not match.
     */
    private static final Regex attributeRegex = new Regex(
            "([\\w-]+)=[\"']([^\"']*)[\"']"
    );

    private M3uParser() {
    }

    public final List<IptvStream> parse(String content) {
        content.getClass();
        List<IptvStream> streams = new ArrayList<>();
        List lines = StringsKt.lines(content);
        int idx;
        String first = (String) CollectionsKt.firstOrNull(lines);
        String trimmed;
        // Skip the #EXTM3U header line
        if (first != null && (trimmed = StringsKt.trim((CharSequence) first).toString()) != null
                && StringsKt.startsWith(trimmed, "#EXTM3U", false)) {
            idx = 1;
        } else {
            idx = 0;
        }

        for (; idx < lines.size(); idx++) {
            String line = StringsKt.trim((CharSequence) (String) lines.get(idx)).toString();

            if (!StringsKt.startsWith(line, "#EXTINF:", false)) {
                continue;
            }

            // Splits at the first comma. For `#EXTINF:-1 tvg-name="A" group-title="News",Channel
            // One`, fallbackName is "Channel One", and attributes are read only from the part
            // before the comma.
            int commaIndex = line.indexOf(',');
            String fallbackName = commaIndex >= 0 ? StringsKt.trim((CharSequence) line.substring(commaIndex + 1)).toString() : "";
            if (commaIndex >= 0) {
                line = line.substring(0, commaIndex);
            }

            // Parse attributes, preserving original case for values
            // but normalizing attribute names to lowercase
            Regex attributeRegex = M3uParser.attributeRegex;
            attributeRegex.getClass();
            if (line.length() < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + line.length());
            }
            Map<String, String> attrs = new LinkedHashMap<>();
            Iterator<MatchResult> iterator = attributeRegex.findAll(line, 0).iterator();

            while (iterator.hasNext()) {
                MatchResult match = iterator.next();
                List<String> keyGroups = match.getGroupValues();
                keyGroups.getClass();
                // Keys are lower-cased, so "TVG-NAME" and "tvg-name" are the same key, and a later
                // duplicate replaces an earlier value.
                String key = ((String) keyGroups.get(1)).toLowerCase(Locale.ROOT);
                key.getClass();
                List<String> valueGroups = match.getGroupValues();
                valueGroups.getClass();
                attrs.put(key, (String) valueGroups.get(2));
            }

            // A missing or blank tvg-name falls back to the text after the comma.
            String name = attrs.get("tvg-name");
            if (name != null) {
                if (StringsKt.isBlank(name)) {
                    name = null;
                }
                if (name == null) {
                    name = fallbackName;
                }
            } else {
                name = fallbackName;
            }

            // Missing logo, group and tvg-id become "", so the stream fields are never null.
            String logo = attrs.get("tvg-logo");
            if (logo == null) {
                logo = "";
            }

            String group = attrs.get("group-title");
            if (group == null) {
                group = "";
            }

            String tvgId = attrs.get("tvg-id");
            if (tvgId == null) {
                tvgId = "";
            }

            // Advance to the next line that is neither blank nor a directive
            String next;
            // Skips blank lines and other directives such as #EXTGRP. idx is left on the URL line,
            // so the outer loop's idx++ resumes just after it. A next #EXTINF ends the search: idx
            // steps back, so that entry is read next and this one adds nothing.
            do {
                idx++;
                if (idx >= lines.size()) {
                    break;
                }
                next = StringsKt.trim((CharSequence) (String) lines.get(idx)).toString();
            } while ((StringsKt.isBlank(next) || StringsKt.startsWith(next, "#", false))
                    && !StringsKt.startsWith(next, "#EXTINF:", false));

            // When the search ran past the last line, idx equals lines.size(), the entry is
            // dropped and the outer loop ends.
            if (idx < lines.size()) {
                String url = StringsKt.trim((CharSequence) (String) lines.get(idx)).toString();
                if (StringsKt.startsWith(url, "#EXTINF:", false)) {
                    // Steps back so the outer loop's idx++ lands on this #EXTINF line and parses
                    // it as the next entry.
                    idx--;
                } else if (url.length() > 0) {
                    String title = StringsKt.isBlank(name) ? fallbackName : name;
                    streams.add(
                            new IptvStream(
                                    title,
                                    url,
                                    logo,
                                    group,
                                    tvgId,
                                    false,
                                    null,
                                    false,
                                    0
                            )
                    );
                }
            }
        }
        return streams;
    }
}
