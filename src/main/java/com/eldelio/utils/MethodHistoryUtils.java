/*
 * Records that the current user viewed an item by sending one request, chosen by whether the user
 * is the default user. Both requests share static listeners that only log the outcome.
 */
package com.eldelio.utils;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 浏览历史记录：登录用户提交到用户记录，未登录用户记到匿名记录
 */
public class MethodHistoryUtils {

    /**
     * @param key  记录对象的参数名，如 "video"
     * @param id   记录对象的 id
     * @param type 记录类型，1 为浏览
     */
    public static void addReadHistory(String key, String id, int type) {
        User user = MyApplication.getInstance().getCurrentUser();
        // The default user sends a GET with type and key=id in the query string and no user; any
        // other user sends a POST with user id, key=id and type.
        if (User.DEFAULT_USER.equals(user.getId())) {
            // id is appended without URL encoding, so it must contain no characters that need
            // escaping.
            XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(75) + "?type=" + type + "&" + key + "=" + id,
                    null, 75, LISTENER, ERROR_LISTENER);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user", user.getId());
            params.put(key, id);
            params.put("type", String.valueOf(type));
            XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), params, 74, LISTENER, ERROR_LISTENER);
        }
    }

    /**
     * Shared by every call; results are only logged, never retried or passed back to the caller.
     */
    private static final Response.Listener<JSONObject> LISTENER = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            Log.d("history", "success");
        }
    };

    private static final Response.ErrorListener ERROR_LISTENER = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d("error:", error.toString());
        }
    };
}
