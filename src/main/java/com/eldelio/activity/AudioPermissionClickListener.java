package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeAudio;
import com.eldelio.utils.MethodPermissionUtils;

class AudioPermissionClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    AudioPermissionClickListener(MoreAudioActivity moreaudioactivity)
    {
        activity = moreaudioactivity;
    }

    /**
     * The position indexes audios directly. The chosen id and the activity's Gson go to the
     * audio permission check.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        String audioId = ((HomeAudio)activity.audios.get(i)).getId();
        MethodPermissionUtils.JudgeAudiosPermission(activity, audioId, activity.gson);
    }

    final MoreAudioActivity activity;
}
