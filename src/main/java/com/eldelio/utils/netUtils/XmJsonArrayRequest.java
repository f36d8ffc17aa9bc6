/*
 * Static helpers that send a request expecting a JSON array reply and cancel queued requests by
 * tag. request wraps the optional field map as a JSON body, adds version and token headers, tags
 * the request and enqueues it on the shared application queue.
 */
package com.eldelio.utils.netUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldelio.MyApplication;
import com.eldelio.update.AppUpdater;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 扩展自定义请求方法
 * 方便根据 tag 进行请求取消
 */
public class XmJsonArrayRequest {
    /**
     * 取消请求
     */
    public static void cancel(Object tag) {
        // Cancels every request on the shared queue with this tag, including those added by the
        // other request helpers that use the same queue.
        MyApplication.getInstance().getRequestQueue().cancelAll(tag);
    }

    /**
     * 请求
     */
    public static void request(int method, String url, Map<String, String> jsonMap, Object tag, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null map means no body is sent; otherwise each entry becomes a string field, for
        // example page to 1 is sent as {"page":"1"}.
        JSONObject jsonObject = null;
        if (jsonMap != null) {
            jsonObject = new JSONObject(jsonMap);
        }

        JsonArrayRequest request = new JsonArrayRequest(method, url, jsonObject, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json;version=" + AppUpdater.getVersionName(MyApplication.getInstance().getApplicationContext()));
                headers.put("Content-Type", "application/json; charset=UTF-8");
                // Authorization is left out when the token is empty, so calls made without a login
                // carry no token header.
                if (!MyApplication.getInstance().getToken().isEmpty()) {
                    headers.put("Authorization", "Token " + MyApplication.getInstance().getToken());
                }
                return headers;
            }
        };
        request.setTag(tag);
        MyApplication.getInstance().getRequestQueue().add(request);
    }
}
