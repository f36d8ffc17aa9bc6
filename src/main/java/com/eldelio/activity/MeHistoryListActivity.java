/*
 * Shows the signed-in user's viewing history as a grid of video cards and opens the player for a
 * tapped card. loadHistory asks the server for one page of limit pageSize at offset, appends the
 * videos found in each result's "obj" and records the page size and the server's total. The scroll
 * listener created in initData is handed this activity. Pull-to-refresh only hides the spinner
 * after a short delay and does not request anything.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoCardAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MeHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private User user;

    Gson gson;

    List<HomeVideo> historyVideos;
    HomeVideoCardAdapter historyAdapter;
    MyGridView historyGrid;

    /**
     * The limit sent with every page request.
     */
    int pageSize = 10;
    /**
     * Starts at 0 in initData. loadHistory only reads it, so whatever loads the next page has to
     * move it forward first.
     */
    int offset;
    /**
     * Set to true in initData, so only the type=1 request is used from this code.
     */
    boolean filterByType;

    SwipeRefreshLayout refreshLayout;
    /**
     * Number of results in the latest page; a page shorter than pageSize has no rows after it.
     */
    int lastCount;
    /**
     * Total from the last response's "count"; paging stops when the list reaches it.
     */
    int totalCount;
    boolean isLoading;
    Message refreshMessage;
    /**
     * Bound to the main looper, so the spinner is touched on the UI thread. Message 39 only stops
     * the spinner.
     */
    Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 39:
                    refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) this
                .findViewById(R.id.home_scrollview);
        historyGrid = (MyGridView) this.findViewById(R.id.online_mc_gridview);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initData() {
        gson = new Gson();
        user = ((MyApplication) getApplication()).getCurrentUser();
        historyVideos = new ArrayList<HomeVideo>();
        historyAdapter = new HomeVideoCardAdapter(this, historyVideos);
        historyGrid.setAdapter(historyAdapter);
        historyGrid.setOnScrollListener(new HistoryScrollListener(this));
        offset = 0;
        filterByType = true;
        loadHistory();

        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // The grid position is used directly as the index into historyVideos.
                HomeVideo mc = historyVideos.get(arg2);
                Intent intent = new Intent(MeHistoryListActivity.this, McPlayNewActivity.class);
                Bundle bundle = new Bundle();
                // McPlayNewActivity reads the video from this same "mc" key.
                bundle.putSerializable("mc", mc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    // 加载播放历史记录
    final void loadHistory() {
        // The two branches differ only in the extra "type=1" parameter; for offset 20 the URL ends
        // in "?type=1&limit=10&offset=20". The response handling is copied in both, so a change
        // must go into each.
        if (filterByType) {
            XmJsonObjectRequest.request(
                    Request.Method.GET,
                    XmManager.getInstance().getRequestUrl(74)
                            + "?type=1" + "&limit=" + pageSize + "&offset="
                            + offset, null, 74,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray array = response
                                        .getJSONArray("results");
                                lastCount = array.length();
                                totalCount = response.optInt("count");
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject history = array.getJSONObject(i);
                                    // If an entry has no "obj", the JSONException ends the loop.
                                    // Entries added before it remain in the list, but the adapter
                                    // is not notified.
                                    HomeVideo mc = gson.fromJson(history
                                            .getJSONObject("obj").toString(), HomeVideo.class);
                                    historyVideos.add(mc);
                                }
                                historyAdapter.notifyDataSetChanged();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                        // Errors are ignored: the list keeps what it has and nothing is shown to
                        // the user.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        } else {
            XmJsonObjectRequest.request(Request.Method.GET,
                    XmManager.getInstance().getRequestUrl(74)
                            + "?limit=" + pageSize + "&offset=" + offset, null,
                    74, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray array = response
                                        .getJSONArray("results");
                                lastCount = array.length();
                                totalCount = response.optInt("count");
                                for (int i = 0; i < array.length(); ++i) {
                                    JSONObject history = array.getJSONObject(i);
                                    HomeVideo mc = gson.fromJson(history
                                            .getJSONObject("obj").toString(), HomeVideo.class);
                                    historyVideos.add(mc);
                                }
                                historyAdapter.notifyDataSetChanged();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_2_online_mc);
        super.setActionBarTitleText("视频播放记录");

        initViews();
        initData();
    }

    @Override
    public void onRefresh() {
        // Removing a pending message first means repeated pulls restart the 300 ms delay instead
        // of queueing more stops.
        refreshHandler.removeMessages(39);
        refreshHandler.sendEmptyMessageDelayed(39, 300);
    }

}
