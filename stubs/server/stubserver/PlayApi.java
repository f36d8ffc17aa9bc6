/*
 * Stand-in for the playing endpoints of the app's API server: video detail (request 71,
 * /api/video/<id>/), ad info (78), related videos (120), comments (77), view, collect and like
 * records and the watch history (74) and anonymous views (75). The ad
 * videos that request 70 ?level=2 lists are the level-2 items of "play_videos" (BrowseApi lists
 * every "...videos" collection by level). Seed data: stubs/server/data/play.json; the media
 * files are stubs/server/files/video.mp4 and ad.mp4.
 *
 * The detail is made for the caller: status 0 (may watch: free, VIP for VIP videos, certified
 * for certified ones, bought and not expired for paid ones), 1 (not allowed, with detail), 2 (not
 * yet on air), 4 (not bought) or 5 (expired); play_url is only given with status 0.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PlayApi {
    static final String DEFAULT_PLAY_URL = "/files/video.mp4";

    public static void register(StubServer s) {
        // 71: one video, as the caller may see it
        s.route("GET", "/api/video/([^/]+)/", false, req -> {
            JsonObject v = video(s, req.g(1));
            return v == null ? StubServer.detail(404, "未找到。") : StubServer.ok(s.withUrls(detail(s, v, req.user)));
        });
        // 78: the ad slots of one video
        s.route("GET", "/api/videos/adinfo/([^/]+)/", false, req -> StubServer.ok(s.withUrls(s.where("play_ad_info", "video", req.g(1)))));
        // 120: videos of the same type
        s.route("GET", "/api/videos/related/", false, req -> {
            JsonObject v = video(s, req.q("id", ""));
            if (v == null) return StubServer.detail(404, "未找到。");
            JsonArray out = new JsonArray();
            for (JsonElement e : videos(s)) {
                JsonObject o = e.getAsJsonObject();
                if (out.size() < 6 && !o.get("id").equals(v.get("id")) && o.get("type").equals(v.get("type"))
                        && !"2".equals(str(o, "level"))) out.add(o);
            }
            return StubServer.ok(s.withUrls(out));
        });
        // 77: a video's comments, newest first; a new comment
        s.route("GET", "/api/comments/([^/]+)/", false, req -> {
            JsonArray out = new JsonArray();
            JsonArray all = s.where("play_comments", "work_id", req.g(1));
            for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
            return StubServer.ok(s.withUrls(out));
        });
        s.route("POST", "/api/comments/", true, req -> comment(s, req));
        // 74: view (1), collect (2) and like (3) records; the caller's records of one type
        s.route("POST", "/api/records/", true, req -> record(s, req));
        s.route("GET", "/api/records/", true, req -> history(s, req));
        // 75: a view without a user
        s.route("GET", "/api/records/anonymous/", false, req -> {
            JsonObject v = video(s, req.q("video", ""));
            if (v == null) return StubServer.detail(404, "未找到。");
            v.addProperty("play_num", v.get("play_num").getAsInt() + 1);
            return StubServer.status(0, "记录成功");
        });
    }

    /** A video of any "...videos" collection, or null. */
    static JsonObject video(StubServer s, String id) {
        for (JsonElement e : videos(s)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray videos(StubServer s) {
        JsonArray out = new JsonArray();
        for (String name : s.data.keySet()) if (name.endsWith("videos")) out.addAll(s.list(name));
        return out;
    }

    private static JsonObject detail(StubServer s, JsonObject v, JsonObject user) {
        JsonObject o = v.deepCopy();
        String uid = user == null ? "0" : str(user, "id");
        String id = str(v, "id");
        if (!o.has("points")) o.add("points", points());
        o.addProperty("like_num", v.get("like_num").getAsInt() + records(s, id, "3").size());
        o.addProperty("comment_num", s.where("play_comments", "work_id", id).size());
        o.addProperty("collection", mine(s, uid, id, "2"));
        o.addProperty("upvote", mine(s, uid, id, "3"));
        int permission = o.get("permission").getAsInt();
        int status = 0;
        String detail = "";
        JsonObject bought = purchase(s, uid, id);
        if (permission == 1 && (user == null || !user.get("user_prov").getAsBoolean())) {
            status = 1;
            detail = "认证用户才可以观看本课程，请先认证";
        } else if (permission == 2 && (user == null || !StubServer.vip(user))) {
            status = 1;
            detail = "会员才可以观看本课程，请先开通会员";
        } else if (permission == 4) {
            status = 1;
            detail = "本课程需要密码才可以观看";
        } else if (permission == 3 && bought == null) {
            status = 4;
        } else if (permission == 3 && StubServer.now().compareTo(deadTime(bought, o)) > 0) {
            status = 5;
        } else if (StubServer.now().compareTo(str(o, "play_time")) < 0) {
            status = 2;
        }
        if (bought != null) {
            o.addProperty("buy_time", str(bought, "create_time"));
            o.addProperty("dead_time", deadTime(bought, o));
        }
        o.addProperty("status", status);
        o.addProperty("detail", detail);
        o.addProperty("play_url", status != 0 ? "" : str(o, "play_url").isEmpty() ? DEFAULT_PLAY_URL : str(o, "play_url"));
        return o;
    }

    private static JsonObject points() {
        JsonObject p = new JsonObject();
        p.addProperty("coins", 0);
        p.addProperty("points_min", 0);
        p.addProperty("points_max", 0);
        return p;
    }

    /**
     * The user's purchase of a video, or null: the records {user, type "video", item} of
     * "content_purchases" (stubs/server/data/content.json, empty in the seed) that MeApi.paid adds.
     */
    private static JsonObject purchase(StubServer s, String user, String item) {
        for (JsonElement e : s.where("content_purchases", "user", user)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("type").getAsString().equals("video") && p.get("item").getAsString().equals(item)) return p;
        }
        return null;
    }

    /** A purchase lasts valid_minutes (0: for good) from when it was made. */
    private static String deadTime(JsonObject bought, JsonObject v) {
        int minutes = v.get("valid_minutes").getAsInt();
        if (minutes == 0 || !bought.has("create_time")) return "9999-12-31T00:00:00Z";
        try {
            long from = StubServer.utc().parse(str(bought, "create_time")).getTime();
            return StubServer.utc().format(new Date(from + minutes * 60000L));
        } catch (Exception e) {
            return "9999-12-31T00:00:00Z";
        }
    }

    private static StubServer.Resp comment(StubServer s, StubServer.Req req) {
        JsonObject v = video(s, req.b("work_id"));
        if (v == null) return StubServer.detail(404, "视频不存在");
        if (req.b("content").trim().isEmpty()) return StubServer.status(1, "内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(s.list("play_comments").size() + 1));
        c.addProperty("user", str(req.user, "id"));
        c.addProperty("nick", str(req.user, "nick"));
        c.addProperty("logo_url", str(req.user, "logo_url"));
        c.addProperty("work_id", req.b("work_id"));
        c.addProperty("type", req.b("type"));
        c.addProperty("content", req.b("content").trim());
        c.addProperty("create_time", StubServer.now());
        s.list("play_comments").add(c);
        // the players read either the new comment's id or status 200
        JsonObject o = c.deepCopy();
        o.addProperty("status", 200);
        o.addProperty("detail", "评论成功");
        return StubServer.ok(s.withUrls(o));
    }

    private static StubServer.Resp record(StubServer s, StubServer.Req req) {
        String uid = str(req.user, "id"), type = req.b("type"), id = req.b("video");
        JsonObject v = video(s, id);
        if (v == null) return StubServer.detail(404, "视频不存在");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) return StubServer.status(1, "类型错误");
        if (type.equals("2") && mine(s, uid, id, "2")) return StubServer.status(1, "您已经收藏过了");
        if (type.equals("3") && mine(s, uid, id, "3")) return StubServer.status(1, "您已经点过赞了");
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(s.list("play_records").size() + 1));
        r.addProperty("user", uid);
        r.addProperty("video", id);
        r.addProperty("type", type);
        r.addProperty("create_time", StubServer.now());
        s.list("play_records").add(r);
        if (type.equals("1")) v.addProperty("play_num", v.get("play_num").getAsInt() + 1);
        return StubServer.status(0, type.equals("1") ? "记录成功" : type.equals("2") ? "收藏成功" : "点赞成功");
    }

    /** {count, results:[{id, type, create_time, obj: video}]}: each video once, by its latest record. */
    private static StubServer.Resp history(StubServer s, StubServer.Req req) {
        String uid = str(req.user, "id"), type = req.q("type", "1");
        JsonArray mine = s.where("play_records", "user", uid);
        JsonArray all = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject r = mine.get(i).getAsJsonObject();
            JsonObject v = video(s, str(r, "video"));
            if (!str(r, "type").equals(type) || v == null || !seen.add(str(r, "video"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(r, "id"));
            o.addProperty("type", type);
            o.addProperty("create_time", str(r, "create_time"));
            o.add("obj", detail(s, v, req.user));
            all.add(o);
        }
        return StubServer.ok(s.withUrls(StubServer.page(all, req)));
    }

    private static JsonArray records(StubServer s, String video, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("play_records", "video", video)) if (str(e.getAsJsonObject(), "type").equals(type)) out.add(e);
        return out;
    }

    private static boolean mine(StubServer s, String uid, String video, String type) {
        for (JsonElement e : records(s, video, type)) if (str(e.getAsJsonObject(), "user").equals(uid)) return true;
        return false;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
