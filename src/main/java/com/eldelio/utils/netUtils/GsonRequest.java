/*
 * Volley request that decodes the response body into an object of the given class with Gson and
 * hands that object to the listener; parseNetworkResponse runs first, and deliverResponse receives
 * its successful result.
 */
package com.eldelio.utils.netUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class GsonRequest<T> extends Request<T> {
    private Gson mGson;
    private Class<T> mClass;
    private final Response.Listener<T> mListener;

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Without a method argument the request is a GET.
        this(Method.GET, url, clazz, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mGson = new Gson();
        this.mClass = clazz;
        this.mListener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes with the charset named in the response headers, letting
            // HttpHeaderParser fall back to its default when none is named.
            String jsonString = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(mGson.fromJson(jsonString, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset is turned into a ParseError here; Gson failures are not
            // caught in this method.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
