/*
 * Shows the name of each DatasType in a course_sort_item row, one row per list element. getView
 * inflates a row only when none is recycled, stores its name TextView in a DatasTypeHolder tag,
 * and on later calls only replaces the text.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.DatasType;

import java.util.List;

// 课程资料分类适配器
public class DatasTypeAdapter extends BaseAdapter {

    Context context;
    private List<DatasType> datasTypes;

    public DatasTypeAdapter(Context context, List<DatasType> datasTypes) {
        this.context = context;
        this.datasTypes = datasTypes;
    }

    @Override
    public int getCount() {
        return datasTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return datasTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DatasTypeHolder holder;

        if (convertView == null) {
            holder = new DatasTypeHolder();
            // The inflate-and-tag branch runs only for new rows, so the find-by-id lookup is done
            // once per row view rather than on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.course_sort_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.sort_txt);

            convertView.setTag(holder);
        } else {
            holder = (DatasTypeHolder) convertView.getTag();
        }

        if (datasTypes.size() > 0) {
            // Concatenating with "" turns a null name into the text "null" rather than passing
            // null to setText.
            holder.nameView.setText("" + datasTypes.get(position).getName());
        }

        return convertView;
    }
}
