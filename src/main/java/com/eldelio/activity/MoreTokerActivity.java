/*
 * Shows items grouped by type: onCreate fetches the types from the URL for 122, and loadTokers
 * fetches one type's items by appending its code to that URL. Types fill a grid and items a list,
 * each through an adapter over a list built in initAdapters, and the listeners receive this
 * activity. isFirstLoad and position are reachable from other classes through package access and
 * the public getter and setter. Pull-to-refresh schedules message 39 on the handler after two
 * seconds.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeTokerAdapter;
import com.eldelio.adapter.VideoTypeSelectAdapter;
import com.eldelio.model.HomeToker;
import com.eldelio.model.VideoType;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MoreTokerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MyListView listView;
    MyGridView gridView;
    Gson gson;
    List<VideoType> videoTypes;
    VideoTypeSelectAdapter typeAdapter;
    List<HomeToker> tokers;
    HomeTokerAdapter tokerAdapter;
    SwipeRefreshLayout refreshLayout;
    boolean isFirstLoad;
    private int position;
    private Handler handler = new TokerActivityHandler(this);

    /**
     * Types and items share the base URL and request id 122; only the appended code tells them
     * apart, so "3" gives base + "3/".
     */
    void loadTokers(String code) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(122) + code + "/",
                null, 122, new TokerHomeListener(this), new TokerActivityErrorListener(this));
    }

    private void loadTypes(int sortPosition) {
        // The position from the intent goes to the types listener, not into the position field.
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(122),
                null, 122, new TokerTypesListener(this, sortPosition), new TokerErrorListener(this));
    }

    private void initViews() {
        gridView = (MyGridView) findViewById(R.id.tokers_title_in_more_tokers);
        listView = (MyListView) findViewById(R.id.tokers_in_more_tokers);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_tokers_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Needs initViews first, since it sets adapters on gridView and listView. isFirstLoad is true
     * before any response has arrived.
     */
    private void initAdapters() {
        gson = new Gson();
        videoTypes = new ArrayList<>();
        tokers = new ArrayList<>();
        isFirstLoad = true;

        typeAdapter = new VideoTypeSelectAdapter(this, videoTypes);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new TokerTypeClickListener(this));

        tokerAdapter = new HomeTokerAdapter(this, tokers);
        listView.setAdapter(tokerAdapter);

        listView.setOnItemClickListener(new TokerItemClickListener(this));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tokers);
        super.setActionBarTitleText("拓客工具");
        // initViews must run before initAdapters because adapters are set on the views it finds.
        initViews();
        initAdapters();

        // With no such extra in the intent the position defaults to 0.
        loadTypes(getIntent().getIntExtra("come_sort_toker_position",0));
    }

    @Override
    public void onRefresh() {
        // Repeated pulls within two seconds collapse into one message 39, due 2000 ms after the
        // last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39,2000);
    }
}
