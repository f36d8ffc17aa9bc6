/*
 * Lists MoreTitle names in sort_name_item rows and colors the row at the selected position with
 * the primary text color, all others with the secondary one. The caller sets the selected position
 * through setSelectedPosition, and getView reads it on every call.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.MoreTitle;

import java.util.List;

public class MoreTitleSelectAdapter extends BaseAdapter {

    Context context;
    private List<MoreTitle> moreTitles;
    /**
     * Reassigned at the start of every getView call, so it only refers to the row currently being
     * bound.
     */
    private MoreTitleSelectHolder holder;
    /**
     * Starts at 100, so no row below position 100 is marked until a position is set.
     */
    private int selectedPosition = 100;

    public MoreTitleSelectAdapter(Context context, List<MoreTitle> moreTitles) {
        this.context = context;
        this.moreTitles = moreTitles;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return moreTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return moreTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new MoreTitleSelectHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_name_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.sort_name_txt);
            convertView.setTag(holder);
        } else {
            holder = (MoreTitleSelectHolder) convertView.getTag();
        }

        // Name and color are both applied on every bind, so a recycled row drops the color of the
        // position it showed before.
        if (moreTitles.size() > 0) {
            holder.nameView.setText(moreTitles.get(position).getName());

            if (selectedPosition == position) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_PrimaryText));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_SecondaryText));
            }

        }

        return convertView;
    }
}
