/*
 * Treats any successful submit response as success: the body is not read, progress is dismissed, a
 * success message is shown and the activity is finished.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class ProveSubmitListener implements Response.Listener<JSONObject> {
    final ProveActivity activity;

    ProveSubmitListener(ProveActivity activity) {
        this.activity = activity;
    }

    /**
     * 认证提交成功后的处理
     */
    public void handleSubmitResponse(JSONObject jsonObject) {
        try {
            // The catch reports failure only if one of these calls throws, and then
            // dismissProgress runs again.
            activity.dismissProgress();
            T.showShort(activity, "提交成功");
            activity.finish();
        } catch (Exception e) {
            Log.d("login", e.toString());
            activity.dismissProgress();
            T.showShort(activity, "提交失败");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleSubmitResponse(response);
    }

}
