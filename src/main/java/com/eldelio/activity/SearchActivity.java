/*
 * Searches videos by keyword and shows the results in a grid. The SearchView's query listener
 * calls search, which stores the keyword and sends a GET with the keyword Base64-encoded in the
 * search query parameter. The result and error listeners receive this activity. The videos list is
 * the same instance the adapter wraps. Pull-to-refresh does not call search directly; it posts a
 * delayed message to a handler built with this activity.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.widget.GridView;
import android.widget.SearchView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoCardAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.utils.Base64Utils;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SearchView searchView = null;
    private GridView gridView;
    private User user;
    HomeVideoCardAdapter videoAdapter;
    /**
     * This is the list passed to the adapter in initViews, so the grid reads from this exact
     * instance.
     */
    List<HomeVideo> videos;
    /**
     * It is null until the first search, and search assigns it before any request is sent.
     */
    String keyword;
    Gson gson;
    SwipeRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setActionBarTitleText(null);
        initData();
        initViews();
    }

    private void initData() {
        user = MyApplication.getInstance().getCurrentUser();
        gson=new Gson();
    }

    private void initViews() {
         gridView = (GridView) findViewById(R.id.search_gridview);
        refreshLayout= (SwipeRefreshLayout) findViewById(R.id.search_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(R.color.google_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        videos=new ArrayList<HomeVideo>();
        videoAdapter=new HomeVideoCardAdapter(this,videos);
        gridView.setAdapter(videoAdapter);
        gridView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menu_search);
        // The search view is the menu item's action view. It is shown expanded, with no submit
        // button and a hint from resources.
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }




    /**
     * Only the encoded copy is trimmed; the stored field keeps the text as entered. The method
     * returns true on every path.
     */
    boolean search(String keyword) {
        // A refresh before any search has no keyword yet: nothing is sent.
        if (keyword == null) return true;
        this.keyword=keyword;
        // The keyword is sent Base64-encoded
        String encodedKeyword = Base64Utils.encodeBuffer(keyword.trim(), "UTF-8");
        // The encoded keyword is appended to the base address as ?search=<encoded>. A GET sends no
        // body, which is why null is passed as params.
        String url = XmManager.getInstance().getRequestUrl(70) + "?search=" + encodedKeyword;
        XmJsonArrayRequest.request(Request.Method.GET,url,null, 70,
                new SearchResultListener(this),new SearchErrorListener(this));
        return true;
    }

    private Handler handler=new SearchRefreshHandler(this);

    @Override
    public void onRefresh() {
        // Pending messages are removed first, so several pulls within 2 seconds collapse into one
        // message, delivered 2000 ms after the last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39,2000);
    }
}
