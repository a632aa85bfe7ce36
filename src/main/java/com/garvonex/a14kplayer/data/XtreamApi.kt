/*
 * Builds Xtream player_api URLs with URL-encoded credentials, downloads JSON over OkHttp and turns
 * it into categories, streams, series and VOD details, EPG entries and counts. Every request
 * passes through fetchJson, then fetchJsonWithRetry, then fetchJsonWithUaFallback, then
 * fetchJsonOnce. There are two attempts one second apart. Each attempt tries the host's cached
 * User-Agent first and then each agent in NetworkConstants.USER_AGENT_LIST. Each body is checked
 * against its EndpointType. The per-host agent cache in UserAgentCache is the only shared state:
 * an agent is saved only after a valid, non-empty answer, and it is cleared when the cached agent
 * fails. Parsers skip entries without a usable id and build /live, /movie and /series playback
 * URLs from the trimmed server address.
 */
package com.garvonex.a14kplayer.data

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Xtream Codes API client.
 */
object XtreamApi {

    /**
     * Result of authenticate. When user_info is absent it is AuthInfo(false) with every other
     * field at its default.
     */
    data class AuthInfo(
        val success: Boolean,
        val username: String = "",
        val maxConnections: Int = 0,
        val expDate: String = "",
        val status: String = ""
    )

    private fun baseUrl(serverUrl: String, username: String, password: String): String =
        "${serverUrl.trimEnd('/')}/player_api.php?username=${urlEncode(username)}&password=${urlEncode(password)}"

    /**
     * The action value is appended without encoding. Every caller in this object passes a fixed
     * literal such as "get_vod_streams".
     */
    private fun actionUrl(serverUrl: String, username: String, password: String, action: String): String =
        "${baseUrl(serverUrl, username, password)}&action=$action"

    /**
     * URLEncoder uses form encoding, so a space becomes "+" rather than "%20". The credentials in
     * the path-style URLs below are encoded the same way.
     */
    private fun urlEncode(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Selects how isValidResponse checks a body, and whether an empty list may be cached or must
     * be retried with another User-Agent.
     */
    enum class EndpointType { AUTH, CATEGORIES, STREAMS, INFO }

    private suspend fun fetchJson(url: String, serverUrl: String, type: EndpointType): String =
        fetchJsonWithRetry(url, serverUrl, type)

    /**
     * execute() blocks, so the call runs on Dispatchers.IO. The User-Agent is sent both as a
     * header and to XtreamHttpClient.getWithUA, which chooses the client.
     */
    private suspend fun fetchJsonOnce(url: String, userAgent: String = "okhttp/4.9.0"): String = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .get()
            .header("User-Agent", userAgent)
            .header("Accept", "application/json")
            .build()
        val response = XtreamHttpClient.INSTANCE.getWithUA(userAgent).newCall(request).execute()
        // Status 401 or 461 becomes the marker message AUTH_FAILED. fetchJsonWithRetry and
        // shouldTryNextUserAgent look for that message to stop retrying at once.
        if (response.code == 401 || response.code == 461) {
            response.close()
            throw Exception("AUTH_FAILED")
        }
        // A 403 becomes MAX_CONNECTIONS. That text contains none of the substrings
        // shouldTryNextUserAgent looks for, so the agent loop rethrows it instead of moving to the
        // next agent.
        if (response.code == 403) {
            response.close()
            throw Exception("MAX_CONNECTIONS")
        }
        // Any other status, 500 included, falls through, and its body is returned. isValidResponse
        // then decides whether that body counts as a success.
        response.body?.string() ?: throw Exception("Empty response")
    }

    /**
     * The first attempt may fail with anything except AUTH_FAILED; the failure is dropped, and
     * after 1000 ms a second full attempt runs. Only the second failure reaches the caller,
     * wrapped by wrapNetworkError. An AUTH_FAILED on the second attempt therefore arrives as
     * "Connection failed: AUTH_FAILED.", which still contains the marker.
     */
    private suspend fun fetchJsonWithRetry(url: String, serverUrl: String, type: EndpointType): String {
        try {
            return fetchJsonWithUaFallback(url, serverUrl, type)
        } catch (e: Exception) {
            if (e.message?.contains("AUTH_FAILED") == true) throw e
        }
        delay(1000)
        return try {
            fetchJsonWithUaFallback(url, serverUrl, type)
        } catch (e: Exception) {
            throw wrapNetworkError(e)
        }
    }

