/*
 * Shows the recent-live list in a pull-to-refresh ListView, backed by a ClassTypeAdapter over the
 * shared classTypes list. onCreateView finds the views, builds the adapter and then requests the
 * list, and onResume requests it again. Replies go to LiveRecentListener, which refills classTypes
 * in place and notifies the adapter, so the views and adapter must exist before the first request.
 * A swipe posts message 39 to LiveRecentHandler two seconds later, and that handler stops the
 * spinner and reloads.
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
import com.eldelio.R;
import com.eldelio.adapter.ClassTypeAdapter;
import com.eldelio.model.ClassType;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

/**
 *<学妹直播中的最近直播>页面
 */

public class LiveRecentFragment extends BaseOptionsFragment implements SwipeRefreshLayout.OnRefreshListener{
    private ListView listView;

    SwipeRefreshLayout refreshLayout;

    ClassTypeAdapter adapter;
     List<ClassType> classTypes;
    Gson gson;




    private Handler refreshHandler=new LiveRecentHandler(this);

    private void initViews(View view){
        listView=(ListView)view.findViewById(R.id.live_recent_list_view);
        refreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.live_recent_swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_light,android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapter(){
        gson=new Gson();
        classTypes=new ArrayList<ClassType>();
        adapter=new ClassTypeAdapter(getActivity(),classTypes);
        listView.setAdapter(adapter);
    }




    /**
     * Sends a GET for endpoint key 103 and is package-private so LiveRecentHandler can call it.
     * The callbacks read gson, classTypes and adapter, so initAdapter must run before this.
     */
    final void loadLiveRecent(){
        XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(103), null, 103,new LiveRecentListener(this),new LiveRecentErrorListener(this));

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view= inflater.inflate(R.layout.activity_live_recent, container, false);
        initViews(view);
        initAdapter();
        loadLiveRecent();


        return view;
    }

    //刷新触发

    @Override
    public void onRefresh() {
        // Dropping any pending 39 first means several swipes within two seconds lead to one
        // reload, timed from the last swipe.
        refreshHandler.removeMessages(39);
        refreshHandler.sendEmptyMessageDelayed(39,2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLiveRecent();
    }
}
