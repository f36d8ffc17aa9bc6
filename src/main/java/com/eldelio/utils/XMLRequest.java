/*
 * A Volley GET request that turns the response body into a string and wraps it in a new
 * XmlPullParser. The listener receives the parser at the start of the document and does the actual
 * parsing. Volley runs parseNetworkResponse on its network thread and hands a successful result to
 * deliverResponse afterwards.
 */
package com.eldelio.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * GET 一个 xml 文件，把它交给 XmlPullParser 给 listener 解析
 */
public class XMLRequest extends Request<XmlPullParser> {
    private final Response.Listener<? super XmlPullParser> mListener;

    public XMLRequest(String url, Response.Listener<? super XmlPullParser> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.mListener = listener;
    }

    @Override
    protected Response<XmlPullParser> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or Volley's default when the header
            // names none. An unsupported charset name becomes a ParseError for the error listener.
            String xmlString = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            // A new factory and parser are made for each response, so no parser state is shared
            // between requests.
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xmlString));
            // The cache entry built from the response headers lets Volley store and reuse the
            // response under the usual HTTP cache rules.
            return Response.success(parser, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (XmlPullParserException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(XmlPullParser response) {
        mListener.onResponse(response);
    }
}
