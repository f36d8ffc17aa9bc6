/*
 * Fills the category list of MoreVideosActivity from a JSON array, updates the selected category
 * and, on the first successful load, picks the starting category and loads its videos. The
 * starting category comes from the come_sort_video intent extra when it is non-empty, otherwise
 * from the first parsed title; the same id goes to both loadVideos and setSortCode.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

/**
 * 类型处理的回调监听类
 */
class MoreVideosTitleListener implements Response.Listener<JSONArray> {
    final MoreVideosActivity activity;
    final int position;

    MoreVideosTitleListener(MoreVideosActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleTitles(JSONArray array) {

        try {
            // 解析json，更新类型列表
            // The TypeToken subclass keeps the List<MoreTitle> element type, so Gson builds
            // MoreTitle objects.
            List<MoreTitle> titles = activity.gson.fromJson(
                    array.toString(), new MoreVideosTitleTypeToken(this)
                            .getType());
            // The list is cleared only after parsing succeeds, so a parse error keeps the old
            // titles.
            activity.titles.clear();
            for (int i = 0; i < titles.size(); i++)
                activity.titles.add(titles.get(i));
            //tabTitle为1000时不改变选中的菜单
            if (position != 1000) {
                activity.typeAdapter.setSelectedPosition(position);
            }
            activity.typeAdapter.notifyDataSetChanged();
            // Only the first successful title load picks a category and loads videos. Clearing
            // isFirstLoad stops later title loads from doing it again.
            if (activity.isFirstLoad) {
                // Example: with no extra (or an empty one), titles [A, B] make A's id both the
                // loaded category and the current sort code; an empty titles list makes get(0)
                // throw and leaves isFirstLoad true.
                if (TextUtils.isEmpty(activity.getIntent().getStringExtra("come_sort_video"))) {
                    activity.loadVideos(activity.titles.get(0).getId());
                    activity.setSortCode(activity.titles.get(0).getId());
                } else {
                    activity.loadVideos(activity.getIntent().getStringExtra(
                            "come_sort_video"));
                    activity.setSortCode(activity.getIntent().getStringExtra(
                            "come_sort_video"));
                }

                activity.isFirstLoad = false;
            }
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }


    @Override
    public void onResponse(JSONArray response) {
        handleTitles(response);
    }

}
