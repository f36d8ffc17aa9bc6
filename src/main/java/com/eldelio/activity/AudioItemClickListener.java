/*
 * Item-click handler that marks the tapped row of the activity's title list as selected, then asks
 * the title adapter to redraw so the highlight moves to that row.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class AudioItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    AudioItemClickListener(MoreAudioActivity moreaudioactivity)
    {
        activity = moreaudioactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.titleAdapter.setSelectedPosition(i);
        activity.titleAdapter.notifyDataSetChanged();
    }

    final MoreAudioActivity activity;
}
