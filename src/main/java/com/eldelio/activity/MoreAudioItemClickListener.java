/*
 * Item click handler for the audio list: it maps the clicked row to its HomeAudio id and passes
 * the activity, that id and the shared Gson to MethodPermissionUtils.JudgeAudiosPermission.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class MoreAudioItemClickListener implements AdapterView.OnItemClickListener {
  final MoreAudioActivity2 activity;

  MoreAudioItemClickListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // list positions are shifted by one against the data list
    int index = position - 1;
    // Example: row 3 reads audioList index 2; row 0 would ask for index -1 and get throws.
    String courseId = activity.audioList.get(index).getId();
    MethodPermissionUtils.JudgeAudiosPermission(activity, courseId, activity.gson);
  }
}
