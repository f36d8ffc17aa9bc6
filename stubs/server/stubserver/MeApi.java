/*
 * Stand-in for the "me" endpoints of the app's API server: user info (request 10, /api/users/<id>/),
 * profile save (13), upload token (111; the Qiniu stand-in then posts the bytes to /upload/),
 * certification status (15) and submit (14), feedback (90), and the Ping++ charges for a course
 * (42) and for VIP (43). Seed data: stubs/server/data/me.json (the VIP plan, certifications).
 * A charge is created unpaid; only paid(), what Ping++'s notification would tell the server and
 * which only a test calls, marks it paid and then makes the user VIP or records the purchase.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.UUID;

public class MeApi {
    static final String[] PROFILE = {"nick", "signature", "birthday", "sex", "logo"};
    static final String[] PROVE = {"company_name", "username", "id_card", "id_photo", "business_license"};

    public static void register(StubServer s) {
        s.route("GET", "/api/users/(\\d+)/", true, req -> {
            JsonObject u = s.user(req.g(1));
            return u == null ? StubServer.detail(404, "未找到。") : StubServer.ok(info(s, u));
        });
        s.route("POST", "/api/users/profile/", true, req -> profile(s, req));
        s.route("GET", "/api/upload/token/", true, req -> {
            JsonObject o = new JsonObject();
            // The token is a random UUID, unlike a real Qiniu upload token, which is a signed
            // string that carries an upload policy.
            o.addProperty("token", UUID.randomUUID().toString());
            return StubServer.ok(o);
        });
        s.route("GET", "/api/users/prove/", true, req -> {
            JsonObject p = s.find("proves", "user", id(req));
            return p == null ? StubServer.status(3, "未认证") : StubServer.status(p.get("status").getAsInt(), p.get("detail").getAsString());
        });
        s.route("POST", "/api/users/prove/submit/", true, req -> prove(s, req));
        s.route("POST", "/api/feedback/", true, req -> {
            if (req.b("content").trim().isEmpty()) return StubServer.detail(400, "内容不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("user", id(req));
            f.addProperty("content", req.b("content"));
            f.addProperty("create_time", time(new Date()));
            s.list("feedbacks").add(f);
            return StubServer.status(0, "感谢您的反馈");
        });
        s.route("POST", "/api/orders/charge/", true, req -> {
            JsonObject video = PlayApi.video(s, req.b("video"));
            if (video == null) return StubServer.detail(404, "课程不存在");
            if (video.get("price").getAsInt() <= 0) return StubServer.status(1, "该课程无需付款");
            return charge(s, req, "video", req.b("video"), video.get("price").getAsInt(), video.get("title").getAsString());
        });
        s.route("POST", "/api/orders/vip/", true, req -> {
            JsonObject plan = s.list("vip_plans").get(0).getAsJsonObject();
            return charge(s, req, "vip", plan.get("id").getAsString(), plan.get("price").getAsInt(), plan.get("title").getAsString());
        });
    }

    /** The user's fields as the app reads them, without the password. */
    static JsonElement info(StubServer s, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("user", u.get("id").getAsString());
        o.addProperty("vip", StubServer.vip(u));
        if (o.get("vip_time") == null || o.get("vip_time").isJsonNull()) o.addProperty("vip_time", "");
        return s.withUrls(o);
    }

    private static StubServer.Resp profile(StubServer s, StubServer.Req req) {
        JsonObject u = req.user;
        String logo = req.b("logo");
        if (!logo.isEmpty() && !logo.equals(u.get("logo").getAsString()) && !s.uploads.containsKey(logo)) {
            return StubServer.detail(400, "头像未上传");
        }
        for (String key : PROFILE) {
            if (req.body.has(key)) {
                if (key.equals("sex")) u.addProperty(key, Integer.parseInt(req.b(key)));
                else u.addProperty(key, req.b(key));
            }
        }
        if (!logo.isEmpty()) u.addProperty("logo_url", "/files/uploads/" + logo);
        return StubServer.ok(info(s, u));
    }

    private static StubServer.Resp prove(StubServer s, StubServer.Req req) {
        JsonObject p = new JsonObject();
        for (String key : PROVE) {
            if (req.b(key).trim().isEmpty()) return StubServer.detail(400, "认证信息不完整");
            p.addProperty(key, req.b(key));
        }
        if (!s.uploads.containsKey(req.b("id_photo")) || !s.uploads.containsKey(req.b("business_license"))) {
            return StubServer.detail(400, "证件照片未上传");
        }
        JsonObject old = s.find("proves", "user", id(req));
        if (old != null) s.list("proves").remove(old);
        p.addProperty("user", id(req));
        p.addProperty("status", 2);
        p.addProperty("detail", "审核中");
        s.list("proves").add(p);
        return StubServer.status(0, "提交成功");
    }

    private static StubServer.Resp charge(StubServer s, StubServer.Req req, String kind, String target, int amount, String subject) {
        JsonObject meta = new JsonObject();
        meta.addProperty("user", id(req));
        meta.addProperty("kind", kind);
        meta.addProperty("target", target);
        // Unlike a Ping++ charge, this object has no credential field, the part of a real charge
        // that the Ping++ client SDK uses to open the payment channel.
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", ""));
        charge.addProperty("object", "charge");
        charge.addProperty("channel", req.b("channel"));
        charge.addProperty("order_no", String.valueOf(System.currentTimeMillis()));
        charge.addProperty("amount", amount);
        charge.addProperty("subject", subject);
        charge.addProperty("paid", false);
        charge.add("metadata", meta);
        s.list("charges").add(charge);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("detail", charge);
        return StubServer.ok(o);
    }

    /** Marks a charge paid, as Ping++'s notification would; the server then unlocks what it bought. */
    public static synchronized void paid(StubServer s, String chargeId) {
        JsonObject charge = s.find("charges", "id", chargeId);
        if (charge == null || charge.get("paid").getAsBoolean()) return;
        charge.addProperty("paid", true);
        JsonObject meta = charge.getAsJsonObject("metadata");
        JsonObject user = s.user(meta.get("user").getAsString());
        if (meta.get("kind").getAsString().equals("vip")) {
            JsonObject plan = s.find("vip_plans", "id", meta.get("target").getAsString());
            long from = Math.max(System.currentTimeMillis(), StubServer.vip(user) ? parse(user.get("vip_time").getAsString()) : 0);
            user.addProperty("vip", true);
            user.addProperty("vip_time", time(new Date(from + plan.get("days").getAsLong() * 24 * 3600 * 1000)));
        } else {
            JsonObject p = new JsonObject();
            p.addProperty("user", meta.get("user").getAsString());
            p.addProperty("type", "video");
            p.addProperty("item", meta.get("target").getAsString());
            p.addProperty("create_time", time(new Date()));
            s.list("content_purchases").add(p);
        }
    }

    private static String id(StubServer.Req req) { return req.user.get("id").getAsString(); }

    private static String time(Date date) { return StubServer.utc().format(date); }

    private static long parse(String time) {
        try {
            return StubServer.utc().parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
