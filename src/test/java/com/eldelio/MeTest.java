/*
 * Robolectric tests drive the account screens against the stub server in TestEnv.server, editing
 * its JSON lists to set up each case and reading them back to check what the app sent. The screens
 * covered are the me tab of MainActivity, personal info and its field editor, certification, VIP
 * and course payment, feedback and settings. Each test makes its own user with newUser, a copy of
 * seed user 1 under a fresh id, so no two tests write to the same server rows. meTab stores the
 * MainActivity controller in the static main field, which meFragment and later pause/resume calls
 * read, so it must run before them. After each test, pending requests are cancelled and upload
 * refusal is switched off.
 */
package com.eldelio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.eldelio.activity.AboutActivity;
import com.eldelio.activity.AlipayNowActivity;
import com.eldelio.activity.AlterMyInfoActivity;
import com.eldelio.activity.FeedBackActivity;
import com.eldelio.activity.IntegralMallActivity;
import com.eldelio.activity.JupshInfoListActivity;
import com.eldelio.activity.LoginActivity;
import com.eldelio.activity.MainActivity;
import com.eldelio.activity.MeHistoryListActivity;
import com.eldelio.activity.MyInfoActivity;
import com.eldelio.activity.OpenVipActivity;
import com.eldelio.activity.ProveActivity;
import com.eldelio.activity.SettingActivity;
import com.eldelio.activity.ShowOrdersActivity;
import com.eldelio.activity.UnProvedActivity;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.MeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the me page, my info, certification, VIP and payment, feedback, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Source of test user ids: incremented before use, so the first user gets 901 and phone
     * 13900000901; being static, the count carries across every test in the run and ids never
     * repeat.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(900);
    /**
     * Made absolute against the working directory; pickPhoto hands this file Uri back as the
     * album's answer, so the upload tests send its bytes.
     */
    private static final Uri PHOTO = Uri.fromFile(new File("stubs/server/files/avatar.png").getAbsoluteFile());

    @Before
    public void server() {
        TestEnv.server.base();
    }

    @After
    public void cancelRequests() {
        TestEnv.cancelRequests();
        // Cleared here as well, because a test that sets a refusal prefix and then fails an
        // assertion never reaches its own reset, and the next test's uploads would be refused.
        TestEnv.server.refuseUploads = null;
    }

    /** A user of the test's own on the stub server (a copy of seed user 1), logged in. */
    private static User newUser() {
        // deepCopy keeps the seed user untouched when the id, phone and nick are replaced below.
        JsonObject u = TestEnv.server.user("1").deepCopy();
        String id = String.valueOf(NEXT.incrementAndGet());
        u.addProperty("id", id);
        // The phone is built from the id, so it differs for each user as well.
        u.addProperty("phone", "13900000" + id);
        u.addProperty("nick", "用户" + id);
        // The row goes into the server's users list before loginAs, so the server can answer for
        // this id.
        TestEnv.server.list("users").add(u);
        return TestEnv.loginAs(id);
    }

    private static JsonObject serverUser(User user) {
        return TestEnv.server.user(user.getId());
    }

    /**
     * Set by meTab and read by meFragment and the tests' pause/resume calls; tests that use those
     * must call meTab first.
     */
    private static ActivityController<MainActivity> main;

    /** MainActivity with its me tab chosen; the page is shown once the profile answer arrived. */
    private static View meTab(User user) {
        // setup() runs create, start and resume, so the tab bar exists and can be clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_three).performClick();
        // Runs the queued fragment transaction; without it the me fragment is not yet attached and
        // getView would be null.
        ShadowLooper.idleMainLooper();
        View page = meFragment().getView();
        // Waits for both answers: the nick matches this user and the certification text has
        // changed from the bare label, so the state suffix has been written.
        TestEnv.idleUntil(() -> user.getNick().equals(text(page, R.id.nickName)) && !text(page, R.id.proveText).equals("经营者认证"));
        // the page loads the user more than once: drop the answers still on their way, so that none lands after what a test does next
        MyApplication.getInstance().getRequestQueue().cancelAll((RequestQueue.RequestFilter) r -> true);
        return page;
    }

    private static Fragment meFragment() {
        // The fragment is found by a tag equal to the me_center string resource.
        return main.get().getSupportFragmentManager().findFragmentByTag(main.get().getString(R.string.me_center));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the new screen gets the extras the caller put in it.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void toast(String text) {
        // Polls because toasts that follow a server answer appear only after the request
        // completes; ShadowToast keeps only the latest text.
        TestEnv.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses "相册" in the photo dialog and answers the album with the placeholder image. */
    private static void pickPhoto(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Clicks the list item at position 0 through the adapter's own row view, as a tap on the
        // first choice would.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The choice must start an ACTION_PICK for a result; receiveResult then answers that same
        // intent with PHOTO, which starts the screen's upload.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
    }

    @Test
    public void mePageShowsUserAndOpensEachRow() {
        User user = newUser();
        View page = meTab(user);
        MainActivity a = main.get();
        assertEquals("开通会员", text(page, R.id.vipTitle));
        assertEquals("未开通，立即开通学妹会员", text(page, R.id.vipSubtitle));
        assertEquals("经营者认证(未认证)", text(page, R.id.proveText));
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i, so both need an entry at the same index.
        int[] rows = {R.id.userInfoLayout, R.id.vipLayout, R.id.ordersLayout, R.id.historyLayout, R.id.integralMallLayout,
                R.id.feedbackLayout, R.id.settingLayout, R.id.proveLayout};
        Class<?>[] screens = {MyInfoActivity.class, OpenVipActivity.class, ShowOrdersActivity.class, MeHistoryListActivity.class,
                IntegralMallActivity.class, FeedBackActivity.class, SettingActivity.class, ProveActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The toolbar's add_menu item opens the push message list.
        shadowOf(a).clickMenuItem(R.id.add_menu);
        assertEquals(JupshInfoListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mePageShowsVipAfterPullToRefreshAndOnlyTheLoginPromptLoggedOut() {
        User user = newUser();
        View page = meTab(user);
        // a membership that has ended is no membership
        serverUser(user).addProperty("vip", true);
        serverUser(user).addProperty("vip_time", "2016-01-01T02:00:00Z");
        // points is set to 7 only so the wait below can tell that the refreshed profile has been
        // shown.
        serverUser(user).addProperty("points", 7);
        ((SwipeRefreshLayout.OnRefreshListener) meFragment()).onRefresh();
        // Advances the main looper two seconds, letting delayed work from onRefresh run before the
        // wait.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestEnv.idleUntil(() -> "7".equals(text(page, R.id.pointsText)));
        // vip is true but vip_time has passed, so the page still offers to open a membership.
        assertEquals("开通会员", text(page, R.id.vipTitle));
        serverUser(user).addProperty("vip_time", "2030-01-01T02:00:00Z");
        ((SwipeRefreshLayout.OnRefreshListener) meFragment()).onRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestEnv.idleUntil(() -> "会员已开通".equals(text(page, R.id.vipTitle)));
        assertEquals("到期时间2030-01-01", text(page, R.id.vipSubtitle));
        // With an active membership the VIP row no longer reacts to clicks.
        assertFalse(page.findViewById(R.id.vipLayout).isClickable());

        page.findViewById(R.id.settingLayout).performClick();
        // Logout is reached through the settings row, which opens SettingActivity from the me
        // page.
        open(main.get(), SettingActivity.class).findViewById(R.id.item_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // pause and resume make the fragment read the login state again, now logged out.
        main.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loginPromptLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.userInfoLayout).getVisibility());
        page.findViewById(R.id.ordersLayout).performClick();
        // Logged out, the orders row shows a SweetAlertDialog prompt instead of opening a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void mePageShowsEachCertificationState() {
        User user = newUser();
        JsonObject prove = new JsonObject();
        prove.addProperty("user", user.getId());
        // Status 2 shows 审核中, 0 shows 已认证 and 1 shows 未通过, as the asserts below check; detail is
        // the reason the failed state displays.
        prove.addProperty("status", 2);
        prove.addProperty("detail", "照片不清晰");
        TestEnv.server.list("proves").add(prove);
        View page = meTab(user);
        assertEquals("经营者认证（审核中）", text(page, R.id.proveText));
        assertFalse(page.findViewById(R.id.proveLayout).isClickable());
        // prove is the same object held in the server's proves list, so changing it changes the
        // next answer; pause/resume makes the page ask again.
        prove.addProperty("status", 0);
        main.pause().resume();
        TestEnv.idleUntil(() -> "经营者认证（已认证）".equals(text(page, R.id.proveText)));
        assertFalse(page.findViewById(R.id.proveLayout).isClickable());
        prove.addProperty("status", 1);
        main.pause().resume();
        TestEnv.idleUntil(() -> "经营者认证（未通过）".equals(text(page, R.id.proveText)));
        // Only the failed state leaves the row clickable, and it opens UnProvedActivity rather
        // than the form.
        page.findViewById(R.id.proveLayout).performClick();
        UnProvedActivity unproved = open(main.get(), UnProvedActivity.class);
        assertEquals("照片不清晰", text(unproved, R.id.text_unproved_reason));
        unproved.findViewById(R.id.button_reprove).performClick();
        assertEquals(ProveActivity.class.getName(), shadowOf(unproved).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myInfoUploadsANewAvatarAndSavesIt() {
        User user = newUser();
        meTab(user).findViewById(R.id.userInfoLayout).performClick();
        MyInfoActivity info = open(main.get(), MyInfoActivity.class);
        assertEquals(user.getNick(), text(info, R.id.my_info_nick));
        assertEquals(user.getPhoneNum(), text(info, R.id.my_info_phone));
        // a refused upload says so and leaves the logo as it was
        String logo = MyApplication.getInstance().getCurrentUser().getLogo();
        // refuseUploads holds a key prefix; set to logo_, it makes the avatar upload fail.
        TestEnv.server.refuseUploads = "logo_";
        pickPhoto(info, R.id.my_info_avatar_layout);
        toast("头像上传失败");
        assertEquals(logo, MyApplication.getInstance().getCurrentUser().getLogo());
        // The progress dialog is closed after a failed upload as well as after a successful one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestEnv.server.refuseUploads = null;
        pickPhoto(info, R.id.my_info_avatar_layout);
        // The wait needs both sides: the server's logo key begins with logo_<id>_, and the local
        // user's logo_url points into the uploads folder.
        TestEnv.idleUntil(() -> serverUser(user).get("logo").getAsString().startsWith("logo_" + user.getId() + "_")
                && MyApplication.getInstance().getCurrentUser().getLogo_url().contains("/files/uploads/logo_"));
        String key = serverUser(user).get("logo").getAsString();
        // The stored upload has bytes, so the picked file's content was sent.
        assertTrue(TestEnv.server.uploads.get(key).length > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.pause().resume();
        View page = meFragment().getView();
        // After resume the page reloads, and the local user's URL ends with the exact key the
        // server saved.
        TestEnv.idleUntil(() -> MyApplication.getInstance().getCurrentUser().getLogo_url().endsWith("/files/uploads/" + key));
        assertEquals(user.getNick(), text(page, R.id.nickName));
    }

    @Test
    public void alterMyInfoSavesOneFieldAndReturnsIt() {
        User user = newUser();
        // Built on its own, without the me tab; newUser has already logged the user in.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.my_info_nick_layout).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // Built from the intent MyInfoActivity started for a result, so the editor opens on the
        // nick field with its current value.
        AlterMyInfoActivity alter = Robolectric.buildActivity(AlterMyInfoActivity.class, edit.intent).setup().get();
        assertEquals(user.getNick(), ((EditText) alter.findViewById(R.id.alter_info_edit)).getText().toString());
        ((EditText) alter.findViewById(R.id.alter_info_edit)).setText("新昵称");
        alter.findViewById(R.id.alter_info_save).performClick();
        // Saving finishes the editor only after the server's answer, hence the wait.
        TestEnv.idleUntil(alter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alter).getResultCode());
        assertEquals("新昵称", serverUser(user).get("nick").getAsString());
        // The result carries no data, yet MyInfoActivity shows the new nick once it gets
        // RESULT_OK.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("新昵称", text(info, R.id.my_info_nick));
    }

    @Test
    public void certificationUploadsBothPhotosAndGoesUnderReview() {
        User user = newUser();
        meTab(user).findViewById(R.id.proveLayout).performClick();
        ProveActivity prove = open(main.get(), ProveActivity.class);
        // With empty fields the form is refused at once, before any upload.
        prove.findViewById(R.id.prove_submit).performClick();
        assertEquals("请填写完整的认证信息", ShadowToast.getTextOfLatestToast());
        ((EditText) prove.findViewById(R.id.prove_company_name)).setText("小明文化");
        ((EditText) prove.findViewById(R.id.prove_username)).setText("王明");
        ((EditText) prove.findViewById(R.id.prove_id_card)).setText("110101199001010011");
        // Only the ID photo chosen: the text fields pass, but the check for both photos stops the
        // submission.
        pickPhoto(prove, R.id.prove_id_photo);
        prove.findViewById(R.id.prove_submit).performClick();
        assertEquals("请上传身份证和营业执照照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(prove, R.id.prove_business_license);
        // a refused photo stops the chain there: no next upload, no submission
        TestEnv.server.refuseUploads = "id_card_";
        prove.findViewById(R.id.prove_submit).performClick();
        toast("照片上传失败");
        // The ID photo goes first, so refusing it means no business licence key for this user was
        // ever stored.
        assertTrue(TestEnv.server.uploads.keySet().stream().noneMatch(k -> k.startsWith("business_license_" + user.getId() + "_")));
        TestEnv.server.refuseUploads = "business_license_";
        // Reset so the wait below can't be met by the same toast text left from the previous
        // attempt.
        ShadowToast.reset();
        prove.findViewById(R.id.prove_submit).performClick();
        toast("照片上传失败");
        TestEnv.server.refuseUploads = null;
        prove.findViewById(R.id.prove_submit).performClick();
        toast("提交成功");
        assertTrue(prove.isFinishing());
        // The submission is found by user; it holds the company name and the keys of both stored
        // uploads.
        JsonObject p = TestEnv.server.find("proves", "user", user.getId());
        assertEquals("小明文化", p.get("company_name").getAsString());
        assertTrue(TestEnv.server.uploads.containsKey(p.get("id_photo").getAsString()));
        assertTrue(TestEnv.server.uploads.containsKey(p.get("business_license").getAsString()));
        main.pause().resume();
        View page = meFragment().getView();
        TestEnv.idleUntil(() -> "经营者认证（审核中）".equals(text(page, R.id.proveText)));
    }

    /** Runs the Ping++ stand-in on the screen's payment request and hands its answer back; returns the charge. */
    private static JSONObject pay(Activity a) throws Exception {
        a.findViewById(R.id.pay_submit).performClick();
        // The charge is made through the server first, so the request code 101 start appears only
        // after that answer.
        TestEnv.idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null && shadowOf(a).peekNextStartedActivityForResult().requestCode == 101);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        // Only create() runs; the payment activity sets its result there, which is all this helper
        // reads.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).create().get();
        JSONObject charge = new JSONObject(request.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
        // Only a success result is mirrored to the server through MeApi.paid with the charge id;
        // otherwise the server keeps the charge unpaid.
        if ("success".equals(shadowOf(payment).getResultIntent().getStringExtra("pay_result"))) {
            MeApi.paid(TestEnv.server, charge.getString("id"));
        }
        // The screen gets the payment activity's own result code and data, as it would on return.
        shadowOf(a).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return charge;
    }

    @Test
    public void openVipFailsUnpaidAndSucceedsOnlyWhenPaid() throws Exception {
        User user = newUser();
        meTab(user).findViewById(R.id.vipLayout).performClick();
        OpenVipActivity vip = open(main.get(), OpenVipActivity.class);
        JSONObject charge = pay(vip);
        // With no test result set, the payment comes back failed: the screen stays open and the
        // user is not VIP.
        assertEquals(19800, charge.getInt("amount"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertFalse(serverUser(user).get("vip").getAsBoolean());

        // From here the payment activity reports success, and pay marks the charge paid on the
        // server.
        PaymentActivity.setTestResult("success");
        pay(vip);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(serverUser(user).get("vip").getAsBoolean());
        main.pause().resume();
        View page = meFragment().getView();
        TestEnv.idleUntil(() -> "会员已开通".equals(text(page, R.id.vipTitle)));
    }

    @Test
    public void payForACourseFailsUnpaidAndIsBoughtOnlyWhenPaid() throws Exception {
        User user = newUser();
        JsonObject paid = null;
        // Scans every server list whose name ends in videos for a video with permission 3; if
        // several match, the last one wins.
        for (String name : TestEnv.server.data.keySet()) {
            for (JsonElement e : name.endsWith("videos") ? TestEnv.server.list(name) : new JsonArray()) {
                if (e.getAsJsonObject().get("permission").getAsInt() == 3) paid = e.getAsJsonObject();
            }
        }
        HomeVideo video = new Gson().fromJson(paid, HomeVideo.class);
        // The screen takes the video under the mcpaynow extra and charges its price.
        AlipayNowActivity now = Robolectric.buildActivity(AlipayNowActivity.class, new Intent().putExtra("mcpaynow", video)).setup().get();
        assertEquals(video.getTitle(), text(now, R.id.pay_title));
        assertEquals(video.getPrice(), pay(now).getInt("amount"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves no purchase row for this user.
        assertNull(TestEnv.server.find("content_purchases", "user", user.getId()));

        PaymentActivity.setTestResult("success");
        pay(now);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(video.getId(), TestEnv.server.find("content_purchases", "user", user.getId()).get("item").getAsString());
    }

    @Test
    public void feedbackSendsTextOrAsksForIt() {
        User user = newUser();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Sending with empty text is refused with a toast before any request.
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("希望多一些课程");
        shadowOf(feedback).clickMenuItem(R.id.action_send);
        toast("意见反馈成功");
        assertTrue(feedback.isFinishing());
        // The feedback row is stored under this user's id with the typed text.
        assertEquals("希望多一些课程", TestEnv.server.find("feedbacks", "user", user.getId()).get("content").getAsString());
    }

    @Test
    public void settingsClearsCacheAfterConfirmingAndOpensAbout() {
        newUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The clear-cache item asks for confirmation first; nothing is cleared until the positive
        // button is pressed.
        setting.findViewById(R.id.item_clcear_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("清除完毕");
        setting.findViewById(R.id.item_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
