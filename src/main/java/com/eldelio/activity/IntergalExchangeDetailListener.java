/*
 * Volley success callback that fills IntergalExchangeDetailActivity's shared records list with the
 * exchange details that Gson parses from a JSON array reply, then asks the activity's adapter to
 * redraw.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.IntergalProductExchangeDetail;

import java.util.List;

import org.json.JSONArray;

class IntergalExchangeDetailListener implements Response.Listener {

    final IntergalExchangeDetailActivity activity;

    IntergalExchangeDetailListener(IntergalExchangeDetailActivity _activity) {
        activity = _activity;
    }

    public void loadDetails(org.json.JSONArray response) {
        // Clearing comes first, so an empty array leaves an empty list instead of keeping the old
        // rows.
        activity.records.clear();
        // The type token carries the generic List element type that Gson needs, which a plain
        // class literal loses to erasure.
        List<IntergalProductExchangeDetail> details = activity.gson.fromJson(response.toString(), new IntergalExchangeDetailTypeToken(this).getType());
        for (int i = 0; i < details.size(); i++) {
            activity.records.add(details.get(i));
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver a JSONArray; any other type throws
        // ClassCastException here.
        loadDetails((JSONArray) response);
    }
}
