/*
 * Volley error callback for the orders list; it logs through the Umeng log class and leaves the
 * orders list and adapter unchanged.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.socialize.utils.Log;

class ShowOrdersErrorListener implements Response.ErrorListener {

    final ShowOrdersActivity activity;

    ShowOrdersErrorListener(ShowOrdersActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "+++++++++++ShowOrdersActivity+++++++++++" + error.toString());
    }
}
