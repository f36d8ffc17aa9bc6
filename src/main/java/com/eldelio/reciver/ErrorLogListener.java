package com.eldelio.reciver;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the type 1 or 4 video lookup. It only logs, so nothing opens.
 */
class ErrorLogListener implements Response.ErrorListener {

    final JPushReceiver receiver;

    ErrorLogListener(JPushReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:",error.toString());
    }
}