    /**
     * The cached agent is accepted only when its body is valid and is not an empty unfiltered
     * list. Otherwise the cache entry is cleared and the full agent list is walked. A failure that
     * is not a block-type error is rethrown before the list is tried.
     */
    private suspend fun fetchJsonWithUaFallback(url: String, serverUrl: String, type: EndpointType): String {
        val cachedUa = UserAgentCache.INSTANCE.getForHost(serverUrl)
        if (cachedUa != null) {
            try {
                val body = fetchJsonOnce(url, cachedUa)
                // An empty list for a request filtered by category_id passes this check and is
                // returned here, even though the loop below would never cache it.
                if (isValidResponse(body, type) && !shouldRetryEmptyList(url, body, type)) {
                    return body
                }
                UserAgentCache.INSTANCE.clearForHost(serverUrl)
            } catch (e: Exception) {
                UserAgentCache.INSTANCE.clearForHost(serverUrl)
                if (!shouldTryNextUserAgent(e)) throw e
            }
        }

        var lastErr: Exception? = null
        // The list is walked in order. lastErr keeps the most recent reason, so the exception the
        // caller sees comes from the last agent that failed.
        for (ua in NetworkConstants.USER_AGENT_LIST) {
            try {
                val body = fetchJsonOnce(url, ua)
                if (isValidResponse(body, type)) {
                    // An empty unfiltered list, for example "[]" from get_live_streams, is treated
                    // like a rejection and the next agent is tried.
                    if (shouldRetryEmptyList(url, body, type)) {
                        lastErr = java.io.IOException("Empty or invalid response")
                        continue
                    }
                    // For list endpoints an agent is remembered only when it returned at least one
                    // element. AUTH and INFO bodies that pass validation are always remembered.
                    if (shouldCacheResponse(body, type)) {
                        UserAgentCache.INSTANCE.saveForHost(serverUrl, ua)
                    }
                    return body
                }
                lastErr = java.io.IOException("Empty or invalid response")
            } catch (e: Exception) {
                lastErr = e
                // Errors that do not look like a block, such as timeouts, end the loop at once.
                // That leaves the remaining agents to the second pass in fetchJsonWithRetry.
                if (!shouldTryNextUserAgent(e)) throw e
            }
        }
        // lastErr is null only if USER_AGENT_LIST has no entries.
        throw lastErr ?: java.io.IOException("All User-Agents failed")
    }

    private fun isValidResponse(body: String, type: EndpointType): Boolean {
        if (body.isBlank()) return false
        // A leading "<" rejects HTML error or login pages that some servers send with a 200
        // status.
        if (body.trim().startsWith("<")) return false
        return try {
            when (type) {
                EndpointType.AUTH -> {
                    val json = JSONObject(body)
                    // AUTH is valid only when user_info has a non-blank username, so "{}" or
                    // {"user_info":{}} fails. For the other types a body only has to parse: "{}"
                    // fails for CATEGORIES because it is not an array.
                    json.optJSONObject("user_info")?.optString("username", "")?.isNotBlank() == true
                }
                EndpointType.CATEGORIES -> JSONArray(body).let { true }
                EndpointType.STREAMS -> JSONArray(body).let { true }
                EndpointType.INFO -> JSONObject(body).let { true }
            }
        } catch (_: Exception) {
            false
        }
    }

    private fun shouldCacheResponse(body: String, type: EndpointType): Boolean {
        if (!isValidResponse(body, type)) return false
        return when (type) {
            EndpointType.AUTH -> true
            EndpointType.INFO -> true
            // A list endpoint is cached only when it is non-empty. "[]" is valid but is not
            // cached.
            EndpointType.CATEGORIES, EndpointType.STREAMS -> JSONArray(body).length() > 0
        }
    }

    /**
     * Only unfiltered list requests ask for another agent on an empty result. "[]" for a URL
     * containing "&category_id=5" returns false and is accepted as an empty category.
     */
    private fun shouldRetryEmptyList(url: String, body: String, type: EndpointType): Boolean {
        if (type != EndpointType.STREAMS && type != EndpointType.CATEGORIES) return false
        if (!isValidResponse(body, type)) return false
        val len = JSONArray(body).length()
        if (len > 0) return false
        return !url.contains("category_id=")
    }

