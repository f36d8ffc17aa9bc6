/*
 * Parses the top-level PDF types from a JSON array into the activity's types, updates the grid
 * selection, then picks the first load from the intent extras: details or subtypes of the first
 * type, or of the type the caller passed in.
 */
package com.eldelio.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.eldelio.model.DatasType;

import java.util.List;

import org.json.JSONArray;

class PdfsTypesListener implements Response.Listener<JSONArray> {

    final MorePdfsActivity activity;
    final int position;

    PdfsTypesListener(MorePdfsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    public void applyTypes(JSONArray json) {
        List<DatasType> typeList = activity.gson.fromJson(json.toString(), new PdfsTypesTypeToken(this).getType());
        activity.types.clear();
        for (int i = 0; i < typeList.size(); i++) {
            activity.types.add(typeList.get(i));
        }
        // 1000 leaves the current selection unchanged
        if (position != 1000) {
            activity.typeGridAdapter.setSelectedPosition(position);
        }
        activity.typeGridAdapter.notifyDataSetChanged();
        // Defaults to 0 when the caller gave no position, which matches the first type.
        int sc_position = activity.getIntent().getIntExtra("come_sort_data_position", 0);
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("come_sort_data"))) {
            // Defaults to true, so with no extras the details of the first type load; false loads
            // its subtypes instead.
            boolean isComeHome = activity.getIntent().getBooleanExtra("isComeHome",true);
            if (isComeHome) {
                // Relies on the response holding at least one type, since index 0 is read.
                activity.loadDetailsById(activity.types.get(0).getId());
            } else {
                activity.loadSubTypes(activity.types.get(0).getId());
            }
        } else {
            // Example: come_sort_data "x" with position 2; if types[2] has no next_type, details
            // load for id "x", otherwise subtypes load for types[2]'s id.
            if(activity.types.get(sc_position).getNext_type().size()!=0){
                activity.loadSubTypes(activity.types.get(sc_position).getId());
            }else{
                activity.loadDetailsById(activity.getIntent().getStringExtra("come_sort_data"));
            }

        }
    }

    @Override
    public void onResponse(JSONArray response) {
        applyTypes(response);
    }
}
