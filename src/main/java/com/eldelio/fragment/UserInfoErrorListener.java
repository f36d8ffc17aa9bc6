/*
 * Volley error callback for the profile request: it only logs the error under the tag "error:", so
 * the cached user and the views stay unchanged.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener{

    final MessageCenterFragment fragment;
    UserInfoErrorListener(MessageCenterFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("error:",volleyError.toString());
    }
}
