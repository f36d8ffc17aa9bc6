/*
 * Handles a successful verification submit without reading the response: dismisses progress, shows
 * a success message and finishes the activity.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class ProveSubmitResponseListener implements Response.Listener<JSONObject> {
    final ProveActivity activity;

    ProveSubmitResponseListener(ProveActivity activity) {
        this.activity = activity;
    }

    public void handleSubmitSuccess(JSONObject jsonObject) {
        try {

            // If any of these calls throws, the catch dismisses progress again and shows a failure
            // message instead.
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
        handleSubmitSuccess(response);
    }

}