    /**
     * The decision rests only on message text, so an exception with a null message never moves to
     * the next agent. "blocked" and "rejected" match in any letter case, and AUTH_FAILED always
     * stops.
     */
    private fun shouldTryNextUserAgent(e: Exception): Boolean {
        val msg = e.message ?: return false
        if (msg.contains("AUTH_FAILED")) return false
        return msg.contains("461") || msg.contains("409") || msg.contains("403") ||
            msg.contains("blocked", true) || msg.contains("rejected", true)
    }

    /**
     * success depends only on the status text. "Expired" (exact case) gives false, while "Active",
     * "Banned" or a missing status gives true. A missing max_connections gives 0.
     */
    suspend fun authenticate(serverUrl: String, username: String, password: String): AuthInfo {
        val url = baseUrl(serverUrl, username, password)
        val body = fetchJson(url, serverUrl, EndpointType.AUTH)
        val json = JSONObject(body)
        val info = json.optJSONObject("user_info") ?: return AuthInfo(false)
        return AuthInfo(
            success = info.optString("status") != "Expired",
            username = info.optString("username"),
            maxConnections = info.optInt("max_connections"),
            expDate = info.optString("exp_date"),
            status = info.optString("status")
        )
    }

    /**
     * Checks whether the auth response carries server_info; false on any failure.
     */
    suspend fun epgAvailable(serverUrl: String, username: String, password: String): Boolean {
        // Repeats the full authentication request, including retries and agent fallback, and only
        // tests whether the server_info key is present.
        return try {
            val url = baseUrl(serverUrl, username, password)
            val body = fetchJson(url, serverUrl, EndpointType.AUTH)
            val obj = JSONObject(body)
            obj.has("server_info")
        } catch (_: Throwable) { false }
    }

    /**
     * Get count of live streams from the length of the JSON array.
     */
    suspend fun liveStreamCount(serverUrl: String, username: String, password: String): Int {
        // The count comes from downloading the whole unfiltered stream list and measuring its
        // length.
        val url = actionUrl(serverUrl, username, password, "get_live_streams")
        return arrayCount(url, serverUrl)
    }

    /**
     * Get count of VOD streams.
     */
    suspend fun vodCount(serverUrl: String, username: String, password: String): Int {
        val url = actionUrl(serverUrl, username, password, "get_vod_streams")
        return arrayCount(url, serverUrl)
    }

    /**
     * Get count of series streams.
     */
    suspend fun seriesCount(serverUrl: String, username: String, password: String): Int {
        val url = actionUrl(serverUrl, username, password, "get_series")
        return arrayCount(url, serverUrl)
    }

    /**
     * Every failure but cancellation returns 0, so errors are indistinguishable from an empty
     * catalogue. An empty unfiltered list is raised as an error by fetchJson and also ends up as 0.
     */
    private suspend fun arrayCount(url: String, serverUrl: String): Int {
        return try {
            val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
            JSONArray(body).length()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) { 0 }
    }

    /**
     * Fetch errors reach the caller, but a body that fails to parse as an array becomes an empty
     * list inside parseCategories.
     */
    suspend fun getLiveCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> {
        val url = actionUrl(serverUrl, username, password, "get_live_categories")
        val body = fetchJson(url, serverUrl, EndpointType.CATEGORIES)
        return parseCategories(body)
    }

    suspend fun getVodCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> {
        val url = actionUrl(serverUrl, username, password, "get_vod_categories")
        val body = fetchJson(url, serverUrl, EndpointType.CATEGORIES)
        return parseCategories(body)
    }

    suspend fun getSeriesCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> {
        val url = actionUrl(serverUrl, username, password, "get_series_categories")
        val body = fetchJson(url, serverUrl, EndpointType.CATEGORIES)
        return parseCategories(body)
    }

    suspend fun getLiveStreams(serverUrl: String, username: String, password: String, categoryId: String? = null): List<IptvStream> {
        val base = actionUrl(serverUrl, username, password, "get_live_streams")
        // The category id is appended without encoding. Its presence also tells
        // shouldRetryEmptyList to accept an empty result.
        val url = if (categoryId != null) "$base&category_id=$categoryId" else base
        val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
        return parseLiveStreams(body, serverUrl, username, password)
    }

    /** M3U playlist URL for the portal. */
    fun m3uUrl(serverUrl: String, username: String, password: String): String =
        "${serverUrl.trimEnd('/')}/get.php?username=${urlEncode(username)}&password=${urlEncode(password)}&type=m3u_plus&output=ts"

