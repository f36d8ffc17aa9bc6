/*
 * Row click handler for the PDF list: it reads the clicked item's id from datas, disables the list
 * view and passes the activity, id and shared Gson to MethodPermissionUtils.JudgePdfsPermission.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class MorePdfItemClickListener implements AdapterView.OnItemClickListener {
  final MorePdfTwoListActivity activity;

  MorePdfItemClickListener(MorePdfTwoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String pdfId = activity.datas.get(position).getId();
    // Disabling comes before the check so further taps are not taken meanwhile; nothing in this
    // listener enables the list again.
    activity.listView.setEnabled(false);
    MethodPermissionUtils.JudgePdfsPermission(activity, pdfId, activity.gson);
  }
}
