package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 加载出错的监听器
 */
class MoreVideos2LoadErrorListener implements Response.ErrorListener {
    final MoreVideosActivity2 activity;

    MoreVideos2LoadErrorListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The list and paging stay unchanged; 46 ends the loading state, so the next scroll tries
        // again.
        Log.d("error:", error.toString());
        Toast.makeText(activity, "视频列表丢失，请重试", Toast.LENGTH_SHORT).show();
        activity.handler.sendEmptyMessage(46);
    }
}
