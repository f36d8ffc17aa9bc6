/*
 * Handles taps on a category's subcategory grid by opening the list screen that matches the parent
 * category type. The tapped subcategory's id and grid position are passed along as extras. It acts
 * only when ClassTypeAdapter reports a logged-in user, and it starts activities from that
 * adapter's context.
 */
package com.eldelio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.MoreAudioActivity2;
import com.eldelio.activity.MoreCommunityActivity2;
import com.eldelio.activity.MorePdfsActivity;
import com.eldelio.activity.MoreTokerActivity;
import com.eldelio.activity.MoreToolsActivity;
import com.eldelio.activity.MoreVideosActivity2;
import com.eldelio.model.SortTwoObjectType;

import java.util.List;

class SubTypeClickListener implements AdapterView.OnItemClickListener {
    final ClassTypeAdapter adapter;
    /**
     * A raw list: entries are cast to SortTwoObjectType on click, so it must hold only that type
     * and follow the grid's item order.
     */
    final List types;
    /**
     * The parent category type; values 1 to 6 each map to one target screen.
     */
    final int sortType;

    SubTypeClickListener(ClassTypeAdapter adapter, List types, int sortType) {
        this.adapter = adapter;
        this.types = types;
        this.sortType = sortType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a logged-in user, the tap does nothing.
        if (adapter.isUserLoggedIn()) {
            // position is the tapped grid position, used directly as an index into types.
            SortTwoObjectType subType = (SortTwoObjectType) types.get(position);
            // Each branch uses its own pair of extra keys, such as come_sort_video and
            // come_sort_video_position for type 1. Any sortType outside 1 to 6 opens nothing.
            if (sortType == 1) {
                Intent intent = new Intent(adapter.context, MoreVideosActivity2.class);
                intent.putExtra("come_sort_video", subType.getId());
                intent.putExtra("come_sort_video_position", position);
                adapter.context.startActivity(intent);
            } else if (sortType == 2) {
                Intent intent = new Intent(adapter.context, MorePdfsActivity.class);
                intent.putExtra("come_sort_data", subType.getId());
                intent.putExtra("come_sort_data_position", position);
                adapter.context.startActivity(intent);
            } else if (sortType == 3) {
                Intent intent = new Intent(adapter.context, MoreAudioActivity2.class);
                intent.putExtra("come_sort_audio", subType.getId());
                intent.putExtra("come_sort_audio_position", position);
                adapter.context.startActivity(intent);
            } else if (sortType == 4) {
                Intent intent = new Intent(adapter.context, MoreToolsActivity.class);
                intent.putExtra("come_sort_tool", subType.getId());
                intent.putExtra("come_sort_tool_position", position);
                adapter.context.startActivity(intent);
            } else if (sortType == 5) {
                Intent intent = new Intent(adapter.context, MoreCommunityActivity2.class);
                intent.putExtra("come_sort_community", subType.getId());
                intent.putExtra("come_sort_community_position", position);
                adapter.context.startActivity(intent);
            } else if (sortType == 6) {
                Intent intent = new Intent(adapter.context, MoreTokerActivity.class);
                intent.putExtra("come_sort_toker", subType.getId());
                intent.putExtra("come_sort_toker_position", position);
                adapter.context.startActivity(intent);
            }
        }
    }
}
