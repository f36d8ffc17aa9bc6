/*
 * Stand-in for the app's account API (request ids 20-24 and 26): log in, SMS codes, register,
 * reset and change the password, over the "users" of data/users.json. No SMS is sent: each code
 * is kept in the collection "codes" ({phone, type, code}), where tests read it, and printed.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public class AccountApi {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        // 20 log in: {username (phone), password (md5)}
        s.route("POST", "/api/auth/login/", false, req -> {
            JsonObject u = s.find("users", "phone", req.b("username"));
            if (u == null || !u.get("password").getAsString().equals(req.b("password"))) {
                return StubServer.detail(400, "手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, u.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.add("user", u.get("id"));
            o.addProperty("key", token);
            o.add("nick", u.get("nick"));
            o.add("rcloud_token", u.get("rcloud_token"));
            o.add("user_prov", u.get("user_prov"));
            o.addProperty("vip", StubServer.vip(u));
            return StubServer.ok(o);
        });
        // 22 send a code: {type "0" register / "1" find password, phone}
        s.route("POST", "/api/auth/code/", false, req -> {
            String phone = req.b("phone"), type = req.b("type");
            if (!phone.matches("1\\d{10}")) return StubServer.status(1, "手机号格式不正确");
            boolean known = s.find("users", "phone", phone) != null;
            if ("0".equals(type) && known) return StubServer.status(1, "该手机号已注册");
            if ("1".equals(type) && !known) return StubServer.status(1, "该手机号未注册");
            if (!"0".equals(type) && !"1".equals(type)) return StubServer.status(1, "类型错误");
            JsonObject c = s.find("codes", "phone", phone);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("phone", phone);
                s.list("codes").add(c);
            }
            c.addProperty("type", type);
            c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            System.out.println("SMS code for " + phone + ": " + c.get("code").getAsString());
            return StubServer.status(0, "验证码已发送");
        });
        // 26 check a code: {code, phone[, type]}
        s.route("POST", "/api/auth/code/verify/", false, req -> codeOk(s, req, req.b("type"))
                ? StubServer.status(0, "验证成功") : StubServer.status(1, "验证码错误"));
        // 21 register: {password, user_type, phone, code, country}
        s.route("POST", "/api/auth/register/", false, req -> {
            if (!codeOk(s, req, "0")) return StubServer.status(1, "验证码错误");
            if (s.find("users", "phone", req.b("phone")) != null) return StubServer.status(1, "该手机号已注册");
            if (req.b("password").isEmpty()) return StubServer.status(1, "密码不能为空");
            int id = 0;
            for (JsonElement e : s.list("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            JsonObject u = StubServer.GSON.fromJson("{logo: '', logo_url: '/files/avatar.png', birthday: '1970-1-1', sex: 0, signature: '',"
                    + " vip: false, vip_time: null, user_prov: false, live_prov: false, rcloud_token: '', money: 0.0, flow: 0.0, coins: 0, points: 0}", JsonObject.class);
            u.addProperty("id", String.valueOf(id + 1));
            u.addProperty("phone", req.b("phone"));
            u.addProperty("password", req.b("password"));
            u.addProperty("nick", req.b("phone"));
            u.addProperty("user_type", req.b("user_type").isEmpty() ? 1 : Integer.parseInt(req.b("user_type")));
            s.list("users").add(u);
            s.list("codes").remove(s.find("codes", "phone", req.b("phone")));
            return StubServer.status(0, "注册成功");
        });
        // 23 reset a forgotten password: {password, phone, code, country}
        s.route("POST", "/api/auth/password/reset/", false, req -> {
            JsonObject u = s.find("users", "phone", req.b("phone"));
            if (u == null) return StubServer.status(1, "该手机号未注册");
            if (!codeOk(s, req, "1")) return StubServer.status(1, "验证码错误");
            if (req.b("password").isEmpty()) return StubServer.status(1, "密码不能为空");
            u.addProperty("password", req.b("password"));
            s.list("codes").remove(s.find("codes", "phone", req.b("phone")));
            return StubServer.status(0, "密码重置成功");
        });
        // 24 change the password of the signed-in user: {userId, oldpass, newpass} (md5)
        s.route("POST", "/api/auth/password/change/", true, req -> {
            if (!req.user.get("password").getAsString().equals(req.b("oldpass"))) return StubServer.status(1, "原密码错误");
            if (req.b("newpass").isEmpty()) return StubServer.status(1, "新密码不能为空");
            req.user.addProperty("password", req.b("newpass"));
            return StubServer.status(0, "密码修改成功");
        });
    }

    /** The code sent to the request's phone matches; a non-empty type must match the code's too. */
    private static boolean codeOk(StubServer s, StubServer.Req req, String type) {
        JsonObject c = s.find("codes", "phone", req.b("phone"));
        return c != null && c.get("code").getAsString().equals(req.b("code"))
                && (type.isEmpty() || type.equals(c.get("type").getAsString()));
    }
}
