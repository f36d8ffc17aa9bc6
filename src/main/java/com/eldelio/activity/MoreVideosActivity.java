/*
 * Shows video courses by category. loadTypes fetches the category titles from the URL for 72 with
 * "0/" appended, and loadVideos fetches one category's videos by appending its code to the URL for
 * 70. Titles fill a grid and videos a list through adapters over lists made in initAdapters.
 * sortPosition is set by loadTypes and sortCode by setSortCode, both read through getters.
 * isFirstLoad is set true in onCreate before any request, and pull-to-refresh schedules message 39
 * on the handler.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoCourseAdapter;
import com.eldelio.adapter.MoreTitleSelectAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MoreVideosActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MyListView listView;
    private MyGridView gridView;
    MoreTitleSelectAdapter typeAdapter;
    Gson gson;
    List<MoreTitle> titles;
    List<HomeVideo> videos;
    HomeVideoCourseAdapter videoAdapter;
    SwipeRefreshLayout refreshLayout;
    private int sortPosition;
    private String sortCode;
    boolean isFirstLoad;
    private Handler handler = new VideosActivityHandler(this);

    /**
     * Code "3" gives the tag "703/" and the URL base + "3/". This method does not update sortCode,
     * so onResume reloads only what setSortCode last stored.
     */
    void loadVideos(String code) {
        // The request tag carries the category code so each category is cached apart
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(70) + code + "/",
                null, "70" + code + "/", new MoreVideosVideoListener(this), new MoreVideosVideoErrorListener(this));
    }

    void loadTypes(int position) {
        // Stored before the request, and the same position also goes to the title listener.
        setSortPosition(position);
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(72) + "0/",
                null, 72, new MoreVideosTitleListener(this, position),
                new MoreVideosTitleErrorListener(this));
    }

    void setSortPosition(int position) {
        sortPosition = position;
    }

    void setSortCode(String code) {
        sortCode = code;
    }


    private void initViews() {
        gridView = (MyGridView) findViewById(R.id.more_videos_type);
        listView = (MyListView) findViewById(R.id.more_videos_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_videos_pull_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();
        titles = new ArrayList<>();
        videos = new ArrayList<>();

        typeAdapter = new MoreTitleSelectAdapter(this,titles);
        gridView.setAdapter(typeAdapter);

        videoAdapter = new HomeVideoCourseAdapter(this, videos);
        listView.setAdapter(videoAdapter);

        gridView.setOnItemClickListener(new VideosTypeClickListener(this));
        listView.setOnItemClickListener(new VideosItemClickListener(this));
    }

    final int getSortPosition() {
        return sortPosition;
    }

    final String getSortCode() {
        return sortCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_videos);
        super.setActionBarTitleText("学妹视频");
        initViews();
        initAdapters();
        // Set after initAdapters and before loadTypes, so it is already true when the title
        // request is sent.
        isFirstLoad = true;

        // With no such extra in the intent the position defaults to 0.
        loadTypes(getIntent().getIntExtra("come_sort_video_position",0));
    }

    @Override
    public void onRefresh() {
        // Repeated pulls within two seconds collapse into one message 39, due 2000 ms after the
        // last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39,2000);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every later return to the front, using whatever code was last
        // stored; before the titles have set one there is nothing to reload.
        if (getSortCode() != null) loadVideos(getSortCode());
        super.onResume();
    }
}