    /**
     * Same flow as getLiveStreams, except that the URLs are built as /movie/ links whose extension
     * comes from each entry.
     */
    suspend fun getVodStreams(serverUrl: String, username: String, password: String, categoryId: String? = null): List<IptvStream> {
        val base = actionUrl(serverUrl, username, password, "get_vod_streams")
        val url = if (categoryId != null) "$base&category_id=$categoryId" else base
        val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
        return parseVodStreams(body, serverUrl, username, password)
    }

    /**
     * Series entries get an empty playback URL. Episodes are fetched separately through
     * getSeriesInfo.
     */
    suspend fun getSeriesStreams(serverUrl: String, username: String, password: String, categoryId: String? = null): List<IptvStream> {
        val base = actionUrl(serverUrl, username, password, "get_series")
        val url = if (categoryId != null) "$base&category_id=$categoryId" else base
        val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
        return parseSeriesStreams(body, serverUrl, username, password)
    }

    /**
     * Missing info or episodes objects become empty objects, so the result then has blank text
     * fields and no seasons instead of an error. getJSONObject throws when a season array holds
     * something that is not an object, and that exception propagates.
     */
    suspend fun getSeriesInfo(portal: UserPortal, seriesId: String): SeriesInfo {
        val url = actionUrl(portal.serverUrl, portal.username, portal.password, "get_series_info") + "&series_id=${urlEncode(seriesId)}"
        val body = fetchJson(url, portal.serverUrl, EndpointType.INFO)
        val json = JSONObject(body)
        val info = json.optJSONObject("info") ?: JSONObject()
        val episodes = json.optJSONObject("episodes") ?: JSONObject()
        val seasons = mutableMapOf<String, List<Episode>>()
        val keys = episodes.keys()
        while (keys.hasNext()) {
            val seasonKey = keys.next()
            // Season keys whose value is not an array are skipped.
            val list = episodes.optJSONArray(seasonKey) ?: continue
            val episodeList = mutableListOf<Episode>()
            for (i in 0 until list.length()) {
                val e = list.getJSONObject(i)
                val epInfo = e.optJSONObject("info") ?: JSONObject()
                // When episode_num is absent, the title and number use the position plus one. The
                // third entry becomes "Episode 3" with episodeNum 3. A season falls back to the
                // numeric key, or to 1 when the key is not a number.
                episodeList.add(
                    Episode(
                        id = e.optString("id", ""),
                        title = e.optString("title", "Episode ${e.optInt("episode_num", i + 1)}"),
                        episodeNum = e.optInt("episode_num", i + 1),
                        season = e.optInt("season", seasonKey.toIntOrNull() ?: 1),
                        plot = epInfo.optString("plot", ""),
                        duration = epInfo.optString("duration", ""),
                        containerExtension = e.optString("container_extension", "mkv")
                    )
                )
            }
            // Episodes are sorted by number within each season. Equal numbers keep their server
            // order because sortedBy is stable.
            seasons[seasonKey] = episodeList.sortedBy { it.episodeNum }
        }
        return SeriesInfo(
            title = info.optString("name", ""),
            plot = info.optString("plot", ""),
            cast = info.optString("cast", ""),
            director = info.optString("director", ""),
            genre = info.optString("genre", ""),
            releaseDate = info.optString("releasedate", ""),
            rating = info.optString("rating", ""),
            posterUrl = StreamImageUrl.resolve(
                StreamImageUrl.firstNonBlank(
                    info.optString("cover"),
                    info.optString("stream_icon"),
                    info.optString("series_image")
                ),
                portal.serverUrl
            ),
            backdropUrl = StreamImageUrl.resolve(
                StreamImageUrl.firstNonBlank(
                    info.optString("backdrop_path"),
                    info.optString("cover")
                ),
                portal.serverUrl
            ),
            seasons = seasons
        )
    }

    /**
     * Stream id and limit are added as extra query parameters to the get_short_epg action.
     */
    suspend fun getShortEpg(serverUrl: String, username: String, password: String, streamId: String, limit: Int = 12): List<EpgProgram> {
        val url = actionUrl(serverUrl, username, password, "get_short_epg") +
            "&stream_id=${urlEncode(streamId)}&limit=$limit"
        val body = fetchJson(url, serverUrl, EndpointType.INFO)
        // A body without epg_listings yields an empty list. Entries that are not objects are
        // dropped, blank titles become "No title", and start and end are passed through as raw
        // strings.
        val listings = JSONObject(body).optJSONArray("epg_listings") ?: return emptyList()
        return (0 until listings.length()).mapNotNull { idx ->
            val p = listings.optJSONObject(idx) ?: return@mapNotNull null
            EpgProgram(
                title = p.optString("title").ifBlank { "No title" },
                description = p.optString("description"),
                start = p.optString("start"),
                end = p.optString("end")
            )
        }
    }

