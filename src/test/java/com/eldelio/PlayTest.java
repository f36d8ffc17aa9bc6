/*
 * Robolectric tests of the three video players and of comments, likes, collecting, sharing, watch
 * history and view records, run against the stub server in TestEnv.server. setUp starts a real
 * DataService, registers its binder for bindService, and reports a wifi connection. network()
 * changes the connection by broadcasting CONNECTIVITY_ACTION. Screens open with a HomeVideo built
 * by video() from the server's play_videos or browse_videos rows. playToEnd drives the player's
 * inner VideoView through prepare and completion callbacks to list each queued clip. Tests then
 * read the server's lists, such as play_records, play_comments and play_num, to check what the
 * screens sent.
 */
package com.eldelio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.eldelio.activity.McPlayActivity;
import com.eldelio.activity.McPlayNewActivity;
import com.eldelio.activity.MeHistoryListActivity;
import com.eldelio.activity.VideoDetailActivity;
import com.eldelio.model.HomeVideo;
import com.eldelio.service.DataService;
import com.eldelio.service.DataServiceBinder;
import com.eldelio.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.oblenex.venvy.param.JjVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5 jobs 3-5 (the three video players) and issue 6 (comments, likes, collect, share, history, view records). */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Ad clips are served from this URL: playToEnd labels a clip as an ad only when the player's
     * resource equals it.
     */
    static final String AD = TestEnv.server.url("/files/ad.mp4");

    /**
     * The service instance made in setUp; players that bind to DataService receive a binder
     * wrapping it.
     */
    DataService service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(DataService.class);
        // Without this registration, bindService in Robolectric would not connect the players to
        // the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DataService.class), new DataServiceBinder(service));
        // Wifi by default, so the players don't ask about mobile data unless a test switches to
        // TYPE_MOBILE.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void cancelRequests() {
        TestEnv.cancelRequests();
    }

    /** The phone's connection changes; the system tells DataService. */
    static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        // A connected, available network of the given type becomes the active one.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the broadcast's receivers, including DataService's, before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** A video as the lists hand it on. */
    static HomeVideo video(String id) {
        JsonObject v = TestEnv.server.find("play_videos", "id", id);
        // Looks in play_videos first and falls back to browse_videos; the row passes through
        // withUrls before Gson maps it to HomeVideo.
        return new Gson().fromJson(TestEnv.server.withUrls(v == null ? TestEnv.server.find("browse_videos", "id", id) : v), HomeVideo.class);
    }

    static <A extends Activity> A start(Class<A> screen, String key, String id) {
        return open(screen, key, id).get();
    }

    static <A extends Activity> ActivityController<A> open(Class<A> screen, String key, String id) {
        // The video is put under the extra key the screen reads ("video" or "mc"), and setup()
        // runs the lifecycle through resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, video(id));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JjVideoView player(Activity a, int id) {
        return (JjVideoView) a.findViewById(id);
    }

    /** Plays the player's queue to its end: each clip opens, plays through and ends; its kind and title, in order. */
    static List<String> playToEnd(JjVideoView player) {
        List<String> played = new ArrayList<>();
        // The player's first child is the VideoView that actually plays each clip.
        VideoView clip = (VideoView) player.getChildAt(0);
        // The loop goes on while the player still has a resource and the clip is playing. After
        // the last clip's completion no new clip starts, so the condition fails and the loop ends.
        while (player.getResource() != null && clip.isPlaying()) {
            // The prepared callback is what the player waits for before it shows a clip's title.
            shadowOf(clip).getOnPreparedListener().onPrepared(null);
            played.add((player.getResource().equals(AD) ? "ad:" : "main:") + player.getTitle());
            // Stopped before completion, so isPlaying is true on the next check only if the
            // completion handler starts the next queued clip.
            player.stopPlayback();
            shadowOf(clip).getOnCompletionListener().onCompletion(null);
        }
        return played;
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the button's handler posts before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    static void toast(String text) {
        TestEnv.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean recorded(String user, String video, String type) {
        // Scans the user's play_records for one with this video and type; the view tests use type
        // "1".
        for (JsonElement e : TestEnv.server.where("play_records", "user", user)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("video").getAsString().equals(video) && r.get("type").getAsString().equals(type)) return true;
        }
        return false;
    }

    static int playNum(String video) {
        return TestEnv.server.find("play_videos", "id", video).get("play_num").getAsInt();
    }

    // ---- issue 5 job 3: play a video ----

    @Test
    public void videoDetailPlaysAdsBeforeTheVideoAndRecordsTheView() {
        // Logged in as user 1, so the view is recorded under that user.
        TestEnv.loginAs("1");
        VideoDetailActivity a = start(VideoDetailActivity.class, "video", "102");
        JjVideoView player = player(a, R.id.video);
        // The resource is set only after the ad info answer arrives.
        TestEnv.idleUntil(() -> player.getResource() != null);
        assertEquals("沟通技巧 第2讲 片头广告", text(a, R.id.videoTitle));
        assertEquals("点赞数：3", text(a, R.id.likeCount));
        // Video 102 plays three ads before the main clip.
        assertEquals(List.of("ad:广告", "ad:广告", "ad:广告", "main:沟通技巧 第2讲 片头广告"), playToEnd(player));
        assertEquals(View.GONE, a.findViewById(R.id.coverLayout).getVisibility());
        // The view record appears asynchronously, so it is polled for.
        TestEnv.idleUntil(() -> recorded("1", "102", "1"));
    }

    @Test
    public void mcPlayShowsTheCourseByStatusAndPlaysTheAdInfoQueue() {
        TestEnv.loginAs("1");
        // Video 105 is sold: the price text and buy button show, the play area is hidden, and
        // nothing is loaded.
        McPlayActivity locked = start(McPlayActivity.class, "mc", "105");
        TestEnv.idleUntil(() -> text(locked, R.id.playmc_detail_price_prompt).length() > 0);
        assertEquals("购买本课程后，30天内可以反复观看，30天后失效", text(locked, R.id.playmc_detail_price_prompt));
        assertEquals("￥19.9/30天", text(locked, R.id.playmc_detail_price));
        assertEquals("购买得20学妹币,转发得5-10积分", text(locked, R.id.playmc_detail_share_text));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.playmc_detail_buy).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.playmc_playlayout).getVisibility());
        assertNull(player(locked, R.id.playmc_videoview).getResource());

        McPlayActivity free = start(McPlayActivity.class, "mc", "104");
        JjVideoView player = player(free, R.id.playmc_videoview);
        TestEnv.idleUntil(() -> player.getResource() != null);
        assertEquals("长期观看", text(free, R.id.playmc_detail_price_prompt));
        assertEquals(View.GONE, free.findViewById(R.id.playmc_detail_buy).getVisibility());
        assertEquals(View.VISIBLE, free.findViewById(R.id.playmc_playlayout).getVisibility());
        // Video 104 is free, and its queue is ad, main clip, ad.
        assertEquals(List.of("ad:广告", "main:沟通技巧 第4讲 组合广告", "ad:广告"), playToEnd(player));
    }

    @Test
    public void mcPlayNewAsksOnMobileDataThenPlaysAdsAroundTheVideo() {
        TestEnv.loginAs("1");
        network(ConnectivityManager.TYPE_MOBILE);
        McPlayNewActivity a = start(McPlayNewActivity.class, "mc", "103");
        // On mobile data the screen asks first; the player gets no resource until the user answers
        // yes.
        TestEnv.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前连接为数据流量，是否继续使用数据流量播放？", shadowOf(ask).getMessage().toString());
        JjVideoView player = player(a, R.id.videoView);
        assertNull(player.getResource());
        click(ask, AlertDialog.BUTTON_POSITIVE);
        assertEquals("长期观看", text(a, R.id.header_text));
        // After yes, video 103 plays one ad, then the main clip, then two ads.
        assertEquals(List.of("ad:广告", "main:沟通技巧 第3讲 穿插广告", "ad:广告", "ad:广告"), playToEnd(player));
    }

    @Test
    public void purchaseGateHoldsInMcPlayNew() {
        TestEnv.loginAs("1");
        McPlayNewActivity paid = start(McPlayNewActivity.class, "mc", "105");
        TestEnv.idleUntil(() -> text(paid, R.id.header_text).length() > 0);
        assertEquals("购买本课程后，30天内可以反复观看，30天后失效", text(paid, R.id.header_text));
        assertEquals("￥19.9/30天", text(paid, R.id.price_text));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.bottom_bar).getVisibility());
        // a VIP membership that has ended doesn't open a VIP video
        TestEnv.server.user("1").addProperty("vip", true);
        TestEnv.server.user("1").addProperty("vip_time", "2016-01-01T02:00:00Z");
        McPlayNewActivity vip;
        try {
            vip = start(McPlayNewActivity.class, "mc", "107");
            TestEnv.idleUntil(() -> text(vip, R.id.header_text).length() > 0);
        } finally {
            TestEnv.server.user("1").addProperty("vip", false);
        }
        assertEquals("会员才可以观看本课程，请先开通会员", text(vip, R.id.header_text));
        McPlayNewActivity soon = start(McPlayNewActivity.class, "mc", "106");
        TestEnv.idleUntil(() -> text(soon, R.id.header_text).length() > 0);
        // Video 106 opens later, so the header shows its opening time and nothing plays.
        assertTrue(text(soon, R.id.header_text).startsWith("课程播放时间为2099"));
        // Idling lets any late work run, so the null resources below mean none of the three gated
        // videos ever started.
        ShadowLooper.idleMainLooper();
        assertNull(player(paid, R.id.videoView).getResource());
        assertNull(player(vip, R.id.videoView).getResource());
        assertNull(player(soon, R.id.videoView).getResource());
    }

    @Test
    public void adInfoWithoutItsSlotsPlaysTheVideoAlone() {
        JsonObject v = TestEnv.server.find("play_videos", "id", "101");
        JsonObject noSlots = new JsonObject();
        noSlots.addProperty("video", "101");
        // ad_type 4 with an ad info row that has only the video id and no ad slots.
        v.addProperty("ad_type", 4);
        TestEnv.server.list("play_ad_info").add(noSlots);
        try {
            JjVideoView[] players = {player(start(VideoDetailActivity.class, "video", "101"), R.id.video),
                    player(start(McPlayActivity.class, "mc", "101"), R.id.playmc_videoview),
                    player(start(McPlayNewActivity.class, "mc", "101"), R.id.videoView)};
            for (JjVideoView player : players) {
                TestEnv.idleUntil(() -> player.getResource() != null);
                // Each of the three players still plays just the main clip when the slots are
                // missing.
                assertEquals(List.of("main:沟通技巧 第1讲"), playToEnd(player));
            }
        } finally {
            // The server rows are restored in finally, because other tests read video 101 and
            // play_ad_info.
            v.addProperty("ad_type", 0);
            TestEnv.server.list("play_ad_info").remove(noSlots);
        }
    }

    /** Opened in landscape, each player fills the long edge; turned to portrait, it fits the short one. */
    @Test
    public void playersOpenedInLandscapeFitTheScreenThenAndInPortrait() {
        RuntimeEnvironment.setQualifiers("+land");
        List<ActivityController<?>> screens = List.of(open(VideoDetailActivity.class, "video", "101"),
                open(McPlayActivity.class, "mc", "101"), open(McPlayNewActivity.class, "mc", "101"));
        int[] players = {R.id.video, R.id.playmc_videoview, R.id.videoView};
        // The screen width in landscape, read through VideoDetailActivity, is the long edge every
        // player must match.
        int longEdge = ((VideoDetailActivity) screens.get(0).get()).getScreenWidth();
        for (int i = 0; i < 3; i++) {
            assertEquals(longEdge, player((Activity) screens.get(i).get(), players[i]).getLayoutParams().width);
        }
        RuntimeEnvironment.setQualifiers("+port");
        int shortEdge = ((VideoDetailActivity) screens.get(0).get()).getScreenWidth();
        for (int i = 0; i < 3; i++) {
            // configurationChange applies the portrait qualifiers to each screen, which must
            // resize its player to the new, shorter width.
            screens.get(i).configurationChange();
            assertEquals(shortEdge, player((Activity) screens.get(i).get(), players[i]).getLayoutParams().width);
        }
    }

    @Test
    public void leavingAPlayerStopsItAndUnbindsItsService() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<VideoDetailActivity> detail = open(VideoDetailActivity.class, "video", "101");
        JjVideoView player = player(detail.get(), R.id.video);
        TestEnv.idleUntil(player::isPlaying);
        // Back is pressed before the lifecycle ends, so the screen stops its player.
        detail.get().onBackPressed();
        detail.pause().stop().destroy();
        assertFalse(player.isPlaying());
        // No service connection may remain bound once the screen is destroyed.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // McPlayNewActivity left twice, then closed
        ActivityController<McPlayNewActivity> mcNew = open(McPlayNewActivity.class, "mc", "101");
        // Stopped and restarted once, then stopped and destroyed; no binding may be left over from
        // either pass.
        mcNew.pause().stop().restart().start().resume().pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    // ---- issue 5 job 4: related videos ----

    @Test
    public void relatedVideosFillAndOpen() {
        McPlayNewActivity a = start(McPlayNewActivity.class, "mc", "101");
        ListView related = (ListView) a.findViewById(R.id.related_list);
        // The related list fills asynchronously; six videos are expected.
        TestEnv.idleUntil(() -> related.getAdapter() != null && related.getAdapter().getCount() == 6);
        HomeVideo second = (HomeVideo) related.getAdapter().getItem(1);
        assertEquals("沟通技巧 第3讲 穿插广告", second.getTitle());
        // Clicking row 1 opens McPlayNewActivity on video 103 and finishes the current screen.
        related.performItemClick(related.getAdapter().getView(1, null, related), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(McPlayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", ((HomeVideo) next.getSerializableExtra("mc")).getId());
        assertTrue(a.isFinishing());
    }

    // ---- issue 5 job 5: network change while playing ----

    @Test
    public void networkChangeAsksAgainAndGoingOnPlays() {
        network(ConnectivityManager.TYPE_MOBILE);
        McPlayNewActivity a = start(McPlayNewActivity.class, "mc", "101");
        TestEnv.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining on mobile data leaves the player empty.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        JjVideoView player = player(a, R.id.videoView);
        assertNull(player.getResource());

        // Cleared so that getLatestAlertDialog returns only a dialog raised by the next connection
        // change.
        ShadowAlertDialog.reset();
        network(ConnectivityManager.TYPE_WIFI);
        // Going from wifi back to mobile asks again, even though the user had declined earlier.
        network(ConnectivityManager.TYPE_MOBILE);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前连接为数据流量，是否继续使用数据流量播放？", shadowOf(ask).getMessage().toString());
        click(ask, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("main:沟通技巧 第1讲"), playToEnd(player));
    }

    // ---- issue 6 job 1: see comments ----

    @Test
    public void commentsAndTheirCountFillInEachPlayer() {
        VideoDetailActivity detail = start(VideoDetailActivity.class, "video", "101");
        ListView list = (ListView) detail.findViewById(R.id.comments);
        // The comment list fills asynchronously; two comments are expected for video 101.
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("全部评论(2)", text(detail, R.id.collectCount));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("期待下一讲", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("小红", ((TextView) row.findViewById(R.id.nickname)).getText().toString());

        McPlayActivity mc = start(McPlayActivity.class, "mc", "101");
        TestEnv.idleUntil(() -> text(mc, R.id.playmc_comment_count).equals("(2)"));
        assertEquals(2, ((ListView) mc.findViewById(R.id.playmc_comment_list)).getAdapter().getCount());

        McPlayNewActivity mcNew = start(McPlayNewActivity.class, "mc", "101");
        TestEnv.idleUntil(() -> text(mcNew, R.id.comment_count_text).equals("(2)"));
        // In McPlayNewActivity the comment list is on a tab, which must be chosen before the list
        // shows.
        mcNew.findViewById(R.id.comment_tab).performClick();
        assertEquals(View.VISIBLE, mcNew.findViewById(R.id.comment_list).getVisibility());
        assertEquals(2, ((ListView) mcNew.findViewById(R.id.comment_list)).getAdapter().getCount());
    }

    // ---- issue 6 job 2: post a comment ----

    static EditText commentDialog(Activity a, int entry, int input) {
        // Clicks the entry and returns the input field of the newest alert dialog, so each call
        // reads the dialog just opened.
        a.findViewById(entry).performClick();
        return (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(input);
    }

    @Test
    public void postedCommentShowsAndEmptyOneIsRefused() {
        TestEnv.loginAs("1");
        VideoDetailActivity a = start(VideoDetailActivity.class, "video", "106");
        ListView list = (ListView) a.findViewById(R.id.comments);
        TestEnv.idleUntil(() -> text(a, R.id.collectCount).equals("全部评论(0)"));
        EditText input = commentDialog(a, R.id.commentEntry, R.id.editText);
        // Whitespace-only text counts as empty and is refused without a request.
        input.setText("  ");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("讲得真好");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView).performClick();
        toast("评论成功");
        assertEquals("全部评论(1)", text(a, R.id.collectCount));
        assertEquals("讲得真好", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.content)).getText().toString());
        // Exactly one comment row for video 106 reached the server.
        assertEquals(1, TestEnv.server.where("play_comments", "work_id", "106").size());

        // McPlayNewActivity reads the answer's status and loads the list again
        McPlayNewActivity mcNew = start(McPlayNewActivity.class, "mc", "106");
        TestEnv.idleUntil(() -> text(mcNew, R.id.comment_count_text).equals("(1)"));
        commentDialog(mcNew, R.id.comment_button, R.id.comment_input).setText("第二条");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.send_button).performClick();
        toast("评论成功");
        TestEnv.idleUntil(() -> text(mcNew, R.id.comment_count_text).equals("(2)"));
    }

    // ---- issue 6 job 3: like ----

    @Test
    public void likeCountsOnceAndTheSecondGetsTheServersAnswer() {
        TestEnv.loginAs("2");
        VideoDetailActivity a = start(VideoDetailActivity.class, "video", "107");
        // Like count 3 shown means the video's details have loaded.
        TestEnv.idleUntil(() -> text(a, R.id.likeCount).equals("点赞数：3"));
        a.findViewById(R.id.likeButton).performClick();
        toast("点赞成功");
        // The count is raised by one locally and the button switches to the liked drawable.
        assertEquals("点赞数：4", text(a, R.id.likeCount));
        assertEquals(R.drawable.liked, shadowOf(((ImageView) a.findViewById(R.id.likeButton)).getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.likeButton).performClick();
        // The second like is refused, and the toast shows the server's answer.
        toast("您已经点过赞了");
        VideoDetailActivity again = start(VideoDetailActivity.class, "video", "107");
        // A fresh screen shows 4, so the like was stored on the server.
        TestEnv.idleUntil(() -> text(again, R.id.likeCount).equals("点赞数：4"));
    }

    // ---- issue 6 job 4: collect ----

    @Test
    public void collectShowsCollectedNowAndNextTime() {
        TestEnv.loginAs("2");
        VideoDetailActivity a = start(VideoDetailActivity.class, "video", "105");
        TestEnv.idleUntil(() -> text(a, R.id.likeCount).startsWith("点赞数"));
        a.findViewById(R.id.collectButton).performClick();
        toast("收藏成功");
        // After the click the button shows the ic_collected mipmap; the fresh screen below is
        // checked for the collected drawable instead.
        assertEquals(R.mipmap.ic_collected, shadowOf(((ImageView) a.findViewById(R.id.collectButton)).getDrawable()).getCreatedFromResId());
        VideoDetailActivity again = start(VideoDetailActivity.class, "video", "105");
        ImageView collect = (ImageView) again.findViewById(R.id.collectButton);
        TestEnv.idleUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collected);
    }

    // ---- issue 6 job 5: share ----

    @Test
    public void shareSendsTheVideoPage() {
        TestEnv.loginAs("2");
        VideoDetailActivity a = start(VideoDetailActivity.class, "video", "103");
        a.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share button starts a chooser that wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("沟通技巧 第3讲 穿插广告", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/videos/103"));
    }

    // ---- issue 6 job 6: watch history ----

    /** The user drags the grid until its last item shows. */
    static void scrollToEnd(MyGridView grid) {
        // Selecting the last position scrolls it into view; idling runs the layout so
        // getLastVisiblePosition is current.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        assertEquals(grid.getAdapter().getCount() - 1, grid.getLastVisiblePosition());
        // The grid loads more when its scroll listener sees a touch scroll while the last item
        // shows.
        shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    @Test
    public void historyListsEachVideoOnceNewestFirstPagedAndOpensThePlayer() {
        TestEnv.loginAs("2");
        // Removes user 2's existing type 1 records, so only the records added below count.
        for (JsonElement e : TestEnv.server.where("play_records", "user", "2")) {
            if (e.getAsJsonObject().get("type").getAsString().equals("1")) TestEnv.server.list("play_records").remove(e);
        }
        // Video 3 is skipped and video 1 is watched again last. That leaves 12 distinct videos,
        // newest first: 1, 13, 12, 11, 10, 9, 8, 7, 6, 5 on the first page of 10, then 4 and 2.
        String[] watched = {"1", "2", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "1"};
        for (String id : watched) {
            JsonObject r = new JsonObject();
            r.addProperty("user", "2");
            r.addProperty("video", id);
            r.addProperty("type", "1");
            TestEnv.server.list("play_records").add(r);
        }
        MeHistoryListActivity a = Robolectric.buildActivity(MeHistoryListActivity.class).setup().get();
        MyGridView grid = (MyGridView) a.findViewById(R.id.online_mc_gridview);
        TestEnv.idleUntil(() -> grid.getAdapter().getCount() == 10);
        // Idled and checked again, so the count of 10 is not a moment before a second page loads.
        ShadowLooper.idleMainLooper();
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("1", ((HomeVideo) grid.getAdapter().getItem(0)).getId());
        assertEquals("13", ((HomeVideo) grid.getAdapter().getItem(1)).getId());

        scrollToEnd(grid);
        TestEnv.idleUntil(() -> grid.getAdapter().getCount() == 12);
        // The second page adds only 4 and 2, so position 11 holds video 2.
        assertEquals("2", ((HomeVideo) grid.getAdapter().getItem(11)).getId());
        scrollToEnd(grid);
        // A further scroll finds nothing left and says so.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(McPlayNewActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 holds video 13, which opens in McPlayNewActivity under the mc key.
        assertEquals("13", ((HomeVideo) next.getSerializableExtra("mc")).getId());
    }

    // ---- issue 6 job 7: viewing records the view ----

    @Test
    public void viewingRecordsForTheUserOrAnonymously() {
        // Taken before any login in this test: an anonymous view only raises the video's play_num
        // by one.
        int anonymous = playNum("101");
        McPlayNewActivity out = start(McPlayNewActivity.class, "mc", "101");
        TestEnv.idleUntil(() -> player(out, R.id.videoView).getResource() != null);
        TestEnv.idleUntil(() -> playNum("101") == anonymous + 1);

        TestEnv.loginAs("2");
        assertFalse(recorded("2", "101", "1"));
        McPlayNewActivity in = start(McPlayNewActivity.class, "mc", "101");
        TestEnv.idleUntil(() -> player(in, R.id.videoView).getResource() != null);
        // Once logged in, the view is stored as a type 1 record for user 2.
        TestEnv.idleUntil(() -> recorded("2", "101", "1"));
    }
}
