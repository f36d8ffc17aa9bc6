/*
 * Paged variant of the community screen: the tab grid sits in a header view of a RefreshListView,
 * and posts load a page at a time using limit and offset query values. offset, isNewTab and
 * isLastPage are package fields that the listeners can reach through this activity, and
 * loadSortCommunities reads the two flags to choose which listener pair handles a reply. switchTab
 * resets paging before loading a tab, and the list's own refresh listener is
 * MoreCommunity2LoadMoreListener. Swipe refresh schedules message 39 on the handler after two
 * seconds.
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
import com.eldelio.adapter.HomeCommunityAdapter;
import com.eldelio.adapter.MoreTitleTabAdapter;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MoreCommunityActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RefreshListView listView;
    Gson gson;
    List<MoreTitle> titles;
    MoreTitleTabAdapter titleAdapter;
    List<HomeCommunity> communities;
    HomeCommunityAdapter communityAdapter;
    SwipeRefreshLayout refreshLayout;
    private View headerView;
    private String sortCode;
    /**
     * Start index of the requested page, reset to 0 by initAdapters and switchTab.
     */
    int offset;
    /**
     * While true, the next request is handled by the refresh listeners no matter what isLastPage
     * holds.
     */
    boolean isNewTab;
    /**
     * Sent as the limit query value. It starts at 10; a next page that comes back full sets it to
     * the list size minus offset.
     */
    int limit = 10;
    /**
     * Read only when isNewTab is false: true picks the next-page listeners and false the
     * first-page listeners.
     */
    boolean isLastPage;
    int totalCount;
    Message message;
    Handler handler = new MoreCommunity2Handler(this);

    private void loadTitles(int sortPosition) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(119),
                null, 119, new MoreCommunity2TitlesListener(this, sortPosition),
                new MoreCommunity2TitlesErrorListener(this));
    }

    /**
     * All three branches build the same URL and differ only in the listener pair. isNewTab is
     * checked first, so when both flags are true the refresh listeners handle the response. With
     * code "ab", limit 10 and offset 20 the URL is base + "ab/?limit=10&offset=20".
     */
    final void loadSortCommunities(String code) {
        // Stored before the request, so getSortCode returns the tab being fetched.
        setSortCode(code);
        if (isNewTab) {
            XmJsonObjectRequest.request(Request.Method.GET,
                    XmManager.getInstance().getRequestUrl(119) + code + "/"
                            + "?limit=" + limit + "&offset=" + offset, null,
                    119, new MoreCommunity2RefreshListener(this),
                    new MoreCommunity2RefreshErrorListener(this));
        } else {
            if (isLastPage) {
                XmJsonObjectRequest.request(Request.Method.GET,
                        XmManager.getInstance().getRequestUrl(119) + code + "/"
                                + "?limit=" + limit + "&offset=" + offset, null,
                        119, new MoreCommunity2NextPageListener(this),
                        new MoreCommunity2ErrorListener(this));
            } else {
                XmJsonObjectRequest.request(Request.Method.GET,
                        XmManager.getInstance().getRequestUrl(119) + code + "/"
                                + "?limit=" + limit + "&offset=" + offset, null,
                        119, new MoreCommunity2FirstPageListener(this),
                        new MoreCommunity2FirstPageErrorListener(this));
            }
        }
    }

    private void initViews() {
        // The view under communities_list is cast to RefreshListView, so the layout must declare
        // that type there or the cast throws ClassCastException.
        listView = (RefreshListView) findViewById(R.id.communities_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_communities_pull_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();

        titles = new ArrayList<>();

        communities = new ArrayList<>();

        communityAdapter = new HomeCommunityAdapter(this, communities);
        listView.setAdapter(communityAdapter);
        // Begins at offset 0 with both flags set, so the first loadSortCommunities call takes the
        // isNewTab branch.
        offset = 0;
        isNewTab = true;
        isLastPage = true;

        listView.setOnItemClickListener(new MoreCommunity2ItemClickListener(this));


        // The tab grid is inflated as a list header so it scrolls with the posts; ListView counts
        // headers in the positions it passes to item click listeners, so the first post arrives at
        // position 1.
        headerView = View.inflate(this, R.layout.header_view_more_community_tab, null);
        MyGridView headGridView = (MyGridView) headerView.findViewById(R.id.more_community_tab);
        titleAdapter = new MoreTitleTabAdapter(this,titles);
        headGridView.setNumColumns(3);
        headGridView.setAdapter(titleAdapter);
        headGridView.setOnItemClickListener(new MoreCommunity2TabClickListener(this));

        listView.setOnRefreshListener(new MoreCommunity2LoadMoreListener(this));
        listView.addHeaderView(headerView);
    }

    /**
     * A tab tap starts that sort again from its first page.
     */
    final void switchTab(int position) {
        isNewTab = true;
        isLastPage = true;
        offset = 0;
        // Redraws the tabs before the request goes out; titles.get(position) throws
        // IndexOutOfBoundsException if position lies outside the loaded titles.
        titleAdapter.notifyDataSetChanged();
        loadSortCommunities(titles.get(position).getId());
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
        setContentView(R.layout.activity_more_communities2);
        super.setActionBarTitleText("学妹社区");
        initViews();
        initAdapters();

        // With no such extra in the intent the position defaults to 0.
        loadTitles(getIntent().getIntExtra("come_sort_community_position", 0));
    }

    @Override
    public void onRefresh() {
        // Repeated pulls within two seconds collapse into one message 39, due 2000 ms after the
        // last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }
}
