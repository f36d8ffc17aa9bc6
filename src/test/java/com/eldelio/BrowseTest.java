/*
 * Robolectric tests of the browsing screens: the main tabs, the home page, the category and video
 * tabs, the paged lists of videos, audios and posts, toker pages, tools, documents and search.
 * Each test logs in as user 1 on the server's base data. A listener on the app's Volley queue
 * records every finished URL, and finished() counts those URLs to wait for or check particular API
 * calls. Helpers start screens with extras, read the text an adapter draws for each row, tap rows,
 * run the main looper and scroll a RefreshListView to its end. Pending requests are cancelled
 * after each test.
 */
package com.eldelio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.eldelio.MyApplication;
import com.eldelio.activity.AudioPlayActivity;
import com.eldelio.activity.MainActivity;
import com.eldelio.activity.McListActivity;
import com.eldelio.activity.McPlayNewActivity;
import com.eldelio.activity.MoreAudioActivity;
import com.eldelio.activity.MoreAudioActivity2;
import com.eldelio.activity.MoreCommunityActivity;
import com.eldelio.activity.MoreCommunityActivity2;
import com.eldelio.activity.MorePdfTwoListActivity;
import com.eldelio.activity.MorePdfsActivity;
import com.eldelio.activity.MoreTokerActivity;
import com.eldelio.activity.MoreToolsActivity;
import com.eldelio.activity.MoreVideosActivity;
import com.eldelio.activity.MoreVideosActivity2;
import com.eldelio.activity.PdfViewActivity;
import com.eldelio.activity.SearchActivity;
import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.fragment.HomeBannerFragment;
import com.eldelio.fragment.HomeVideoFragment;
import com.eldelio.fragment.LiveRecentFragment;
import com.eldelio.fragment.MessageCenterFragment;
import com.eldelio.model.DatasType;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.HomeVideo;
import com.eldelio.view.RefreshListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: main tabs, home page, categories, video tab, list screens, web pages, search. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /** URLs of the requests the app has finished, in order. */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void login() {
        TestEnv.server.base();
        TestEnv.loginAs("1");
        // JUnit makes a new test object for each test, so the list counts only the requests of the
        // current test.
        MyApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> requests.add(r.getUrl()));
    }

    @After
    public void cancelRequests() {
        TestEnv.cancelRequests();
    }

    /**
     * Extras come as name and value pairs. Integer and Boolean values keep their type, and
     * anything else is cast to String. For example, ("come_sort_video", "1",
     * "come_sort_video_position", 0) gives a String "1" and an int 0. An odd count runs past the
     * end of the array.
     */
    static <A extends Activity> A start(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() takes the screen through create, start and resume, so loads started in those
        // steps are already queued.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of view textId in each row of the list, as the adapter draws it (header rows skipped). */
    static List<String> rows(AdapterView<?> list, int textId) {
        // Each row is built fresh with a null convertView, so the text comes from the adapter's
        // binding and does not depend on what is laid out on screen.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A ListView with headers returns an adapter whose first positions are the headers, so
        // reading starts after them. Grids have no headers, so they start at 0.
        int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
        List<String> out = new ArrayList<>();
        for (int i = headers; i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, (ViewGroup) list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    static void tap(AdapterView<?> list, int position) {
        // The row view is built fresh, and position is used both as position and as id. For a
        // ListView, position counts any header rows.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(Activity a, int id) {
        return (T) a.findViewById(id);
    }

    static Intent next(Activity a) {
        // Takes the intent off the queue, so each started screen is returned once; if none was
        // started, the result is null.
        return shadowOf(a).getNextStartedActivity();
    }

    static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    static void idle(int seconds) {
        // Moves the looper's clock ahead and runs every task due in that time; idle(0) runs only
        // the work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The user scrolls the list to its last row and lets go. */
    static void scrollToEnd(RefreshListView list) {
        // Setting the selection alone does not move the visible rows until a layout pass.
        // Measuring and laying out at 480 by 800 updates getLastVisiblePosition, and the idle
        // state then triggers RefreshListView's load-more check.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private int finished(String path) {
        int n = 0;
        // This is a substring match, so a fragment such as "?search=" counts every search whatever
        // its keyword.
        for (String url : requests) if (url.contains(path)) n++;
        return n;
    }

    private Fragment tab(MainActivity main, int tabId, int section) {
        find(main, tabId).performClick();
        // Runs the work the click posted, such as a committed fragment transaction, before the
        // fragment is looked up by its section tag.
        idle(0);
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(section));
    }

    // ---- job 1: main tabs ----

    @Test
    public void tabsSwitchBetweenHomeCategoriesVideosAndMe() {
        MainActivity main = start(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        // At start, the home fragment is the visible one under the R.string.home tag.
        assertTrue(home instanceof HomeBannerFragment && home.isVisible());

        Fragment categories = tab(main, R.id.tab_one, R.string.live_stream);
        assertTrue(categories instanceof LiveRecentFragment && categories.isVisible());
        // Switching tabs hides the earlier fragment rather than removing it, so the same instance
        // stays in the manager.
        assertTrue(home.isHidden());
        // The chosen tab's label takes the tab_selected colour.
        assertEquals(main.getResources().getColor(R.color.tab_selected), ((TextView) find(main, R.id.label_one)).getCurrentTextColor());
        assertTrue(tab(main, R.id.tab_two, R.string.video) instanceof HomeVideoFragment);
        Fragment me = tab(main, R.id.tab_three, R.string.me_center);
        assertTrue(me instanceof MessageCenterFragment && me.isVisible() && categories.isHidden());
        assertTrue(tab(main, R.id.tab_zero, R.string.home).isVisible());
    }

    @Test
    public void loggedOutTabAsksToLogIn() {
        // Id "0" makes the current user logged out, so switching to a tab must prompt instead.
        MyApplication.getInstance().getCurrentUser().setId("0");
        MainActivity main = start(MainActivity.class);
        find(main, R.id.tab_one).performClick();
        idle(0);
        // The categories fragment is never added while logged out.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.live_stream)));
        SweetAlertDialog prompt = null;
        // Looks for the login prompt by its text among all the dialogs shown. If none is found,
        // prompt stays null and the click below fails.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SweetAlertDialog && "您还未登录，请先登录".equals(((SweetAlertDialog) d).getContentText())) prompt = (SweetAlertDialog) d;
        }
        prompt.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The prompt's confirm button must start LoginActivity from the main screen.
        assertEquals("com.eldelio.activity.LoginActivity", screen(next(main)));
    }

    private static void back(Activity a) {
        // Sends a full down and up pair, the way a real key press arrives.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class);
        back(main);
        // The first back only warns with a toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Three seconds is past the two-second window, so the next back starts over with a
        // warning.
        idle(3);
        back(main);
        assertFalse(main.isFinishing());
        // A second back within the window finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    // ---- job 2: the home page ----

    private HomeBannerFragment home(MainActivity main) {
        HomeBannerFragment home = (HomeBannerFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        AdapterView<?> tools = home.getView().findViewById(R.id.home_toker);
        // Rows in the toker grid show that the home data has arrived and been drawn.
        TestEnv.idleUntil(() -> tools.getAdapter().getCount() > 0);
        // the page loads once when made and once on resume: drop the answer still on its way, so that none lands after what a test does next
        MyApplication.getInstance().getRequestQueue().cancelAll((RequestQueue.RequestFilter) r -> true);
        return home;
    }

    @Test
    public void homeShowsEverySectionFromOneRequest() {
        MainActivity main = start(MainActivity.class);
        View v = home(main).getView();
        // Two banners, with one indicator dot per banner.
        assertEquals(2, ((android.support.v4.view.ViewPager) v.findViewById(R.id.banner_pager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) v.findViewById(R.id.dot_container)).getChildCount());
        // Category shortcuts in their type order, 1 to 6.
        assertEquals(Arrays.asList("学妹视频", "学妹顾问", "学妹音频", "学妹工具", "学妹社区", "拓客工具"), rows(v.findViewById(R.id.class_grid_view), R.id.name));
        // latest: two videos, two audios, two documents, one toker page, one post, each with its source
        List<String> sources = rows(v.findViewById(R.id.home_latest), R.id.source);
        assertEquals(Arrays.asList("来自学妹视频", "来自学妹视频", "来自学妹音频", "来自学妹音频", "来自学妹顾问", "来自学妹顾问", "来自学妹拓客", "来自学妹社区"), sources);
        // The first latest item is the one whose title starts the list.
        assertEquals("名师讲堂 写作的方法", rows(v.findViewById(R.id.home_latest), R.id.title).get(0));
        assertEquals(Arrays.asList("入门课程 第1讲 职场沟通", "入门课程 第2讲 销售技巧", "入门课程 第3讲 时间管理", "入门课程 第4讲 演讲表达"),
                rows(v.findViewById(R.id.home_video), R.id.video_name));
        assertEquals("第一课 开场", rows(v.findViewById(R.id.home_audio), R.id.item_vertical_video_status).get(0));
        assertEquals(Arrays.asList("行业报告", "职场资料"), rows(v.findViewById(R.id.home_title), R.id.name));
        // Four posts appear in the community section.
        assertEquals(4, rows(v.findViewById(R.id.home_community), R.id.title).size());
        assertEquals(Arrays.asList("开业海报", "节日海报", "朋友圈文案"), rows(v.findViewById(R.id.home_toker), R.id.title));
        // Each section header becomes visible once that section's data is in.
        for (int id : new int[]{R.id.home_latest_header, R.id.home_video_header, R.id.home_audio_header, R.id.home_title_header,
                R.id.home_community_header, R.id.home_toker_header, R.id.home_tools_header}) {
            assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        }
    }

    @Test
    public void homePullToRefreshLoadsAgain() {
        MainActivity main = start(MainActivity.class);
        HomeBannerFragment home = home(main);
        JsonObject post = new JsonObject();
        post.addProperty("id", "99");
        post.addProperty("type", "1");
        post.addProperty("title", "新帖子");
        post.addProperty("image_url", "/files/cover.png");
        post.addProperty("path", "/files/page.html");
        post.addProperty("content", "");
        post.addProperty("create_time", "2099-01-01T08:00:00Z");
        // A new post is added to the server's collection, and the refresh must bring it into the
        // latest list.
        TestEnv.server.list("browse_communities").add(post);
        try {
            idle(2);
            ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
            idle(2);
            AdapterView<?> posts = home.getView().findViewById(R.id.home_latest);
            TestEnv.idleUntil(() -> rows(posts, R.id.title).contains("新帖子"));
        } finally {
            // Removing the post in finally puts the shared collection back for later tests, even
            // if the wait times out.
            TestEnv.server.list("browse_communities").remove(post);
        }
    }

    @Test
    public void homeEntriesOpenTheirListScreens() {
        MainActivity main = start(MainActivity.class);
        View v = home(main).getView();
        // Each "more" entry is paired by index with the screen it must open in the list below.
        int[] mores = {R.id.layout_more_video, R.id.layout_more_audio, R.id.layout_more_pdf, R.id.layout_more_community, R.id.layout_more_toker, R.id.ToolsBanner};
        List<Class<?>> screens = Arrays.asList(MoreVideosActivity2.class, MoreAudioActivity2.class, MorePdfsActivity.class,
                MoreCommunityActivity2.class, MoreTokerActivity.class, MoreToolsActivity.class);
        for (int i = 0; i < mores.length; i++) {
            v.findViewById(mores[i]).performClick();
            Intent opened = next(main);
            assertEquals(screens.get(i).getName(), screen(opened));
            // Index 2 is the documents entry. It must pass isComeHome false, and the default of
            // true makes a missing extra fail.
            if (i == 2) assertFalse(opened.getBooleanExtra("isComeHome", true));
        }
        // the category shortcuts, by type 1..6
        AdapterView<?> grid = v.findViewById(R.id.class_grid_view);
        // Position i is type i + 1: videos, documents, audios, tools, community, then toker.
        List<Class<?>> byType = Arrays.asList(MoreVideosActivity2.class, MorePdfsActivity.class, MoreAudioActivity2.class,
                MoreToolsActivity.class, MoreCommunityActivity2.class, MoreTokerActivity.class);
        for (int i = 0; i < 6; i++) {
            tap(grid, i);
            assertEquals(byType.get(i).getName(), screen(next(main)));
        }
        // a document type opens the documents of that type
        tap(v.findViewById(R.id.home_title), 1);
        Intent docs = next(main);
        // Document type row 1 passes that type's id "2" together with its position 1.
        assertEquals("2", docs.getStringExtra("come_sort_data"));
        assertEquals(1, docs.getIntExtra("come_sort_data_position", -1));
    }

    @Test
    public void homeSearchMenuOpensSearch() {
        MainActivity main = start(MainActivity.class);
        HomeBannerFragment home = home(main);
        // RoboMenu collects the fragment's items without a real action bar; item 0 must be the
        // visible search entry.
        Menu menu = new RoboMenu(main);
        home.onCreateOptionsMenu(menu, main.getMenuInflater());
        MenuItem search = menu.getItem(0);
        assertEquals("搜索", search.getTitle().toString());
        assertTrue(search.isVisible());
        // Feature id 0 is the options-panel id, which the framework uses for menu selections.
        main.onMenuItemSelected(0, search);
        assertEquals(SearchActivity.class.getName(), screen(next(main)));
    }

    @Test
    public void homeItemGoesToTheContentCheck() {
        MainActivity main = start(MainActivity.class);
        View v = home(main).getView();
        tap(v.findViewById(R.id.home_audio), 0);
        // The player opens only after the detail request for audio 1 has finished, so the test
        // waits for that request before taking the intent.
        TestEnv.idleUntil(() -> finished("/api/audio/1/") == 1);
        Intent player = next(main);
        assertEquals(AudioPlayActivity.class.getName(), screen(player));
        assertEquals("1", ((HomeAudio) player.getSerializableExtra("audio")).getId());
        tap(v.findViewById(R.id.home_video), 1);
        TestEnv.idleUntil(() -> finished("/api/video/2/") == 1);
        Intent video = next(main);
        assertEquals(McPlayNewActivity.class.getName(), screen(video));
        // The video player gets the HomeVideo under the extra "mc", while the audio player got the
        // HomeAudio under "audio".
        assertEquals("2", ((HomeVideo) video.getSerializableExtra("mc")).getId());
    }

    // ---- job 3: the video tab ----

    @Test
    public void videoTabListsLevelThreeVideosAndRefreshes() {
        MainActivity main = start(MainActivity.class);
        HomeVideoFragment videos = (HomeVideoFragment) tab(main, R.id.tab_two, R.string.video);
        AdapterView<?> list = videos.getView().findViewById(R.id.home_listview_drag);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() > 0);
        // HomeVideoAdapter draws the title in the status view
        List<String> titles = rows(list, R.id.item_vertical_video_status);
        assertTrue(titles.contains("入门课程 第1讲 职场沟通") && titles.contains("名师讲堂 营销的本质"));
        // The list comes from the level=3 request checked below, and the advanced-course video is
        // not among its rows.
        assertFalse(titles.contains("进阶课程 第1讲 带团队"));
        assertTrue(finished("/api/videos/?level=3") >= 1);

        // A deep copy of the first server video under id 98 with a new title, leaving the original
        // row unchanged.
        JsonObject video = TestEnv.server.list("browse_videos").get(0).getAsJsonObject().deepCopy();
        video.addProperty("id", "98");
        video.addProperty("title", "新上线的课");
        TestEnv.server.list("browse_videos").add(video);
        try {
            ((SwipeRefreshLayout.OnRefreshListener) videos).onRefresh();
            idle(2);
            TestEnv.idleUntil(() -> rows(list, R.id.item_vertical_video_status).contains("新上线的课"));
        } finally {
            // The added video is removed even when the wait fails, so later tests see the base
            // list.
            TestEnv.server.list("browse_videos").remove(video);
        }
    }

    // ---- job 4: the categories tab ----

    @Test
    public void categorySubTypeOpensItsListScreen() {
        MainActivity main = start(MainActivity.class);
        LiveRecentFragment categories = (LiveRecentFragment) tab(main, R.id.tab_one, R.string.live_stream);
        AdapterView<?> list = categories.getView().findViewById(R.id.live_recent_list_view);
        // Six category rows, with the video category first.
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 6);
        assertEquals("学妹视频", rows(list, R.id.title).get(0));
        // Each category row holds its own grid of sub-types, read by building the row.
        View videoRow = list.getAdapter().getView(0, null, (ViewGroup) list);
        AdapterView<?> subTypes = videoRow.findViewById(R.id.grid);
        assertEquals(Arrays.asList("入门课程", "进阶课程", "名师讲堂"), rows(subTypes, R.id.sort_second_txt));
        tap(subTypes, 1);
        Intent opened = next(main);
        assertEquals(MoreVideosActivity2.class.getName(), screen(opened));
        assertEquals("2", opened.getStringExtra("come_sort_video"));
        // Tapping sub-type 1 passes its id "2" and its position 1 to the video list screen.
        assertEquals(1, opened.getIntExtra("come_sort_video_position", -1));

        // Row 3 is the tools category; its second sub-type passes id "2" under the tool extra.
        AdapterView<?> toolTypes = list.getAdapter().getView(3, null, (ViewGroup) list).findViewById(R.id.grid);
        tap(toolTypes, 1);
        opened = next(main);
        assertEquals(MoreToolsActivity.class.getName(), screen(opened));
        assertEquals("2", opened.getStringExtra("come_sort_tool"));
    }

    @Test
    public void categoriesStayWhenAReloadCannotBeRead() {
        MainActivity main = start(MainActivity.class);
        LiveRecentFragment categories = (LiveRecentFragment) tab(main, R.id.tab_one, R.string.live_stream);
        AdapterView<?> list = categories.getView().findViewById(R.id.live_recent_list_view);
        // loaded when the view is made and again when it resumes
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 6 && finished("/api/categories/") == 2);
        // a category whose column is no number: the app can't read the reply
        JsonObject bad = new JsonObject();
        bad.addProperty("id", "9");
        bad.addProperty("name", "坏分类");
        bad.addProperty("type", 0);
        bad.addProperty("column", "两列");
        TestEnv.server.list("browse_categories").add(bad);
        try {
            categories.onRefresh();
            idle(2);
            // A third finished request shows that the unreadable reply was handled before the rows
            // are checked.
            TestEnv.idleUntil(() -> finished("/api/categories/") == 3);
        } finally {
            TestEnv.server.list("browse_categories").remove(bad);
        }
        // The six rows from the earlier load remain, so a reply that cannot be read does not clear
        // the list.
        assertEquals(Arrays.asList("学妹视频", "学妹顾问", "学妹音频", "学妹工具", "学妹社区", "拓客工具"), rows(list, R.id.title));
    }

    // ---- job 5: videos of a category, paged ----

    @Test
    public void videoListPagesThroughACategory() {
        // Category "1" is chosen with its tab at position 0.
        MoreVideosActivity2 a = start(MoreVideosActivity2.class, "come_sort_video", "1", "come_sort_video_position", 0);
        RefreshListView list = find(a, R.id.more_videos_list);
        // After the first load the adapter holds 11 rows, and after the second page it holds 13.
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 11);
        AdapterView<?> tabs = find(a, R.id.more_videos_type);
        assertEquals(Arrays.asList("入门课程", "进阶课程", "名师讲堂"), rows(tabs, R.id.item_radiament_tab_name1_textView_title));
        assertEquals("入门课程 第1讲 职场沟通", rows(list, R.id.video_title).get(0));

        scrollToEnd(list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 13);
        idle(1);
        assertEquals("入门课程 第12讲 问题解决", rows(list, R.id.video_title).get(11));
        // The second page asks for 10 rows starting at offset 10, once.
        assertTrue(finished("/api/videos/1/?limit=10&offset=10") == 1);

        scrollToEnd(list);
        idle(1);
        // A further scroll finds nothing more: the no-more-data toast appears and the count stays
        // at 13.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(13, list.getAdapter().getCount());

        // another tab starts that category from its first page
        tap(tabs, 1);
        TestEnv.idleUntil(() -> rows(list, R.id.video_title).equals(Arrays.asList("进阶课程 第1讲 带团队", "进阶课程 第2讲 做预算", "进阶课程 第3讲 看报表")));
        // Row 2 of the new category opens video 14, whose detail request is waited for.
        tap(list, 2);
        TestEnv.idleUntil(() -> finished("/api/video/14/") == 1);
    }

    /** While the server can't read a row of the collection it answers 500: the user is told, and the next scroll loads the page. */
    private static void nextPageFailsThenLoads(RefreshListView list, String collection, String told) {
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 11);
        // A bare string among the collection's objects is the row the server cannot read.
        JsonPrimitive unreadable = new JsonPrimitive("坏数据");
        TestEnv.server.list(collection).add(unreadable);
        try {
            scrollToEnd(list);
            TestEnv.idleUntil(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestEnv.server.list(collection).remove(unreadable);
        }
        // This scroll can only start a load if the failed one cleared RefreshListView's loading
        // flag, which only onRefreshComplete does.
        scrollToEnd(list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 13);
    }

    @Test
    public void aFailedPageIsToldAndTheNextScrollLoadsIt() {
        MoreVideosActivity2 v = start(MoreVideosActivity2.class, "come_sort_video", "1", "come_sort_video_position", 0);
        // The same check runs on the video, audio and community list screens, each with its own
        // failure toast.
        nextPageFailsThenLoads(find(v, R.id.more_videos_list), "browse_videos", "视频列表丢失，请重试");
        nextPageFailsThenLoads(find(start(MoreAudioActivity2.class), R.id.audio_list), "browse_audios", "音频列表丢失，请重试");
        nextPageFailsThenLoads(find(start(MoreCommunityActivity2.class), R.id.communities_list), "browse_communities", "社区列表丢失，请重试");
    }

    // ---- job 6: audios of a category, paged ----

    @Test
    public void audioListPagesAndOpensAnAudio() {
        MoreAudioActivity2 a = start(MoreAudioActivity2.class);
        RefreshListView list = find(a, R.id.audio_list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 11);
        assertEquals("第一课 开场", rows(list, R.id.item_homeaudio_textview_title).get(0));
        scrollToEnd(list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 13);
        idle(1);
        scrollToEnd(list);
        idle(1);
        // After the second page, a further scroll gives the no-more-data toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        tap(list, 1);
        TestEnv.idleUntil(() -> finished("/api/audio/1/") == 1);
        Intent player = next(a);
        assertEquals(AudioPlayActivity.class.getName(), screen(player));
        // The tap waits for audio 1's detail request, and the player gets that HomeAudio under
        // "audio".
        assertEquals("1", ((HomeAudio) player.getSerializableExtra("audio")).getId());

        AdapterView<?> tabs = find(a, R.id.title_grid);
        tap(tabs, 1);
        // Tab 1 switches to another category, whose two audios replace the list.
        TestEnv.idleUntil(() -> rows(list, R.id.item_homeaudio_textview_title).equals(Arrays.asList("职场故事 一", "职场故事 二")));
    }

    // ---- job 7: community posts, paged, and the post page ----

    @Test
    public void communityPostsPageAndOpenWithShare() {
        MoreCommunityActivity2 a = start(MoreCommunityActivity2.class);
        RefreshListView list = find(a, R.id.communities_list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 11);
        scrollToEnd(list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 13);
        idle(1);
        scrollToEnd(list);
        idle(1);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        tap(list, 2);
        Intent opened = next(a);
        assertEquals(WebViewSearchActivity.class.getName(), screen(opened));
        assertEquals("学妹社区", opened.getStringExtra("typefrom"));
        // Row 2 opens the post page, with its source name under "typefrom" and the HomeCommunity
        // under "xuemeishequ".
        assertEquals("如何写周报", ((HomeCommunity) opened.getSerializableExtra("xuemeishequ")).getTitle());

        WebViewSearchActivity page = Robolectric.buildActivity(WebViewSearchActivity.class, opened).setup().get();
        // The page loads the post's path resolved against the test server.
        assertEquals(TestEnv.server.url("/files/page.html"), shadowOf((WebView) find(page, R.id.webView)).getLastLoadedUrl());
        assertEquals("学妹社区", page.getSupportActionBar().getTitle());
        Menu menu = new RoboMenu(page);
        // Post pages create a share item, whereas the tools page in a later test creates no menu.
        assertTrue(page.onCreateOptionsMenu(menu));
        assertEquals("分享", menu.findItem(R.id.share).getTitle().toString());

        AdapterView<?> tabs = find(a, R.id.more_community_tab);
        tap(tabs, 1);
        TestEnv.idleUntil(() -> rows(list, R.id.item_home_community_title).equals(Arrays.asList("线下沙龙报名", "读书月活动")));
    }

    // ---- job 8: toker pages and tools ----

    @Test
    public void tokerPagesByTypeOpenTheirPage() {
        MoreTokerActivity a = start(MoreTokerActivity.class);
        AdapterView<?> list = find(a, R.id.tokers_in_more_tokers);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("开业海报", "节日海报"), rows(list, R.id.course_title));
        tap(find(a, R.id.tokers_title_in_more_tokers), 1);
        // Type tab 1 narrows the list to a single page.
        TestEnv.idleUntil(() -> rows(list, R.id.course_title).equals(Arrays.asList("朋友圈文案")));
        tap(list, 0);
        Intent opened = next(a);
        assertEquals(WebViewSearchActivity.class.getName(), screen(opened));
        assertEquals("拓客工具", opened.getStringExtra("typefrom"));
        // Toker rows pass a ready-made page URL under "url" and the source "拓客工具" under
        // "typefrom".
        assertEquals("http://www.sample-site.example/tk/3/", opened.getStringExtra("url"));
    }

    @Test
    public void toolsOfTheChosenSubTypeOpenTheirLink() {
        // Sub-type "2" at position 1 is chosen through the intent, and only its one tool is
        // listed.
        MoreToolsActivity a = start(MoreToolsActivity.class, "come_sort_tool", "2", "come_sort_tool_position", 1);
        AdapterView<?> list = find(a, R.id.tools_in_more_tools);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("快递查询"), rows(list, R.id.course_title));
        tap(list, 0);
        Intent opened = next(a);
        assertEquals("学妹工具", opened.getStringExtra("typefrom"));
        assertEquals(TestEnv.server.url("/files/page.html"), opened.getStringExtra("url"));
        WebViewSearchActivity page = Robolectric.buildActivity(WebViewSearchActivity.class, opened).setup().get();
        // A page opened from the tools list returns false from onCreateOptionsMenu, so it shows no
        // share item.
        assertFalse(page.onCreateOptionsMenu(new RoboMenu(page)));
    }

    // ---- job 9: documents ----

    @Test
    public void documentTypesSubTypesAndDocuments() {
        // isComeHome false is what the home page passes for its documents entry.
        MorePdfsActivity a = start(MorePdfsActivity.class, "isComeHome", false);
        AdapterView<?> subTypes = find(a, R.id.data_types_in_more_pdfs);
        TestEnv.idleUntil(() -> subTypes.getAdapter().getCount() == 2);
        // Two document types, and the sub-types of the first type.
        assertEquals(Arrays.asList("行业报告", "职场资料"), rows(find(a, R.id.datas_types_in_more_pdfs), R.id.sort_name_txt));
        assertEquals(Arrays.asList("市场分析", "案例汇编"), rows(subTypes, R.id.sort_txt));

        tap(subTypes, 0);
        Intent opened = next(a);
        // Sub-type 0 opens with its DatasType, whose id is "11".
        assertEquals("11", ((DatasType) opened.getSerializableExtra("data")).getId());

        // a type without sub-types shows its documents
        AdapterView<?> docs = find(a, R.id.datas_in_more_pdfs);
        tap(find(a, R.id.datas_types_in_more_pdfs), 1);
        TestEnv.idleUntil(() -> rows(docs, R.id.course_title).equals(Arrays.asList("简历模板", "面试题集")));
        // For a type without sub-types, the sub-type grid is hidden and the documents are listed
        // instead.
        assertEquals(View.GONE, subTypes.getVisibility());
        // The intent from the sub-type tap is reused to build the second-level list screen
        // directly.
        MorePdfTwoListActivity two = Robolectric.buildActivity(MorePdfTwoListActivity.class, opened).setup().get();
        AdapterView<?> list = find(two, R.id.more_pdf_list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("入门资料", "会员资料"), rows(list, R.id.course_title));
        tap(list, 0);
        // The list is disabled right after the tap, so a second tap cannot start another detail
        // load.
        assertFalse(list.isEnabled());
        TestEnv.idleUntil(() -> finished("/api/datas/detail/1/") == 1);
        // Once the detail request for document 1 has finished, the PDF screen is started.
        assertEquals(PdfViewActivity.class.getName(), screen(next(two)));
    }

    // ---- job 10: search ----

    /** The search box in the action bar. */
    private static SearchView searchView(View root) {
        // A depth-first walk of the view tree that returns the first SearchView found, or null
        // when there is none.
        if (root instanceof SearchView) return (SearchView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private SearchView searchView(SearchActivity a) {
        return searchView(a.getWindow().getDecorView());
    }

    @Test
    public void searchSendsTheKeywordAndShowsMatches() {
        SearchActivity a = start(SearchActivity.class);
        // true submits the query. The spaces around the keyword must not stop matches from coming
        // back.
        searchView(a).setQuery(" 营销 ", true);
        AdapterView<?> grid = find(a, R.id.search_gridview);
        TestEnv.idleUntil(() -> grid.getAdapter().getCount() > 0);
        List<String> found = rows(grid, R.id.title);
        assertTrue(found.contains("名师讲堂 营销的本质"));
        // Every result title contains the keyword.
        for (String title : found) assertTrue(title.contains("营销"));

        // a refresh searches again for the same keyword
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        idle(2);
        // Two search requests in all: one from the submit and one from the refresh.
        TestEnv.idleUntil(() -> finished("?search=") == 2);
        // The refresh indicator is off again once the second search has answered.
        assertFalse(((SwipeRefreshLayout) find(a, R.id.search_refresh_layout)).isRefreshing());
    }

    @Test
    public void refreshBeforeAnySearchAndBlankKeywordSendNothing() {
        SearchActivity a = start(SearchActivity.class);
        SwipeRefreshLayout refresh = find(a, R.id.search_refresh_layout);
        // The indicator is switched on by hand, so that a refresh with no keyword must switch it
        // off without sending a request.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        idle(2);
        assertFalse(refresh.isRefreshing());
        // A blank query sends no request and leaves the grid empty.
        searchView(a).setQuery("   ", true);
        idle(1);
        assertEquals(0, finished("?search="));
        assertEquals(0, ((AdapterView<?>) find(a, R.id.search_gridview)).getAdapter().getCount());
    }

    // ---- the earlier forms open ----

    @Test
    public void earlierListScreensOpen() {
        MoreVideosActivity mv = start(MoreVideosActivity.class);
        AdapterView<?> videos = find(mv, R.id.more_videos_list);
        // The earlier video screen ends with 12 rows.
        TestEnv.idleUntil(() -> videos.getAdapter().getCount() == 12);
        // the first resume comes before the categories: it asks for no category yet
        assertEquals(0, finished("/api/videos/null/"));
        MoreAudioActivity au = start(MoreAudioActivity.class);
        AdapterView<?> audios = find(au, R.id.audio_list);
        TestEnv.idleUntil(() -> audios.getAdapter().getCount() == 12);
        MoreCommunityActivity c = start(MoreCommunityActivity.class);
        AdapterView<?> posts = find(c, R.id.communities_list);
        TestEnv.idleUntil(() -> posts.getAdapter().getCount() == 12);
        tap(posts, 0);
        // Row 0 of the earlier community screen opens its first post.
        assertEquals("第一天上班", ((HomeCommunity) next(c).getSerializableExtra("xuemeishequ")).getTitle());
        McListActivity mc = start(McListActivity.class);
        AdapterView<?> mcList = find(mc, R.id.mcListView);
        TestEnv.idleUntil(() -> mcList.getAdapter().getCount() > 0);
    }
}
