/*
 * Lists DatasType names in sort_name_item rows and marks one chosen row with the primary text
 * color, while every other row gets the secondary color. The caller sets the chosen position
 * through setSelectedPosition. Rows already drawn keep their color until getView binds them again.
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

// 课程资料过滤条件适配器
public class DatasTypeSelectAdapter extends BaseAdapter {

    Context context;
    private List<DatasType> datasTypes;
    /**
     * Starts at 100, so until setSelectedPosition is called no row below position 100 is marked.
     */
    private int selectedPosition = 100;

    public DatasTypeSelectAdapter(Context context, List<DatasType> datasTypes) {
        this.context = context;
        this.datasTypes = datasTypes;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return datasTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return datasTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DatasTypeSelectHolder holder;

        if (convertView == null) {
            holder = new DatasTypeSelectHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_name_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.sort_name_txt);

            convertView.setTag(holder);
        } else {
            holder = (DatasTypeSelectHolder) convertView.getTag();
        }

        if (datasTypes.size() > 0) {
            holder.nameView.setText(datasTypes.get(position).getName());
        }

        // The color is set on every bind, not only for new rows, so a recycled row that was marked
        // loses the primary color when it shows another position.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.color_PrimaryText));
        } else {
            holder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.color_SecondaryText));
        }

        return convertView;
    }
}
