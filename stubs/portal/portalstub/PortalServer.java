// Stand-in for an Xtream Codes IPTV portal (README, "Stand-ins"): a small HTTP server on this machine
// that answers the player_api.php actions XtreamApi calls, serves an M3U playlist (get.php), XMLTV
// (xmltv.php) and one small media file for every stream URL (MP4 for .mp4 URLs, else MPEG-TS), all
// computed per request from the CSV files of a data folder (stubs/portal-data). Tests start it in-process on a free port; README's
// command runs this file directly: java stubs/portal/portalstub/PortalServer.java [dataDir] [port]
package portalstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class PortalServer {
    private final File data;
    private final HttpServer server;

    private PortalServer(File data, int port) throws IOException {
        this.data = data;
        // The server listens only on the loopback address, so only clients on this machine can
        // reach it, unlike a hosted portal.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts serving dataDir on port (0 picks a free one). */
    public static PortalServer start(File dataDir, int port) throws IOException {
        return new PortalServer(dataDir, port);
    }

    /** The address a user types as the server URL, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PortalServer s = start(new File(args.length > 0 ? args[0] : "stubs/portal-data"), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Stand-in portal at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String[] parts = path.split("/");
            if (parts.length == 5 && (parts[1].equals("live") || parts[1].equals("movie") || parts[1].equals("series"))) {
                q.put("username", parts[2]);
                q.put("password", parts[3]);
            }
            Map<String, String> user = user(q.get("username"), q.get("password"));
            if (user == null) {
                send(ex, 401, "application/json", "{\"user_info\":{\"auth\":0}}");
            } else if (path.equals("/player_api.php")) {
                send(ex, 200, "application/json", json(api(q, user, base)));
            } else if (path.equals("/get.php")) {
                send(ex, 200, "audio/x-mpegurl", m3u(q, base));
            } else if (path.equals("/xmltv.php")) {
                send(ex, 200, "application/xml", xmltv());
            } else if (parts.length == 5 || path.equals("/streaming/timeshift.php")) {
                // An .mp4 URL gets the same clip in an MP4 container.
                boolean mp4 = path.endsWith(".mp4");
                // Every stream path, whatever its stream id or type (live, movie, series or
                // timeshift), gets the same sample file from the data folder. A real portal
                // streams the content that was asked for.
                byte[] media = Files.readAllBytes(new File(data, mp4 ? "sample.mp4" : "sample.ts").toPath());
                ex.getResponseHeaders().set("Content-Type", mp4 ? "video/mp4" : "video/mp2t");
                ex.sendResponseHeaders(200, media.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(media); }
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private Object api(Map<String, String> q, Map<String, String> user, String base) throws IOException {
        String action = q.getOrDefault("action", "");
        String cat = q.get("category_id");
        List<Object> out = new ArrayList<>();
        switch (action) {
            case "":
                long now = System.currentTimeMillis() / 1000;
                // Here active_cons and is_trial are always the fixed string "0", while a live
                // Xtream Codes portal reports the account's current connection count and trial
                // flag.
                return map("user_info", map("username", user.get("username"), "password", user.get("password"), "auth", 1,
                                "status", user.get("status"), "exp_date", user.get("exp_date"), "max_connections", user.get("max_connections"),
                                "active_cons", "0", "is_trial", "0"),
                        "server_info", map("url", base.substring(7), "server_protocol", "http", "timezone", "UTC",
                                "timestamp_now", now, "time_now", time(now)));
            case "get_live_categories": case "get_vod_categories": case "get_series_categories":
                String type = action.substring(4, action.indexOf("_categories"));
                for (Map<String, String> r : rows("categories.csv"))
                    if (r.get("type").equals(type)) out.add(map("category_id", r.get("category_id"), "category_name", r.get("category_name"), "parent_id", 0));
                return out;
            case "get_live_streams": case "get_vod_streams": case "get_series":
                String file = action.equals("get_live_streams") ? "live.csv" : action.equals("get_vod_streams") ? "vod.csv" : "series.csv";
                for (Map<String, String> r : rows(file)) {
                    if (cat != null && !cat.equals(r.get("category_id"))) continue;
                    Map<String, Object> item = new LinkedHashMap<>(r);
                    item.put("num", out.size() + 1);
                    item.remove("plot");
                    out.add(item);
                }
                return out;
            case "get_vod_info":
                for (Map<String, String> r : rows("vod.csv"))
                    if (r.get("stream_id").equals(q.get("vod_id")))
                        return map("info", map("name", r.get("name"), "plot", r.get("plot"), "genre", r.get("genre"), "rating", r.get("rating"),
                                        "releasedate", r.get("releasedate"), "movie_image", "", "backdrop_path", ""),
                                "movie_data", map("stream_id", r.get("stream_id"), "name", r.get("name"), "container_extension", r.get("container_extension")));
                return map();
            case "get_series_info":
                for (Map<String, String> r : rows("series.csv")) {
                    if (!r.get("series_id").equals(q.get("series_id"))) continue;
                    Map<String, Object> seasons = new LinkedHashMap<>();
                    for (Map<String, String> e : rows("episodes.csv")) {
                        if (!e.get("series_id").equals(r.get("series_id"))) continue;
                        @SuppressWarnings("unchecked")
                        List<Object> list = (List<Object>) seasons.computeIfAbsent(e.get("season"), k -> new ArrayList<>());
                        list.add(map("id", e.get("id"), "episode_num", Integer.parseInt(e.get("episode_num")), "title", e.get("title"),
                                "container_extension", e.get("container_extension"), "season", Integer.parseInt(e.get("season")),
                                "info", map("plot", e.get("plot"), "duration", e.get("duration"))));
                    }
                    return map("info", map("name", r.get("name"), "plot", r.get("plot"), "genre", r.get("genre"), "rating", r.get("rating"),
                            "releasedate", r.get("releasedate"), "cover", ""), "episodes", seasons);
                }
                return map();
            case "get_short_epg":
                String channel = null;
                for (Map<String, String> r : rows("live.csv"))
                    if (r.get("stream_id").equals(q.get("stream_id"))) channel = r.get("epg_channel_id");
                // A missing limit defaults to 4, and the listing is built from epg.csv offsets
                // counted from the current hour, so the times change from hour to hour. A real
                // portal gives the programmes it has stored.
                int limit = Integer.parseInt(q.getOrDefault("limit", "4"));
                for (long[] p : programmes(channel)) {
                    if (out.size() >= limit) break;
                    Map<String, String> r = rows("epg.csv").get((int) p[2]);
                    out.add(map("epg_id", channel, "title", r.get("title"), "description", r.get("description"), "start", time(p[0]),
                            "end", time(p[1]), "start_timestamp", p[0], "stop_timestamp", p[1], "channel_id", channel));
                }
                return map("epg_listings", out);
            default:
                return out;
        }
    }

    /** Each epg.csv row of the channel as {start, stop, row index}, placed from the current hour by its start_minute. */
    private List<long[]> programmes(String channel) throws IOException {
        long hour = System.currentTimeMillis() / 3_600_000 * 3600;
        List<long[]> out = new ArrayList<>();
        List<Map<String, String>> rows = rows("epg.csv");
        for (int i = 0; i < rows.size(); i++) {
            Map<String, String> r = rows.get(i);
            if (!r.get("epg_channel_id").equals(channel)) continue;
            long start = hour + 60L * Long.parseLong(r.get("start_minute"));
            out.add(new long[]{start, start + 60L * Long.parseLong(r.get("minutes")), i});
        }
        return out;
    }

    private String m3u(Map<String, String> q, String base) throws IOException {
        String creds = q.get("username") + "/" + q.get("password") + "/";
        Map<String, String> names = new LinkedHashMap<>();
        for (Map<String, String> r : rows("categories.csv")) names.put(r.get("category_id"), r.get("category_name"));
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (Map<String, String> r : rows("live.csv"))
            sb.append("#EXTINF:-1 tvg-id=\"").append(r.get("epg_channel_id")).append("\" tvg-name=\"").append(r.get("name"))
                    .append("\" tvg-logo=\"\" group-title=\"").append(names.get(r.get("category_id"))).append("\",").append(r.get("name"))
                    .append('\n').append(base).append("/live/").append(creds).append(r.get("stream_id")).append(".ts\n");
        for (Map<String, String> r : rows("vod.csv"))
            sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(r.get("name")).append("\" tvg-logo=\"\" group-title=\"")
                    .append(names.get(r.get("category_id"))).append("\",").append(r.get("name")).append('\n').append(base).append("/movie/")
                    .append(creds).append(r.get("stream_id")).append('.').append(r.get("container_extension")).append('\n');
        return sb.toString();
    }

    private String xmltv() throws IOException {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        List<Map<String, String>> live = rows("live.csv");
        for (Map<String, String> r : live)
            sb.append(" <channel id=\"").append(xml(r.get("epg_channel_id"))).append("\"><display-name>").append(xml(r.get("name"))).append("</display-name></channel>\n");
        for (Map<String, String> c : live)
            for (long[] p : programmes(c.get("epg_channel_id"))) {
                Map<String, String> r = rows("epg.csv").get((int) p[2]);
                sb.append(" <programme start=\"").append(f.format(new Date(p[0] * 1000))).append("\" stop=\"").append(f.format(new Date(p[1] * 1000)))
                        .append("\" channel=\"").append(xml(c.get("epg_channel_id"))).append("\"><title>").append(xml(r.get("title")))
                        .append("</title><desc>").append(xml(r.get("description"))).append("</desc></programme>\n");
            }
        return sb.append("</tv>\n").toString();
    }

    private Map<String, String> user(String name, String password) throws IOException {
        for (Map<String, String> r : rows("users.csv"))
            if (r.get("username").equals(name) && r.get("password").equals(password)) return r;
        return null;
    }

    /** A CSV file of the data folder as rows keyed by its header; fields may be "quoted", with "" for a quote. */
    private List<Map<String, String>> rows(String name) throws IOException {
        List<Map<String, String>> out = new ArrayList<>();
        List<String> header = null;
        for (String line : Files.readAllLines(new File(data, name).toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank()) continue;
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') { cell.append('"'); i++; }
                else if (c == '"') quoted = !quoted;
                else if (c == ',' && !quoted) { cells.add(cell.toString()); cell.setLength(0); }
                else cell.append(c);
            }
            cells.add(cell.toString());
            if (header == null) { header = cells; continue; }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.size(); i++) row.put(header.get(i), i < cells.size() ? cells.get(i) : "");
            out.add(row);
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String time(long epochSeconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(epochSeconds * 1000));
    }

    private static String json(Object v) {
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<?>) v) sb.append(sb.length() > 1 ? "," : "").append(json(o));
            return sb.append(']').toString();
        }
        if (v instanceof Number) return v.toString();
        return "\"" + String.valueOf(v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }
}
