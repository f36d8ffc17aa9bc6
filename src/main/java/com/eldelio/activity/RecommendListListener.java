/*
 * Shows the recommended-video list in McPlayNewActivity. It parses the JSON array with the
 * activity's Gson into HomeVideo items, refills relatedVideos, attaches a new
 * HomeVideoCourseAdapter and sets an item click listener. The click listener looks up taps in
 * relatedVideos, so the list and the adapter must stay in step.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.adapter.HomeVideoCourseAdapter;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;

class RecommendListListener implements Response.Listener<JSONArray> {

	final McPlayNewActivity activity;

	RecommendListListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	/* 服务器返回, 显示推荐列表 */
	public void showRecommendList(JSONArray response) {
		// Clearing first makes each response replace the earlier recommendations instead of
		// appending to them.
		activity.relatedVideos.clear();
		List<HomeVideo> list = activity.gson.fromJson(response.toString(),
				new RecommendListTypeToken(this).getType());
		// 添加到活动列表数据
		for (int i = 0; i < list.size(); i++) {
			activity.relatedVideos.add(list.get(i));
		}
		activity.relatedAdapter = new HomeVideoCourseAdapter(activity,
				activity.relatedVideos);
		activity.relatedList.setAdapter(activity.relatedAdapter);
		activity.relatedList
				.setOnItemClickListener(new RecommendItemClickListener(this));
		activity.relatedAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResponse(JSONArray response) {
		showRecommendList(response);
	}

}
