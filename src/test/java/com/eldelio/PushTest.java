/*
 * Robolectric tests for push notifications, the stored-message list screen, update checks, the
 * WeChat callback and the push alias set at login, all run against the stub server that TestEnv
 * starts. Each test starts by touching TestEnv.server, and after it cancels pending Volley
 * requests so that late answers cannot reach the next test. Pushes are sent as broadcasts to the
 * application, and the main looper is drained before results are checked. Outcomes that arrive
 * later are waited for with TestEnv.idleUntil. Tests that redirect the update URL through the
 * xuemei.update property restore it in a finally block.
 */
package com.eldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldelio.activity.AboutActivity;
import com.eldelio.activity.JupshInfoListActivity;
import com.eldelio.activity.LoginActivity;
import com.eldelio.activity.MainActivity;
import com.eldelio.activity.McPlayNewActivity;
import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.model.HomeVideo;
import com.example.xuemeiplayer.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Robolectric's application for the current test, used both to send push broadcasts and to
     * read the activities they start.
     */
    private Application app;

    @Before
    public void setUp() {
        // Reading TestEnv.server forces TestEnv's static initializer to run, which starts the stub
        // server and sets the xuemei.server and xuemei.update properties before any screen is
        // built.
        TestEnv.server.base();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void cancelRequests() {
        TestEnv.cancelRequests();
    }

    /**
     * Builds a JPush-style intent whose alert text is the title followed by "的内容" and whose extras
     * are the given JSON string. It then broadcasts the intent and idles the main looper, so
     * queued handling has finished before the caller checks what was stored or started.
     */
    private void push(String action, String title, String extras) {
        Intent i = new Intent(action);
        i.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        i.putExtra(JPushInterface.EXTRA_ALERT, title + "的内容");
        i.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one-element array lets the lambda record the intent the supplier returned.
     * getNextStartedActivity removes the intent it returns, so the captured value must be kept
     * rather than fetched again.
     */
    private Intent nextStarted(java.util.function.Supplier<Intent> next) {
        Intent[] got = {null};
        TestEnv.idleUntil(() -> (got[0] = next.get()) != null);
        return got[0];
    }

    /** Lets a click's message run, then the list screen's 2 s reload. */
    private static void twoSecondsLater() {
        // idle() first runs the message the click posted, and idleFor then moves the clock forward
        // so the reload delayed by 2 s also runs.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String rowTitle(ListView list, int position) {
        // Asks the adapter to build the row directly, with no recycled view, so the title can be
        // read without laying out the ListView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_info_textView_title)).getText().toString();
    }

    private static String videoId() {
        // The first video id in the stub server's play_videos list, so each push refers to a video
        // the server knows.
        return TestEnv.server.list("play_videos").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void notificationIsStoredAndOpensItsVideoOrPage() {
        // Type 1 extras carry a video id, and an empty image and url.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "新课上线", "{\"type\":1,\"image\":\"\",\"url\":\"\",\"id\":\"" + videoId() + "\"}");
        JupshInfoListActivity list = Robolectric.buildActivity(JupshInfoListActivity.class).setup().get();
        assertEquals("新课上线", rowTitle((ListView) list.findViewById(R.id.infoListviewNone), 0));

        // Opening the same type 1 notification should start the player with a HomeVideo for that
        // id in the "mc" extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "新课上线", "{\"type\":1,\"image\":\"\",\"url\":\"\",\"id\":\"" + videoId() + "\"}");
        Intent play = nextStarted(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(new ComponentName(app, McPlayNewActivity.class), play.getComponent());
        assertEquals(videoId(), ((HomeVideo) play.getSerializableExtra("mc")).getId());

        String page = TestEnv.server.url("/files/page.html");
        // Type 0 opens its url in the web view screen. The start is read only once here, so it
        // must already have happened while push idled the looper.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "活动", "{\"type\":0,\"image\":\"\",\"url\":\"" + page + "\",\"id\":\"\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, WebViewSearchActivity.class), web.getComponent());
        assertEquals(page, web.getStringExtra("url"));

        // not JSON extras: nothing is stored
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "坏消息", "not json");
        list = Robolectric.buildActivity(JupshInfoListActivity.class).setup().get();
        // One row means the non-JSON push was dropped, and also that the two
        // ACTION_NOTIFICATION_OPENED broadcasts above added no rows.
        assertEquals(1, ((ListView) list.findViewById(R.id.infoListviewNone)).getAdapter().getCount());
    }

    @Test
    public void messageListNewestFirstTapRefreshAndClear() throws Exception {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "旧消息", "{\"type\":2}");
        // messages are ordered by their time in whole seconds: the next one comes in the next second
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) Thread.sleep(10);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "新视频", "{\"type\":4,\"id\":\"" + videoId() + "\"}");
        JupshInfoListActivity activity = Robolectric.buildActivity(JupshInfoListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.infoListviewNone);
        // The list is built after both pushes, so the newer type 4 message must come first and the
        // older one at position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新视频", rowTitle(list, 0));
        assertEquals("旧消息", rowTitle(list, 1));

        // a tap on the type 4 message plays its video; type 2 opens nothing
        list.performItemClick(null, 1, 1);
        // The type 2 row is clicked first, so any activity it wrongly started would be the next
        // started intent and would fail the component check below.
        list.performItemClick(null, 0, 0);
        Intent play = nextStarted(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(new ComponentName(activity, McPlayNewActivity.class), play.getComponent());
        assertEquals(videoId(), ((HomeVideo) play.getSerializableExtra("mc")).getId());

        // pull to refresh shows a message that came in meanwhile
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "第三条", "{\"type\":3}");
        // Calls the refresh callback directly instead of performing a pull gesture, and then lets
        // the delayed reload run.
        activity.onRefresh();
        twoSecondsLater();
        assertEquals(3, ((ListView) activity.findViewById(R.id.infoListviewNone)).getAdapter().getCount());

        // clear asks first; cancelling keeps the messages
        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除所有消息吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Waiting the full 2 s ensures that a reload after cancelling would already be visible in
        // the count.
        twoSecondsLater();
        assertEquals(3, ((ListView) activity.findViewById(R.id.infoListviewNone)).getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        // Confirming the same dialog empties the list once the delayed reload has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        twoSecondsLater();
        assertEquals(0, ((ListView) activity.findViewById(R.id.infoListviewNone)).getAdapter().getCount());
    }

    /**
     * Waits until the latest dialog is a SweetAlertDialog that is showing, because the version
     * check is answered on the main looper. It checks the update title and prompt, then returns
     * the dialog so callers can press its buttons.
     */
    private SweetAlertDialog updateDialog() {
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("软件更新", d.getTitleText());
        assertEquals("检测到新版本，立即更新吗？", d.getContentText());
        return d;
    }

    @Test
    public void startOffersTheNewerVersion() {
        // Saves a logged-in user, so the main screen's start-up version check runs against the
        // default version.xml that TestEnv sets.
        TestEnv.loginAs("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        updateDialog();
    }

    @Test
    public void aboutDownloadsTheUpdateButInstallsNoUnsignedFile() {
        // Marks external storage as mounted, since the download is written under its download
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.item_check_update).performClick();
        SweetAlertDialog d = updateDialog();
        d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming switches the same dialog into its progress state. The test then waits for it
        // to close, when the content shows the finished percentage.
        assertEquals("正在更新", d.getTitleText());
        TestEnv.idleUntil(() -> !d.isShowing());
        assertEquals("已下载：100%", d.getContentText());
        // the placeholder file is no package signed like this app: deleted, not installed
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/xuemeiplayer.apk").exists());
        // No next activity means no installer screen was started for the deleted file.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void aboutSaysUpToDateWhenNoNewerVersion() {
        // Keeps the URL that TestEnv set, so later tests in the class still see version.xml after
        // the finally block restores it.
        String url = System.getProperty("xuemei.update");
        System.setProperty("xuemei.update", TestEnv.server.url("/files/version-current.xml"));
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.item_check_update).performClick();
            TestEnv.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // The toast alone reports the result. No update dialog is shown when the server
            // version is not newer.
            assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        } finally {
            System.setProperty("xuemei.update", url);
        }
    }

    @Test
    public void versionTextNotAWholeNumberCrashesNeitherStartNorAbout() {
        String url = System.getProperty("xuemei.update");
        System.setProperty("xuemei.update", TestEnv.server.url("/files/version-name.xml"));
        // The counter lives in an array so the listener lambda can change it. Each request to
        // version-name.xml that finishes adds one, whether it succeeded or failed.
        int[] checked = {0};
        MyApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> checked[0] += r.getUrl().endsWith("version-name.xml") ? 1 : 0);
        try {
            TestEnv.loginAs("1");
            Robolectric.buildActivity(MainActivity.class).setup();
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.item_check_update).performClick();
            // both checks have read "1.1": no dialog, no crash
            TestEnv.idleUntil(() -> checked[0] == 2);
            assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        } finally {
            System.setProperty("xuemei.update", url);
        }
    }

    @Test
    public void wechatCallbackIsRegisteredAndOpens() throws Exception {
        ComponentName wx = new ComponentName(app, WXEntryActivity.class);
        // The manifest must declare the callback activity exported, so that another app can start
        // it.
        assertTrue(app.getPackageManager().getActivityInfo(wx, 0).exported);
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class).setup().get());
    }

    @Test
    public void loginSetsThePushAlias() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.editText_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.editText_password)).setText("123456");
        // Signing in with the phone and password typed above should lead to the main screen.
        login.findViewById(R.id.button_sign_in).performClick();
        Intent main = nextStarted(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(new ComponentName(login, MainActivity.class), main.getComponent());
        // The alias set in JPush equals the signed-in user's id.
        assertEquals("1", JPushInterface.getAlias());
        // Waits for the JPush log entry for the setAlias call with user id 1.
        TestEnv.idleUntil(() -> ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.equals("setAlias: 0 1")));
    }
}