    /**
     * Pairs a sort key with the stream it belongs to, so streams can be ordered by timestamp
     * without keeping that value on IptvStream.
     */
    private data class ScoredStream(val added: Long, val stream: IptvStream)

    /** Recently added VOD, ordered by the Xtream `added` timestamp. */
    suspend fun getRecentlyAdded(serverUrl: String, username: String, password: String, limit: Int = 50): List<IptvStream> {
        val url = actionUrl(serverUrl, username, password, "get_vod_streams")
        val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
        /**
         * Unlike the plain list getters, a parse failure here returns early with an empty list.
         */
        val arr = try {
            JSONArray(body)
        } catch (_: Throwable) {
            return emptyList()
        }
        val base = serverUrl.trimEnd('/')
        val items = ArrayList<ScoredStream>()
        for (i in 0 until arr.length()) {
            val obj = arr.optJSONObject(i) ?: continue
            // Entries without a positive stream_id are skipped. The id is reused in the playback
            // URL and as tvgId.
            val id = obj.optInt("stream_id").takeIf { it > 0 }?.toString() ?: continue
            val ext = obj.optString("container_extension").takeIf { it.isNotBlank() } ?: "mp4"
            // A positive numeric added value is used first. If there is none, the string is
            // parsed, and 0 is used when parsing fails, so entries with no timestamp sort last.
            val added = obj.optLong("added", 0L).takeIf { it > 0L }
                ?: obj.optString("added", "").toLongOrNull()
                ?: 0L
            items.add(
                ScoredStream(
                    added = added,
                    stream = IptvStream(
                        name = obj.optString("name"),
                        url = "$base/movie/${urlEncode(username)}/${urlEncode(password)}/$id.$ext",
                        logoUrl = StreamImageUrl.resolve(
                            StreamImageUrl.firstNonBlank(
                                obj.optString("stream_icon"),
                                obj.optString("movie_image")
                            ),
                            serverUrl
                        ),
                        group = "recently_added",
                        tvgId = id,
                        isSeries = false
                    )
                )
            )
        }
        /**
         * Newest first; stable sorting keeps server order among equal timestamps. take throws for
         * a negative limit, and a limit larger than the list returns every entry.
         */
        return items
            .sortedByDescending { it.added }
            .take(limit)
            .map { it.stream }
    }

    /** Recently added series, ordered by last_modified or added timestamp. */
    suspend fun getRecentlyAddedSeries(serverUrl: String, username: String, password: String, limit: Int = 50): List<IptvStream> {
        // This always fetches the complete series list. There is no category filter, so an empty
        // result triggers the agent fallback.
        val url = actionUrl(serverUrl, username, password, "get_series")
        val body = fetchJson(url, serverUrl, EndpointType.STREAMS)
        val arr = try {
            JSONArray(body)
        } catch (_: Throwable) {
            return emptyList()
        }
        val items = ArrayList<ScoredSeries>()
        for (i in 0 until arr.length()) {
            val obj = arr.optJSONObject(i) ?: continue
            val id = obj.optInt("series_id").takeIf { it > 0 }?.toString() ?: continue
            // last_modified takes priority over added, so a recently updated older series ranks as
            // new. Entries with neither value get 0.
            val added = obj.optLong("last_modified", 0L).takeIf { it > 0L }
                ?: obj.optLong("added", 0L).takeIf { it > 0L }
                ?: obj.optString("added", "").toLongOrNull()
                ?: 0L
            items.add(
                ScoredSeries(
                    added = added,
                    stream = IptvStream(
                        name = obj.optString("name"),
                        url = "",
                        logoUrl = StreamImageUrl.resolve(
                            StreamImageUrl.firstNonBlank(
                                obj.optString("cover"),
                                obj.optString("stream_icon"),
                                obj.optString("series_image")
                            ),
                            serverUrl
                        ),
                        group = "recently_added_series",
                        tvgId = id,
                        isSeries = true,
                        seriesId = id
                    )
                )
            )
        }
        return items
            .sortedByDescending { it.added }
            .take(limit)
            .map { it.stream }
    }

