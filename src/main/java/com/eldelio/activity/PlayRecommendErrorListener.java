package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 获取推荐视频的错误回调
class PlayRecommendErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    PlayRecommendErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs and tells the user. The play list is neither rebuilt nor started on failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        Toast.makeText(activity, "视频加载失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
