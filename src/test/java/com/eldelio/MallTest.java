/*
 * Robolectric tests for the points mall, its product page, exchanges, income and expense records,
 * exchange history and orders, run as user "1" against the in-memory server in TestEnv. Before
 * each test, deep copies of five server collections are kept in saved, and after it they are put
 * back, so balance changes, added exchanges and replaced arrays do not reach the next test. The
 * helpers chain: list waits for an adapter to fill, row and texts flatten a row's visible text,
 * click taps a row, next checks which screen was started and open builds it from that intent.
 * mall() and product() combine them to reach a product page, and pullToRefresh runs a screen's
 * refresh handler and lets the main looper run.
 */
package com.eldelio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eldelio.activity.BuyPermissonActivity;
import com.eldelio.activity.IntegralMallActivity;
import com.eldelio.activity.IntergalExchangeDetailActivity;
import com.eldelio.activity.IntergalExchangeHistoryActivity;
import com.eldelio.activity.IntergralExchangeNowActivity;
import com.eldelio.activity.ShowOrdersActivity;
import com.eldelio.activity.WebViewSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the points mall, exchanges, records, exchange history and orders, logged in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * Maps each saved collection's name to its deep-copied array.
     */
    private final JsonObject saved = new JsonObject();

    @Before
    public void login() {
        // The copies are deep so that changes the tests make to the server's arrays in place do
        // not also change what is restored.
        for (String k : new String[]{"users", "mall_exchanges", "mall_records", "mall_types", "orders"}) saved.add(k, TestEnv.server.list(k).deepCopy());
        TestEnv.loginAs("1");
    }

    @After
    public void restore() {
        TestEnv.cancelRequests();
        // put replaces whole arrays, which also undoes tests that swapped a collection for a new
        // array.
        for (String k : saved.keySet()) TestEnv.server.data.put(k, saved.get(k).getAsJsonArray());
    }

    /** The visible texts of a row as the list's adapter draws it. */
    static String row(AdapterView<?> list, int i) {
        // A null convertView makes the adapter build a fresh row.
        return texts(list.getAdapter().getView(i, null, list));
    }

    /**
     * Walks the view tree depth first and joins texts with no separator, e.g. "学妹笔记本" and "100积分"
     * become "学妹笔记本100积分"; a view that is not VISIBLE gives "" for itself and everything under it.
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AdapterView<?> list(Activity a, int id, int rows) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
        // The second condition makes a call with rows 0 or 1 still wait for a non-empty list.
        TestEnv.idleUntil(() -> list.getAdapter().getCount() >= rows && list.getAdapter().getCount() > 0);
        return list;
    }

    static void click(AdapterView<?> list, int i) {
        // The row's position is also passed as its id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static Intent next(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // one; with no started screen the following line throws NullPointerException.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static IntegralMallActivity mall() {
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        list(mall, R.id.product_list, 1);
        // Waits for the balance text too, because it arrives separately from the product list.
        TestEnv.idleUntil(() -> text(mall, R.id.points).length() > 0);
        return mall;
    }

    /** Opens a product of the mall's type typePos at row pos, as a tap does, and waits for its page. */
    static IntergralExchangeNowActivity product(IntegralMallActivity mall, int typePos, int pos) {
        // Type 0 is selected on opening, so only other types need a tap; typePos 1 waits for a
        // course row and any other value for a coupon row, which shows the list has switched from
        // the previous type.
        if (typePos > 0) {
            click(list(mall, R.id.product_grid, 1), typePos);
            TestEnv.idleUntil(() -> row(list(mall, R.id.product_list, 1), 0).contains(typePos == 1 ? "课程" : "优惠券"));
        }
        // Waits for pos + 1 rows so that row pos exists before the tap.
        click(list(mall, R.id.product_list, pos + 1), pos);
        IntergralExchangeNowActivity now = open(IntergralExchangeNowActivity.class, next(mall, IntergralExchangeNowActivity.class));
        TestEnv.idleUntil(() -> text(now, R.id.productName).length() > 0);
        return now;
    }

    static int balance(String field) {
        // Reads the balance from the server's user record, not from any screen.
        return TestEnv.server.user("1").get(field).getAsInt();
    }

    static void pullToRefresh(Runnable onRefresh) {
        // The refresh handler is called directly instead of through a pull gesture, then the main
        // looper runs for two seconds of scheduled work.
        onRefresh.run();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void mallShowsBalanceTypesAndProductsAndRefreshes() {
        IntegralMallActivity mall = mall();
        // The points view shows the coin balance (50) and points_label the points balance (300);
        // after 40 coins are spent the points view shows 10.
        assertEquals("50", text(mall, R.id.points));
        assertEquals("300", text(mall, R.id.points_label));
        AdapterView<?> types = list(mall, R.id.product_grid, 3);
        assertEquals("实物课程优惠券", row(types, 0) + row(types, 1) + row(types, 2));
        TextView first = (TextView) types.getAdapter().getView(0, null, types).findViewById(R.id.tv_label);
        // The selected type, at first row 0, is drawn in deep_yellow.
        assertEquals(mall.getResources().getColor(R.color.deep_yellow), first.getCurrentTextColor());
        AdapterView<?> products = list(mall, R.id.product_list, 3);
        assertEquals(3, products.getAdapter().getCount());
        assertEquals("学妹笔记本100积分", row(products, 0));
        assertEquals("学妹帆布袋30学妹币", row(products, 1));
        assertEquals("学妹保温杯200积分/40学妹币", row(products, 2));

        // Only the server changes here, so the 280 can appear on screen only through the refresh.
        TestEnv.server.user("1").addProperty("points", 280);
        pullToRefresh(mall::onRefresh);
        TestEnv.idleUntil(() -> text(mall, R.id.points_label).equals("280"));

        mall.findViewById(R.id.exchang_rule).performClick();
        Intent rules = next(mall, WebViewSearchActivity.class);
        assertEquals("积分规则", rules.getStringExtra("typefrom"));
    }

    @Test
    public void refreshWithNoProductTypesLeft() {
        IntegralMallActivity mall = mall();
        AdapterView<?> types = list(mall, R.id.product_grid, 3);
        // With an empty type array the refresh must empty the grid; restore() puts the types back.
        TestEnv.server.data.put("mall_types", new JsonArray());
        pullToRefresh(mall::onRefresh);
        TestEnv.idleUntil(() -> types.getCount() == 0);
    }

    @Test
    public void switchTypeShowsItsProducts() {
        IntegralMallActivity mall = mall();
        AdapterView<?> types = list(mall, R.id.product_grid, 3);
        click(types, 1);
        AdapterView<?> products = list(mall, R.id.product_list, 1);
        // The old list had three rows, so the wait also requires two rows and a course in the
        // first.
        TestEnv.idleUntil(() -> products.getAdapter().getCount() == 2 && row(products, 0).contains("课程"));
        assertEquals("精品课程兑换券100积分+20学妹币", row(products, 0));
        assertEquals("名师一对一辅导1000积分", row(products, 1));
        TextView second = (TextView) types.getAdapter().getView(1, null, types).findViewById(R.id.tv_label);
        assertEquals(mall.getResources().getColor(R.color.deep_yellow), second.getCurrentTextColor());
    }

    @Test
    public void productPageShowsPictureTextsAndPrice() {
        IntergralExchangeNowActivity now = product(mall(), 0, 2);
        assertEquals("学妹保温杯", text(now, R.id.productName));
        assertTrue(text(now, R.id.productDesc).startsWith("500 毫升"));
        // The price is read from the parent of userPointsText, with its label prefix removed from
        // the joined text.
        assertEquals("200积分/40学妹币", texts((View) now.findViewById(R.id.userPointsText).getParent()).replace("兑换价格：", ""));
        assertEquals("积分兑换", text(now, R.id.button_exchange_points));
        assertEquals(View.VISIBLE, now.findViewById(R.id.button_exchange_coins).getVisibility());
        View image = now.findViewById(R.id.productImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image height is its width × 180 / 348 in integer arithmetic.
        assertEquals(image.getLayoutParams().width * 180 / 348, image.getLayoutParams().height);
    }

    @Test
    public void exchangeWithCoinsOpensHistoryAndLowersBalance() {
        IntegralMallActivity mall = mall();
        IntergralExchangeNowActivity now = product(mall, 0, 2);
        // Paying 40 coins for the mug takes coins from 50 to 10 and leaves points at 300.
        now.findViewById(R.id.button_exchange_coins).performClick();
        TestEnv.idleUntil(() -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        IntergalExchangeHistoryActivity history = open(IntergalExchangeHistoryActivity.class, next(now, IntergalExchangeHistoryActivity.class));
        AdapterView<?> records = list(history, R.id.list, 2);
        String top = row(records, 0);
        // The new record carries an eight-digit code, the 40-coin price and the unused state.
        assertTrue(top, top.matches("学妹保温杯兑换码:\\d{8}40学妹币未使用"));
        assertEquals(10, balance("coins"));
        assertEquals(300, balance("points"));
        pullToRefresh(mall::onRefresh);
        TestEnv.idleUntil(() -> text(mall, R.id.points).equals("10"));
    }

    @Test
    public void tooLittleShowsToastAndSendsNothing() {
        // Row 1 of type 1 costs 1000 points, more than the 300 held, so no screen opens, no
        // exchange is stored and the balance stays.
        IntergralExchangeNowActivity now = product(mall(), 1, 1);
        int exchanges = TestEnv.server.list("mall_exchanges").size();
        now.findViewById(R.id.button_exchange_points).performClick();
        TestEnv.idleUntil(() -> "您目前的积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(now).getNextStartedActivity());
        assertEquals(exchanges, TestEnv.server.list("mall_exchanges").size());
        assertEquals(300, balance("points"));
    }

    @Test
    public void eachPayTypeSendsItsChoice() {
        IntegralMallActivity mall = mall();
        // pay type 0 (100 points), 1 (10 coins), 3 (100 points + 20 coins)
        for (int[] at : new int[][]{{0, 0}, {2, 0}, {1, 0}}) {
            IntergralExchangeNowActivity now = product(mall, at[0], at[1]);
            now.findViewById(R.id.button_exchange_points).performClick();
            // peek leaves the intent in place so that next() can still take and check it.
            TestEnv.idleUntil(() -> shadowOf(now).peekNextStartedActivity() != null);
            next(now, IntergalExchangeHistoryActivity.class);
        }
        assertEquals(100, balance("points"));
        assertEquals(20, balance("coins"));
    }

    @Test
    public void recordsShowIncomeAndExpense() {
        IntegralMallActivity mall = mall();
        mall.findViewById(R.id.exchange_detail).performClick();
        IntergalExchangeDetailActivity detail = open(IntergalExchangeDetailActivity.class, next(mall, IntergalExchangeDetailActivity.class));
        AdapterView<?> records = list(detail, R.id.detail_list, 3);
        // Income rows end with a plus amount and "in", expense rows with a minus amount and "out".
        assertTrue(row(records, 0).matches("分享课程2017-03-0\\d \\d\\d:\\d\\d\\+5学妹币in"));
        assertTrue(row(records, 1).startsWith("兑换学妹书签2017-03-01"));
        assertTrue(row(records, 1).endsWith("-50积分out"));
    }

    @Test
    public void historyShowsCodesAndUsedStateAndRefreshes() {
        IntegralMallActivity mall = mall();
        mall.findViewById(R.id.exchange_history).performClick();
        IntergalExchangeHistoryActivity history = open(IntergalExchangeHistoryActivity.class, next(mall, IntergalExchangeHistoryActivity.class));
        AdapterView<?> records = list(history, R.id.list, 1);
        assertEquals("学妹书签兑换码:2017030150积分已使用", row(records, 0));

        // The copy gets a new code, a 5-coin price and valid true; it is appended at the end of
        // the server list yet expected at row 0 with the unused state.
        JsonObject added = TestEnv.server.list("mall_exchanges").get(0).getAsJsonObject().deepCopy();
        added.addProperty("code", "12345678");
        added.addProperty("coins", 5);
        added.addProperty("valid", true);
        TestEnv.server.list("mall_exchanges").add(added);
        pullToRefresh(history::onRefresh);
        TestEnv.idleUntil(() -> records.getAdapter().getCount() == 2);
        assertEquals("学妹书签兑换码:123456785学妹币+50积分未使用", row(records, 0));
    }

    @Test
    public void ordersShowStatusTextsAndOpenTheCourse() {
        ShowOrdersActivity orders = Robolectric.buildActivity(ShowOrdersActivity.class).setup().get();
        // Row 1 is matched from the purchase time onward, so the views before it in that row must
        // be hidden.
        AdapterView<?> list = list(orders, R.id.show_orders_list, 7);
        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d";
        assertTrue(row(list, 0), row(list, 0).matches("订单编号：201703050007订单待支付谈判精讲 付费课李老师" + time + "购买时间：" + time + "购买价格：19.9元"));
        assertTrue(row(list, 1), row(list, 1).matches("购买时间：" + time + "购买价格：199.0元"));
        String[] status = {"订单失败", "已退款", "正在退款", "可退款", "订单成功"};
        for (int i = 0; i < status.length; i++) assertTrue(row(list, i + 2), row(list, i + 2).contains(status[i]));

        // Tapping row 1 starts nothing; row 0, pending payment, opens the buy screen with
        // permission 3.
        click(list, 1);
        assertNull(shadowOf(orders).getNextStartedActivity());
        click(list, 0);
        TestEnv.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent buy = next(orders, BuyPermissonActivity.class);
        assertEquals(3, buy.getIntExtra("permission", 0));
    }

    @Test
    public void orderWithoutProductsShowsAndOpensNothingOfAnother() {
        // An order whose order_product array is empty is added as the eighth row.
        JsonObject empty = TestEnv.server.list("orders").get(0).getAsJsonObject().deepCopy();
        empty.add("order_product", new JsonArray());
        TestEnv.server.list("orders").add(empty);
        ShowOrdersActivity orders = Robolectric.buildActivity(ShowOrdersActivity.class).setup().get();
        AdapterView<?> list = list(orders, R.id.show_orders_list, 8);
        // Passing row 0's view back as convertView checks that row 7 clears every text left from
        // the reused row instead of showing it.
        View recycled = list.getAdapter().getView(0, null, list);
        assertEquals("", texts(list.getAdapter().getView(7, recycled, list)));
        // The tap on the empty order must not open the course of the order whose row view was
        // reused.
        click(list, 7);
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void ordersThatFailToParseShowAnError() {
        ShowOrdersActivity orders = Robolectric.buildActivity(ShowOrdersActivity.class).setup().get();
        AdapterView<?> list = list(orders, R.id.show_orders_list, 7);
        // Giving amount a numeric value makes parsing of the orders fail on the next refresh.
        TestEnv.server.list("orders").get(0).getAsJsonObject().addProperty("amount", 19.9);
        pullToRefresh(orders::onRefresh);
        TestEnv.idleUntil(() -> "订单数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
        // The list's own count still agrees with its adapter's after the failed refresh.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }
}
