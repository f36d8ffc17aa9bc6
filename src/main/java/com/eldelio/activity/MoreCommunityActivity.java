/*
 * Shows community posts grouped by sort tabs. On create it fetches the tab titles, and
 * loadSortCommunities fetches the posts of one tab by appending that tab's code to the same base
 * URL. Titles fill a grid and posts fill a list, each through an adapter over a list that
 * initAdapters creates; the response listeners receive this activity. The last requested code is
 * kept in sortCode, and pull-to-refresh only schedules message 39 on the handler.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeCommunityAdapter;
import com.eldelio.adapter.MoreTitleTabAdapter;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MoreCommunityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MyListView listView;
    private MyGridView gridView;
    Gson gson;
    List<MoreTitle> titles;
    MoreTitleTabAdapter titleAdapter;
    List<HomeCommunity> communities;
    HomeCommunityAdapter communityAdapter;
    SwipeRefreshLayout refreshLayout;
    private String sortCode;
    private Handler handler = new MoreCommunityHandler(this);

    /**
     * sortPosition is handed to the title listener rather than stored here, so the choice of which
     * tab to load once titles arrive is made there.
     */
    private void loadTitles(int sortPosition) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(119),
                null, 119, new MoreCommunityTitlesListener(this, sortPosition),
                new MoreCommunityTitlesErrorListener(this));
    }

    /**
     * The code is stored before sending, so getSortCode already returns it while the reply is
     * pending; code "ab" gives base + "ab/".
     */
    final void loadSortCommunities(String code) {
        setSortCode(code);
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(119) + code + "/",
                null, 119, new MoreCommunityListListener(this), new MoreCommunityFetchErrorListener(this));
    }

    private void initViews() {
        gridView = (MyGridView) findViewById(R.id.communities_title);
        listView = (MyListView) findViewById(R.id.communities_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_communities_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();
        titles = new ArrayList<>();
        communities = new ArrayList<>();

        titleAdapter = new MoreTitleTabAdapter(this,titles);
        gridView.setAdapter(titleAdapter);
        gridView.setOnItemClickListener(new MoreCommunityTabClickListener(this));
        communityAdapter = new HomeCommunityAdapter(this, communities);
        listView.setAdapter(communityAdapter);
        listView.setOnItemClickListener(new MoreCommunityItemClickListener(this));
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
        setContentView(R.layout.activity_more_communities);
        super.setActionBarTitleText("学妹社区");
        // setContentView must come first because findViewById searches the inflated layout, and
        // initViews must precede initAdapters, which calls setAdapter on the views it finds.
        initViews();
        initAdapters();

        // With no such extra in the intent the position defaults to 0.
        loadTitles(getIntent().getIntExtra("come_sort_community_position",0));
    }

    @Override
    public void onRefresh() {
        // Removing any pending message 39 first means repeated pulls within two seconds leave a
        // single message, due 2000 ms after the last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39,2000);
    }
}
