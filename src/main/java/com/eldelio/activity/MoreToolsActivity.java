/*
 * Shows tools grouped by type: onCreate fetches the types from the URL for 109, and loadTools
 * fetches one type's tools from the URL for 110 with the type code appended. Types fill a grid and
 * tools a list, each through an adapter over a list built in initAdapters, and the listeners
 * receive this activity. isFirstLoad and position are reachable from other classes through package
 * access and the public getter and setter. Pull-to-refresh schedules message 39 on the handler
 * after two seconds.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeToolAdapter;
import com.eldelio.adapter.VideoTypeChooserAdapter;
import com.eldelio.model.HomeTool;
import com.eldelio.model.VideoType;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MoreToolsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    MyGridView gridView;
    private MyListView listView;
    HomeToolAdapter toolAdapter;
    List<HomeTool> tools;
    Gson gson;
    List<VideoType> videoTypes;
    VideoTypeChooserAdapter typeAdapter;
    private int position;
    SwipeRefreshLayout refreshLayout;
    boolean isFirstLoad;
    private Handler handler = new ToolsActivityHandler(this);

    /**
     * Code "3" gives base + "3/" for the URL for 110.
     */
    void loadTools(String code) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(110) + code + "/",
                null, 110, new ToolsListener(this), new ToolsActivityErrorListener(this));
    }

    /**
     * Types come from 109, a different entry from the tools' 110; sortPosition goes only to the
     * listener and is not stored.
     */
    private void loadTypes(int sortPosition) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(109),
                null, 109, new ToolsTypesListener(this, sortPosition), new ToolsErrorListener(this));
    }

    private void initViews() {
        gridView = (MyGridView) findViewById(R.id.tools_title_in_more_tools);
        listView = (MyListView) findViewById(R.id.tools_in_more_tools);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_tools_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Needs initViews first. isFirstLoad is true before any response has arrived.
     */
    private void initAdapters() {
        gson = new Gson();
        videoTypes = new ArrayList<>();
        tools = new ArrayList<>();

        isFirstLoad = true;

        // The grid uses VideoTypeChooserAdapter over videoTypes and the list uses HomeToolAdapter
        // over tools, and both lists start empty.
        typeAdapter = new VideoTypeChooserAdapter(this, videoTypes);
        gridView.setAdapter(typeAdapter);

        gridView.setOnItemClickListener(new ToolsTypeClickListener(this));

        toolAdapter = new HomeToolAdapter(this, tools);
        listView.setAdapter(toolAdapter);

        listView.setOnItemClickListener(new ToolItemClickListener(this));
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
        setContentView(R.layout.activity_more_tools);
        super.setActionBarTitleText("学妹工具");
        // initViews must run before initAdapters because adapters are set on the views it finds.
        initViews();
        initAdapters();

        // With no such extra in the intent the position defaults to 0.
        loadTypes(getIntent().getIntExtra("come_sort_tool_position",0));
    }

    @Override
    public void onRefresh() {
        // Repeated pulls within two seconds collapse into one message 39, due 2000 ms after the
        // last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39,2000);
    }
}
