/*
 * Converts between cached rows and IptvStream objects. toStreamCacheEntity adds the portal, type
 * and category a stream was loaded under and its list position, and toIptvStream drops them again.
 */
package com.garvonex.a14kplayer.data.db;

import com.garvonex.a14kplayer.data.IptvStream;

import unnamed.StringUtils;

public final class StreamCacheEntityKt {
    public static final IptvStream toIptvStream(StreamCacheEntity streamCacheEntity) {
        return new IptvStream(streamCacheEntity.getName(), streamCacheEntity.getUrl(), streamCacheEntity.getLogoUrl(), streamCacheEntity.getGroup(), streamCacheEntity.getTvgId(), streamCacheEntity.isSeries(), streamCacheEntity.getSeriesId(), false, 0, 384, null);
    }

    public static final StreamCacheEntity toStreamCacheEntity(IptvStream iptvStream, String portalId, String type, String categoryId, int sortOrder) {
        String tvgId = iptvStream.getTvgId();
        // A blank tvgId counts as missing only for building the key; the entity still stores the
        // stream's own tvgId.
        if (StringUtils.isBlank(tvgId)) {
            tvgId = null;
        }
        // The cache key falls back to the stream URL when there is no usable tvgId.
        String streamKey = tvgId == null ? iptvStream.getUrl() : tvgId;
        // The id joins portalId, type, categoryId and the key with '|', for example p1|live|5|abc,
        // so the same stream under another category gets a different id.
        return new StreamCacheEntity(portalId + '|' + type + '|' + categoryId + '|' + streamKey, portalId, type, categoryId, iptvStream.getName(), iptvStream.getUrl(), iptvStream.getLogoUrl(), iptvStream.getGroup(), iptvStream.getTvgId(), iptvStream.isSeries(), iptvStream.getSeriesId(), sortOrder, 0L, 4096, null);
    }
}
