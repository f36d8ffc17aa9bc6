/*
 * Volley error callback for MoreAudioActivity requests: it writes the error's text to the debug
 * log under the tag "error:" and leaves the activity unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioFirstErrorListener
    implements Response.ErrorListener
{

    AudioFirstErrorListener(MoreAudioActivity moreaudioactivity)
    {
        activity = moreaudioactivity;
    }

    public void onErrorResponse(VolleyError volleyerror)
    {
        Log.d("error:", volleyerror.toString());
    }

    final MoreAudioActivity activity;
}
