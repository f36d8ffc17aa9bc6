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

/**
 * Opens a list screen for the tapped sub type. sortType, the parent ClassType's type, picks which
 * screen.
 */
class SubTypeClickListener implements AdapterView.OnItemClickListener {
    final ClassTypeAdapter adapter;
    /**
     * A raw list whose items are cast to SortTwoObjectType on tap. It must be the list the grid
     * adapter shows.
     */
    final List types;
    final int sortType;

    SubTypeClickListener(ClassTypeAdapter adapter, List types, int sortType) {
        this.adapter = adapter;
        this.types = types;
        this.sortType = sortType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When isUserLoggedIn is false, the tap does nothing here.
        if (adapter.isUserLoggedIn()) {
            SortTwoObjectType type1 = (SortTwoObjectType) types.get(position);
            // Types 1 to 6 map to video, pdf, audio, tool, community and toker screens. Any other
            // value does nothing.
            if (sortType == 1) {
                Intent inte = new Intent(adapter.context, MoreVideosActivity2.class);
                // Each screen gets its own key pair, the sub type id and the tapped position.
                // Renaming a key must match the reader.
                inte.putExtra("come_sort_video", type1.getId());
                inte.putExtra("come_sort_video_position", position);
                adapter.context.startActivity(inte);
            } else if (sortType == 2) {
                Intent inte = new Intent(adapter.context, MorePdfsActivity.class);
                inte.putExtra("come_sort_data", type1.getId());
                inte.putExtra("come_sort_data_position", position);
                adapter.context.startActivity(inte);
            } else if (sortType == 3) {
                Intent inte = new Intent(adapter.context, MoreAudioActivity2.class);
                inte.putExtra("come_sort_audio", type1.getId());
                inte.putExtra("come_sort_audio_position", position);
                adapter.context.startActivity(inte);
            } else if (sortType == 4) {
                Intent inte = new Intent(adapter.context, MoreToolsActivity.class);
                inte.putExtra("come_sort_tool", type1.getId());
                inte.putExtra("come_sort_tool_position", position);
                adapter.context.startActivity(inte);
            } else if (sortType == 5) {
                Intent inte = new Intent(adapter.context, MoreCommunityActivity2.class);
                inte.putExtra("come_sort_community", type1.getId());
                inte.putExtra("come_sort_community_position", position);
                adapter.context.startActivity(inte);
            } else if (sortType == 6) {
                Intent inte = new Intent(adapter.context, MoreTokerActivity.class);
                inte.putExtra("come_sort_toker", type1.getId());
                inte.putExtra("come_sort_toker_position", position);
                adapter.context.startActivity(inte);
            }
        }
    }
}