    /**
     * Same role as ScoredStream, for series built in getRecentlyAddedSeries.
     */
    private data class ScoredSeries(val added: Long, val stream: IptvStream)

    /**
     * Missing info or movie_data objects become empty objects. Every field then falls back to its
     * default, with streamId falling back to the vodId that was passed in.
     */
    suspend fun getVodInfo(portal: UserPortal, vodId: String): VodInfo {
        val url = actionUrl(portal.serverUrl, portal.username, portal.password, "get_vod_info") + "&vod_id=${urlEncode(vodId)}"
        val body = fetchJson(url, portal.serverUrl, EndpointType.INFO)
        val json = JSONObject(body)
        val info = json.optJSONObject("info") ?: JSONObject()
        val movieData = json.optJSONObject("movie_data") ?: JSONObject()
        /**
         * Poster and backdrop are taken as raw strings without going through StreamImageUrl. The
         * backdrop falls back to movie_image.
         */
        return VodInfo(
            title = info.optString("name", ""),
            plot = info.optString("plot", ""),
            cast = info.optString("cast", ""),
            director = info.optString("director", ""),
            genre = info.optString("genre", ""),
            releaseDate = info.optString("releasedate", ""),
            rating = info.optString("rating", ""),
            posterUrl = info.optString("movie_image", ""),
            backdropUrl = info.optString("backdrop_path", info.optString("movie_image", "")),
            containerExtension = movieData.optString("container_extension", "mp4"),
            streamId = movieData.optString("stream_id", vodId)
        )
    }

    /**
     * Credentials are encoded, while streamId, start and duration are inserted exactly as given.
     * typelive=1 is fixed.
     */
    fun timeshiftUrl(serverUrl: String, username: String, password: String, streamId: String, start: String, duration: Int): String =
        "${serverUrl.trimEnd('/')}/streaming/timeshift.php?username=${urlEncode(username)}&password=${urlEncode(password)}&typelive=1&stream=$streamId&start=$start&duration=$duration"

    /**
     * Follows the same path layout as the movie URLs: /series/user/password/id.extension.
     */
    fun seriesEpisodeUrl(serverUrl: String, username: String, password: String, seriesId: String, extension: String): String =
        "${serverUrl.trimEnd('/')}/series/${urlEncode(username)}/${urlEncode(password)}/$seriesId.$extension"

    /**
     * Encodes credentials the same way urlEncode does, so URLs built here match those from
     * parseVodStreams.
     */
    fun buildVodUrl(portal: UserPortal, streamId: String, extension: String): String =
        "${portal.serverUrl.trimEnd('/')}/movie/${URLEncoder.encode(portal.username, "UTF-8")}/${URLEncoder.encode(portal.password, "UTF-8")}/$streamId.$extension"

    /** Uses the given extension if not blank; falls back to the URL's suffix or mp4. */
    fun resolveVodExtension(extension: String?, streamUrl: String): String {
        if (!extension.isNullOrBlank()) return extension
        val fromUrl = streamUrl.substringAfterLast('.', "")
        return if (fromUrl.isNotBlank() && fromUrl.length <= 4 && !fromUrl.contains("/")) fromUrl else "mp4"
    }

    /**
     * The exception's cause is classified when there is one, and the exception itself otherwise. A
     * bare SocketTimeoutException becomes "Connection failed: Connection timed out." The original
     * exception is kept as the cause of the new one.
     */
    private fun wrapNetworkError(e: Throwable): Exception {
        val root = e.cause ?: e
        val msg = when (root) {
            is SocketTimeoutException -> "Connection timed out"
            is SSLHandshakeException -> "Secure connection failed (SSL)"
            is IOException -> root.message?.takeIf { it.isNotBlank() } ?: "Network I/O error"
            else -> e.message?.takeIf { it.isNotBlank() } ?: "Connection failed"
        }
        // The VPN advice is added only when NetworkHelper reports a bound VPN network.
        val vpnHint = if (NetworkHelper.INSTANCE.getBoundVpnNetwork() != null) {
            " If using VPN, try disabling it or use a provider that allows VPN."
        } else ""
        return Exception("Connection failed: $msg.$vpnHint", e)
    }

