/*
 * Builds a GsonRequest that sends JSON, version and token headers, tags it and adds it to the
 * shared application queue, all inside the constructor, so creating an instance is what sends the
 * request.
 */
package com.eldelio.utils.netUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.eldelio.MyApplication;
import com.eldelio.update.AppUpdater;

import java.util.HashMap;
import java.util.Map;

/**
 * 扩展自定义请求方法
 * 方便根据 tag 进行请求取消
 */
public class XmGsonRequest<T> {
    public XmGsonRequest(String url, Object tag, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, tag, clazz, listener, errorListener);
    }

    public XmGsonRequest(int method, String url, Object tag, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Headers are built when Volley asks for them, so the version name and token are read at
        // that moment; Authorization is sent even when the token is empty.
        GsonRequest<T> gsonRequest = new GsonRequest<T>(method, url, clazz, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json;version=" + AppUpdater.getVersionName(MyApplication.getInstance().getApplicationContext()));
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("Authorization", "Token " + MyApplication.getInstance().getToken());
                return headers;
            }
        };

        // The tag lets callers cancel this request later through cancelAll on the same queue.
        gsonRequest.setTag(tag);
        MyApplication.getInstance().getRequestQueue().add(gsonRequest);
    }
}
