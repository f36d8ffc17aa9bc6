/*
 * Stand-in for the browsing endpoints of the app's API server: the home page (request 1), the
 * categories (103), videos (70: ?level=, ?search= with a Base64 keyword, or by type with
 * limit/offset paging) and their types (72), audios (105, 104), documents (106, 102), community
 * posts (119), toker pages (122) and tools (110, 109). Seed data: stubs/server/data/browse.json
 * (collections "browse_*"). Lists by type answer a plain array, or {count, results} when the
 * caller pages with limit and offset. Videos by level or keyword are taken from every collection
 * whose name ends in "videos", so other areas' videos (e.g. ads of level 2) are listed too.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrowseApi {
    /** ClassType.type -> the collection holding that category's sub-types */
    private static final String[] SUB_TYPES = {null, "browse_video_types", "browse_data_types",
            "browse_audio_types", "browse_tool_types", "browse_community_types", "browse_toker_types"};

    public static void register(StubServer s) {
        // 1: the home page, put together from the collections below
        s.route("GET", "/api/home/", false, req -> StubServer.ok(s.withUrls(home(s))));
        // 103: the categories, each with its sub-types
        s.route("GET", "/api/categories/", false, req -> StubServer.ok(s.withUrls(categories(s))));
        // 72: video types under a parent ("0/": the top level)
        s.route("GET", "/api/videos/types/([^/]+)/", false, req -> StubServer.ok(s.where("browse_video_types", "parent", req.g(1))));
        // 70: videos by level, by keyword, or of one type
        s.route("GET", "/api/videos/", false, req -> StubServer.ok(s.withUrls(videos(s, req))));
        s.route("GET", "/api/videos/(\\d+)/", false, req -> list(s, req, s.where("browse_videos", "type", req.g(1))));
        // 104, 105: audio types, audios of one type
        s.route("GET", "/api/audios/types/", false, req -> StubServer.ok(s.withUrls(s.list("browse_audio_types"))));
        s.route("GET", "/api/audios/(\\d+)/", false, req -> typed(s, req, "browse_audio_types", "browse_audios"));
        // 102, 106: document types (with next_type), documents of one type or sub-type
        s.route("GET", "/api/datas/types/", false, req -> StubServer.ok(s.withUrls(s.list("browse_data_types"))));
        s.route("GET", "/api/datas/(\\d+)/", false, req -> list(s, req, s.where("browse_datas", "type", req.g(1))));
        // 119: community types, posts of one type
        s.route("GET", "/api/communities/", false, req -> StubServer.ok(s.withUrls(s.list("browse_community_types"))));
        s.route("GET", "/api/communities/(\\d+)/", false, req -> typed(s, req, "browse_community_types", "browse_communities"));
        // 122: toker types, toker pages of one type
        s.route("GET", "/api/tokers/", false, req -> StubServer.ok(s.withUrls(s.list("browse_toker_types"))));
        s.route("GET", "/api/tokers/(\\d+)/", false, req -> typed(s, req, "browse_toker_types", "browse_tokers"));
        // 109, 110: tool types, tools of one type
        s.route("GET", "/api/tools/types/", false, req -> StubServer.ok(s.withUrls(s.list("browse_tool_types"))));
        s.route("GET", "/api/tools/(\\d+)/", false, req -> typed(s, req, "browse_tool_types", "browse_tools"));
    }

    /** The items of one type; an unknown type is a 404. */
    private static StubServer.Resp typed(StubServer s, StubServer.Req req, String types, String items) {
        if (s.find(types, "id", req.g(1)) == null) return StubServer.detail(404, "未找到。");
        return list(s, req, s.where(items, "type", req.g(1)));
    }

    /** A page {count, results} when the caller sends limit, else the whole array. */
    private static StubServer.Resp list(StubServer s, StubServer.Req req, JsonArray all) {
        return StubServer.ok(s.withUrls(req.query.containsKey("limit") ? StubServer.page(all, req) : all));
    }

    /** Every video of every "...videos" collection, once per id. */
    private static JsonArray videos(StubServer s) {
        JsonArray out = new JsonArray();
        Set<String> ids = new HashSet<>();
        List<String> names = new ArrayList<>();
        for (String name : s.data.keySet()) if (name.endsWith("videos")) names.add(name);
        names.sort((a, b) -> a.equals("browse_videos") ? -1 : b.equals("browse_videos") ? 1 : a.compareTo(b));
        for (String name : names) {
            for (JsonElement e : s.list(name)) {
                if (ids.add(e.getAsJsonObject().get("id").getAsString())) out.add(e);
            }
        }
        return out;
    }

    private static JsonArray videos(StubServer s, StubServer.Req req) {
        JsonArray all = videos(s);
        if (req.query.containsKey("level")) return filter(all, "level", req.q("level", ""));
        if (req.query.containsKey("search")) {
            String keyword = keyword(req.q("search", "")).toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : all) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("title").getAsString().toLowerCase().contains(keyword)
                        || v.has("desc") && v.get("desc").getAsString().toLowerCase().contains(keyword)) out.add(v);
            }
            return out;
        }
        return all;
    }

    /** The app sends the keyword Base64-encoded (URL-safe or plain; a "+" may arrive as a space). */
    private static String keyword(String b64) {
        String t = b64.trim().replace(' ', '+').replace('-', '+').replace('_', '/').replace("\n", "");
        while (t.length() % 4 != 0) t += "=";
        return new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8).trim();
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    private static JsonArray categories(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("browse_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int type = c.get("type").getAsInt();
            c.add("sub_type", type > 0 && type < SUB_TYPES.length ? s.list(SUB_TYPES[type]).deepCopy() : new JsonArray());
            out.add(c);
        }
        return out;
    }

    private static JsonObject home(StubServer s) {
        JsonObject home = new JsonObject();
        home.add("scroll", s.list("browse_banners"));
        home.add("models", categories(s));
        JsonObject latest = new JsonObject();
        latest.add("video", newest(s.list("browse_videos"), 2));
        latest.add("audio", newest(s.list("browse_audios"), 2));
        latest.add("data", newest(s.list("browse_datas"), 2));
        latest.add("tk", newest(s.list("browse_tokers"), 1));
        latest.add("cmy", newest(s.list("browse_communities"), 1));
        home.add("latest", latest);
        home.add("video", first(s.where("browse_videos", "level", "3"), 4));
        home.add("audio", first(s.list("browse_audios"), 4));
        home.add("data", s.list("browse_data_types"));
        home.add("cmy", first(s.list("browse_communities"), 4));
        home.add("tkinfo", first(s.list("browse_tokers"), 4));
        home.add("tools", s.list("browse_tools"));
        return home;
    }

    private static JsonArray first(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && i < n; i++) out.add(all.get(i));
        return out;
    }

    /** The n items with the latest create_time. */
    private static JsonArray newest(JsonArray all, int n) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : all) items.add(e);
        items.sort((a, b) -> time(b).compareTo(time(a)));
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && i < n; i++) out.add(items.get(i));
        return out;
    }

    private static String time(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        return o.has("create_time") ? o.get("create_time").getAsString() : "";
    }
}
