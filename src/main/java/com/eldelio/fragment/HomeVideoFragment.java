/*
 * Shows a list of home videos with pull-to-refresh. initData creates the shared Gson and video
 * list, fetches the list, and binds an adapter built on that list; VideoListListener later refills
 * it and notifies the adapter. A pull posts message 39 to HomeVideoHandler, which reloads after a
 * delay. Tapping a video opens it only for a logged-in user.
 */
package com.eldelio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.utils.UserCheck;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment
        extends BaseOptionsFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    List<HomeVideo> videos;
    HomeVideoAdapter adapter;

    private User user;

    /**
     * A Handler built with no Looper uses the Looper of the thread that creates the fragment, and
     * runs its messages on that thread.
     */
    private  Handler handler = new HomeVideoHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_video, container, false);
        this.initViews(view);
        this.initData();
        return view;
    }

    private void initViews(View view) {
        this.listView = (ListView) view.findViewById(R.id.home_listview_drag);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container_video);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initData() {
        gson = new Gson();
        // gson and videos must exist before loadVideos, because VideoListListener and
        // VideoItemClickListener read both of them.
        this.videos = new ArrayList<HomeVideo>();
        this.user = MyApplication.getInstance().getCurrentUser();
        this.loadVideos();
        // The adapter gets the same list object that VideoListListener clears and refills.
        adapter = new HomeVideoAdapter(getActivity(), videos);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new VideoItemClickListener(HomeVideoFragment.this));

    }


    /**
     * 获取视频数据
     */
    final void loadVideos() {
        // The URL is the address for request id 70 with level=3 appended; results go to
        // VideoListListener and failures to VideoListErrorListener.
        XmJsonArrayRequest.request(
                Request.Method.GET,
                XmManager.getInstance().getRequestUrl(70) +
                        "?level=3",
                null,
                70,
                new VideoListListener(this),
                new VideoListErrorListener(this));

    }

    Gson gson;


    @Override
    public void onRefresh() {
        // Removing a pending message first means several pulls within 2 seconds cause one reload,
        // 2000 ms after the last pull.
        this.handler.removeMessages(39);
        this.handler.sendEmptyMessageDelayed(39, 2000L);
    }


    /**
     * Checks the user read once in initData; this field is not refreshed afterwards.
     */
    final boolean isUserLoggedIn() {
        return UserCheck.isSweetUserLoginActivity(getActivity(), this.user);
    }
}
