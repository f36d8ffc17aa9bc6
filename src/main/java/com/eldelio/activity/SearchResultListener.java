/*
 * Parses a search reply array with Gson into HomeVideo objects, replaces activity.videos with them
 * and refreshes the adapter.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;

class SearchResultListener implements Response.Listener<JSONArray> {

    final SearchActivity activity;

    SearchResultListener(SearchActivity act) {
        activity = act;
    }

    public void handleSearchResult(JSONArray response) {

        try {

            // Parsing happens before clear, so a malformed reply leaves the previous results on
            // screen.
            List<HomeVideo> data = activity.gson.fromJson(response.toString(), new HomeVideoListTypeToken(SearchResultListener.this).getType());

            activity.videos.clear();
            for (int i = 0; i < data.size(); i++) {
                activity.videos.add(data.get(i));
            }
            activity.videoAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Errors are only logged, and the adapter is not notified.
            Log.d("video_recent", e.toString());
        }

    }

    @Override
    public void onResponse(JSONArray response) {
        handleSearchResult(response);
    }
}