    /**
     * Entries with a blank category_id are skipped, a blank name falls back to the id, and a
     * missing num gives a count of 0.
     */
    private fun parseCategories(body: String): List<XtreamCategory> {
        val arr = try { JSONArray(body) } catch (_: Throwable) { return emptyList() }
        val out = mutableListOf<XtreamCategory>()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            val catKey = o.optString("category_id")
            if (catKey.isBlank()) continue
            val catTitle = o.optString("category_name").takeIf { it.isNotBlank() } ?: catKey
            out.add(
                XtreamCategory(
                    id = catKey,
                    name = catTitle,
                    count = o.optInt("num", 0)
                )
            )
        }
        return out
    }

    private fun parseLiveStreams(body: String, serverUrl: String, username: String, password: String): List<IptvStream> {
        // A body that is not an array yields an empty list rather than an error.
        val arr = try { JSONArray(body) } catch (_: Throwable) { return emptyList() }
        val base = serverUrl.trimEnd('/')
        val out = mutableListOf<IptvStream>()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            val id = o.optInt("stream_id")
            if (id <= 0) continue
            val title = o.optString("name")
            // Live URLs always end in .ts, whatever format the server lists.
            val streamUrl = "$base/live/${urlEncode(username)}/${urlEncode(password)}/$id.ts"
            // Candidate logo fields are passed in priority order: stream_icon, then logo, then
            // stream_icon_url.
            val logo = StreamImageUrl.resolve(
                StreamImageUrl.firstNonBlank(
                    o.optString("stream_icon"),
                    o.optString("logo"),
                    o.optString("stream_icon_url")
                ),
                serverUrl
            )
            val catKey = o.optString("category_id")
            val epgId = o.optString("epg_channel_id")
            // Archive is enabled only when tv_archive is exactly 1. Any other value, or a missing
            // field, means no archive.
            val hasArchive = o.optInt("tv_archive", 0) == 1
            val archiveDays = o.optInt("tv_archive_duration", 0)
            // Positional arguments: name, URL, logo, category id, EPG id, then false, null, the
            // archive flag and archive days.
            out.add(IptvStream(title, streamUrl, logo, catKey, epgId, false, null, hasArchive, archiveDays))
        }
        return out
    }

    private fun parseVodStreams(body: String, serverUrl: String, username: String, password: String): List<IptvStream> {
        val arr = try { JSONArray(body) } catch (_: Throwable) { return emptyList() }
        val base = serverUrl.trimEnd('/')
        val out = mutableListOf<IptvStream>()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // The id must be a positive integer. tvgId below keeps the raw stream_id text instead.
            val streamId = o.optInt("stream_id").takeIf { it > 0 }?.toString() ?: continue
            // A blank container_extension defaults to "mp4", the same rule getRecentlyAdded uses.
            val ext = o.optString("container_extension").takeIf { it.isNotBlank() } ?: "mp4"
            out.add(
                IptvStream(
                    name = o.optString("name"),
                    url = "$base/movie/${urlEncode(username)}/${urlEncode(password)}/$streamId.$ext",
                    logoUrl = StreamImageUrl.resolve(
                        StreamImageUrl.firstNonBlank(
                            o.optString("stream_icon"),
                            o.optString("movie_image")
                        ),
                        serverUrl
                    ),
                    group = o.optString("category_id"),
                    tvgId = o.optString("stream_id"),
                    isSeries = false
                )
            )
        }
        return out
    }

    private fun parseSeriesStreams(body: String, serverUrl: String, username: String, password: String): List<IptvStream> {
        val arr = try { JSONArray(body) } catch (_: Throwable) { return emptyList() }
        val base = serverUrl.trimEnd('/')
        val out = mutableListOf<IptvStream>()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // Only entries with a positive series_id are kept. The id fills both tvgId and
            // seriesId.
            var id = o.optInt("series_id").takeIf { it > 0 }?.toString() ?: continue
            out.add(
                IptvStream(
                    name = o.optString("name"),
                    url = "",
                    logoUrl = StreamImageUrl.resolve(
                        StreamImageUrl.firstNonBlank(
                            o.optString("cover"),
                            o.optString("stream_icon"),
                            o.optString("series_image"),
                            o.optString("backdrop_path")
                        ),
                        serverUrl
                    ),
                    group = o.optString("category_id"),
                    tvgId = id,
                    isSeries = true,
                    seriesId = id
                )
            )
        }
        return out
    }
}
