/*
 * Lists the videos of one category at a time. The category tabs sit in a three-column grid inside
 * the list header, and videos load in pages of 10 by offset. onCreate builds the views and
 * adapters, then loadTitles fetches the tabs and passes the starting position to its listener.
 * selectTab resets paging and calls loadVideos, where isNewTab and isLastPage choose which
 * listener pair handles the reply. The listeners and the handler share offset, the lists and the
 * adapters through package-visible fields.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoCourseAdapter;
import com.eldelio.adapter.MoreTitleTabAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多视频：分类标签在列表头里，视频按 limit/offset 分页加载
 */
public class MoreVideosActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RefreshListView listView;
    Gson gson;
    List<MoreTitle> titles;
    MoreTitleTabAdapter tabAdapter;
    List<HomeVideo> videos;
    HomeVideoCourseAdapter videoAdapter;
    SwipeRefreshLayout refreshLayout;
    private View headerView;
    private String sortCode;
    /**
     * Offset of the next page to request. It starts at 0 and is reset to 0 for each new tab.
     */
    int offset;
    int totalCount;
    int remaining;
    /**
     * Together with isLastPage, this chooses the reply listener in loadVideos. Both flags start as
     * true.
     */
    boolean isNewTab;
    boolean isLastPage;
    Message message;
    /**
     * Receives message 39, which onRefresh queues two seconds after a pull.
     */
    Handler handler = new MoreVideos2Handler(this);

    private void loadTitles(int position) {
        // The "0/" suffix is appended as it stands to the base URL for request 72. The chosen
        // start position is handed to the title listener.
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(72) + "0/",
                null, 72, new MoreVideos2TitleListener(this, position),
                new MoreVideos2TitleErrorListener(this));
    }

    /**
     * 新标签取第一页，之后每次取下一页，如 code "ab"、offset 20 时为 base + "ab/?limit=10&offset=20"
     */
    final void loadVideos(String code) {
        setSortCode(code);
        String url = XmManager.getInstance().getRequestUrl(70) + code + "/?limit=10&offset=" + offset;
        // With isNewTab true, as after selectTab, the initial pair is always used. isLastPage is
        // only checked once isNewTab is false: true picks the load-more pair and false picks the
        // refresh pair.
        if (isNewTab) {
            XmJsonObjectRequest.request(Request.Method.GET, url, null, "70" + code + "/",
                    new MoreVideos2InitialListener(this), new MoreVideos2InitialErrorListener(this));
        } else if (isLastPage) {
            XmJsonObjectRequest.request(Request.Method.GET, url, null, "70" + code + "/",
                    new MoreVideos2LoadMoreResponseListener(this), new MoreVideos2LoadErrorListener(this));
        } else {
            XmJsonObjectRequest.request(Request.Method.GET, url, null, "70" + code + "/",
                    new MoreVideos2RefreshListener(this), new MoreVideos2RefreshErrorListener(this));
        }
    }

    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.more_videos_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_videos_pull_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // The four colours cycle in the pull-to-refresh indicator.
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();
        titles = new ArrayList<>();
        videos = new ArrayList<>();

        videoAdapter = new HomeVideoCourseAdapter(this, videos);
        listView.setAdapter(videoAdapter);
        // This initial state matches what selectTab sets, so the first load asks for page one with
        // the initial listeners.
        offset = 0;
        isNewTab = true;
        isLastPage = true;
        listView.setOnItemClickListener(new MoreVideos2ItemClickListener(this));

        // 分类标签放在列表头里，所以列表的点击位置要减 1
        headerView = View.inflate(this, R.layout.header_view_more_video_tab, null);
        MyGridView headGridView = (MyGridView) headerView.findViewById(R.id.more_videos_type);
        tabAdapter = new MoreTitleTabAdapter(this, titles);
        headGridView.setNumColumns(3);
        headGridView.setAdapter(tabAdapter);
        headGridView.setOnItemClickListener(new MoreVideos2TabClickListener(this));

        // Loading more at the list's end goes to MoreVideos2LoadMoreListener, while the pull-down
        // gesture goes to onRefresh in this activity.
        listView.setOnRefreshListener(new MoreVideos2LoadMoreListener(this));
        listView.addHeaderView(headerView);
    }

    /**
     * 切换分类：从第一页重新加载
     */
    final void selectTab(int position) {
        // The adapter is notified so the tab grid redraws. titles.get throws if position is
        // outside the loaded titles.
        isNewTab = true;
        isLastPage = true;
        offset = 0;
        tabAdapter.notifyDataSetChanged();
        loadVideos(titles.get(position).getId());
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_videos2);
        super.setActionBarTitleText("学妹视频");
        initViews();
        initAdapters();

        // 没有传入分类位置时显示第一个分类
        loadTitles(getIntent().getIntExtra("come_sort_video_position", 0));
    }

    @Override
    public void onRefresh() {
        // A repeated pull within two seconds restarts the delay, so at most one message 39 is
        // queued.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }
}
