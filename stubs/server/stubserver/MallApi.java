/*
 * Stand-in for the points mall and order endpoints of the app's API server (request ids 113, 114,
 * 116, 117, 118 and 51). Seed data: stubs/server/data/mall.json. The balance lives on the user in
 * users.json (served by MeApi as request 10): an exchange lowers that user's coins or points.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

public class MallApi {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        // 113: the product types, then the products of one type
        s.route("GET", "/api/mall/products/", false, req -> StubServer.ok(s.list("mall_types")));
        s.route("GET", "/api/mall/products/([^/]+)/", false, req -> StubServer.ok(s.withUrls(s.where("mall_products", "type", req.g(1)))));
        // 114: one product
        s.route("GET", "/api/mall/product/([^/]+)/", false, req -> {
            JsonObject p = s.find("mall_products", "id", req.g(1));
            return p == null ? StubServer.detail(404, "未找到。") : StubServer.ok(s.withUrls(p));
        });
        // 116: exchange a product for points, coins or both, by choice and the product's pay_type
        s.route("POST", "/api/mall/exchange/", true, req -> exchange(s, req));
        // 117: the user's exchange history, newest first
        s.route("GET", "/api/mall/exchange/history/", true, req -> StubServer.ok(s.withUrls(newestFirst(s.where("mall_exchanges", "user", id(req))))));
        // 118: the user's income and expense records, newest first
        s.route("GET", "/api/mall/records/", true, req -> StubServer.ok(newestFirst(s.where("mall_records", "user", id(req)))));
        // 51: the user's orders
        s.route("GET", "/api/orders/", true, req -> StubServer.ok(s.withUrls(s.where("orders", "user", id(req)))));
    }

    private static synchronized StubServer.Resp exchange(StubServer s, StubServer.Req req) {
        JsonObject product = s.find("mall_products", "id", req.b("id"));
        if (product == null) return StubServer.status(1, "商品不存在");
        int payType = product.get("pay_type").getAsInt();
        String choice = req.b("choice");
        boolean usePoints = choice.equals("points") && (payType == 0 || payType == 2) || choice.equals("both") && payType == 3;
        boolean useCoins = choice.equals("coins") && (payType == 1 || payType == 2) || choice.equals("both") && payType == 3;
        if (!usePoints && !useCoins) return StubServer.status(1, "该商品不支持此兑换方式");
        int points = usePoints ? product.get("points").getAsInt() : 0;
        int coins = useCoins ? product.get("coins").getAsInt() : 0;
        JsonObject user = req.user;
        if (user.get("points").getAsInt() < points) return StubServer.status(1, "积分不足");
        if (user.get("coins").getAsInt() < coins) return StubServer.status(1, "学妹币不足");
        user.addProperty("points", user.get("points").getAsInt() - points);
        user.addProperty("coins", user.get("coins").getAsInt() - coins);

        String now = StubServer.now();
        JsonObject item = new JsonObject();
        item.addProperty("title", product.get("title").getAsString());
        item.addProperty("image_url", product.get("image_url").getAsString());
        JsonObject history = new JsonObject();
        history.addProperty("id", s.list("mall_exchanges").size() + 1);
        history.addProperty("code", String.format("%08d", RANDOM.nextInt(100000000)));
        history.addProperty("user", id(req));
        history.addProperty("receiver", "");
        history.addProperty("coins", coins);
        history.addProperty("points", points);
        history.addProperty("misc_desc", "");
        history.addProperty("create_time", now);
        history.addProperty("valid", true);
        history.add("product", item);
        s.list("mall_exchanges").add(history);
        if (points > 0) record(s, req, "积分", -points, "兑换" + product.get("title").getAsString(), now);
        if (coins > 0) record(s, req, "学妹币", -coins, "兑换" + product.get("title").getAsString(), now);
        return StubServer.status(0, "兑换成功");
    }

    private static void record(StubServer s, StubServer.Req req, String unit, int amount, String title, String now) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(s.list("mall_records").size() + 1));
        r.addProperty("user", id(req));
        r.addProperty("rule_type", unit);
        r.addProperty("in_type", amount > 0 ? "in" : "out");
        r.addProperty("title", title);
        r.addProperty("amount", amount);
        r.addProperty("create_time", now);
        r.addProperty("valid_time", now);
        r.addProperty("valid", true);
        s.list("mall_records").add(r);
    }

    private static String id(StubServer.Req req) { return req.user.get("id").getAsString(); }

    private static JsonArray newestFirst(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) out.add(items.get(i));
        return out;
    }
}
