/*
 * Replaces the activity's tab titles with the parsed array, resets the paging state for a new tab,
 * selects the tab at the constructor's position and loads its videos by that title's id.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

/**
 * 获取切换菜单的回调
 */
class MoreVideos2TitleListener implements Response.Listener<JSONArray> {
    final MoreVideosActivity2 activity;
    final int position;

    MoreVideos2TitleListener(MoreVideosActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleTitlesResponse(JSONArray array) {
        try {
            // 解析json，更新菜单列表
            List<MoreTitle> titles = activity.gson.fromJson(
                    array.toString(), new MoreVideos2TitleTypeToken(this)
                            .getType());
            activity.titles.clear();
            for (int i = 0; i < titles.size(); i++)
                activity.titles.add(titles.get(i));
            // These flags put paging back at its start before the first page of the new tab is
            // requested.
            activity.isNewTab = true;
            activity.isLastPage = true;
            activity.offset = 0;
            activity.tabAdapter.setSelectedPosition(position);
            activity.tabAdapter.notifyDataSetChanged();
            // If position is not below the new title count, get throws and the catch only logs, so
            // no videos load.
            activity.loadVideos(activity.titles.get(position).getId());
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        handleTitlesResponse(response);
    }

}
