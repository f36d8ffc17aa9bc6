/*
 * Appends a further page of videos to the activity's list, advances the offset by ten and records
 * whether the last page was reached. It then hands the list to the handler as a delayed code-44
 * message, so the view is redrawn on the handler's thread.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载更多视频时成功加载的回调监听器
 */
class MoreVideos2LoadMoreResponseListener implements Response.Listener<JSONObject> {
    final MoreVideosActivity2 activity;

    MoreVideos2LoadMoreResponseListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    public void handleLoadMoreResponse(JSONObject jsonObject) {
        activity.totalCount = jsonObject.optInt("count");
        JSONArray jsonArray = jsonObject.optJSONArray("results");
        List<HomeVideo> videos = activity.gson.fromJson(
                jsonArray.toString(), new MoreVideos2LoadMoreTypeToken(this)
                        .getType());
        for (int i = 0; i < videos.size(); i++)
            activity.videos.add(videos.get(i));
        activity.offset = activity.offset + 10;
        // Example: offset 10 becomes 20; with 25 videos, 25 < 30 marks the last page, while 30
        // videos would instead set remaining to 10.
        int size = activity.videos.size();
        //判断数据是否已到最后一页
        if (size < (activity.offset + 10)) {
            activity.isLastPage = true;
        } else {
            //记录已加载数量与偏移量之差
            activity.remaining = size - activity.offset;
        }
        // Dropping a pending 44 first means two quick responses produce a single redraw.
        activity.handler.removeMessages(44);
        activity.message = activity.handler.obtainMessage();
        activity.message.what = 44;
        activity.message.obj = activity.videos;
        activity.handler.sendMessageDelayed(activity.message, 200);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLoadMoreResponse(response);
    }

}
