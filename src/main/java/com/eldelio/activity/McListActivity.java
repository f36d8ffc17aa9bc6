/*
 * Shows the micro-classroom video list. onCreate binds the ListView, then initData wraps an empty
 * list in HomeVideoAdapter, sets McListItemClickListener for taps and requests the array for code
 * 70 filtered by level=3. VideoListListener and VideoListErrorListener receive the response.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课堂
 */
public class McListActivity extends BaseActivity {
	private ListView listView;
	List<HomeVideo> videoList;
	HomeVideoAdapter adapter;
	private User currentUser;
	Gson gson;
	
	private void initData() {
		gson = new Gson();
		super.setActionBarTitleText("微课堂");
		currentUser = ((MyApplication)getApplication()).getCurrentUser();
		videoList = new ArrayList<HomeVideo>();
		// The adapter is given videoList itself, so the list on screen starts empty when the
		// request goes out.
		adapter = new HomeVideoAdapter(this, videoList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new McListItemClickListener(this));
		loadVideoList();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.mcListView);
	}

	private void loadVideoList() {
		// The query string is appended directly, so the base address for code 70 must not already
		// carry one.
		String url = XmManager.getInstance().getRequestUrl(70) + "?level=3";
		
		XmJsonArrayRequest.request(Method.GET, url, null, 
				70, new VideoListListener(this), new VideoListErrorListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mc_list);
		
		// initViews must come first, because initData dereferences listView.
		initViews();
		initData();
	}
}
