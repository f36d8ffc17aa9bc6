/*
 * Shows VideoType names as filter choices in sort_name_item rows. The row whose position matches
 * the stored selection gets the primary text color and the rest get the secondary color.
 * setSelectedPosition only stores the value, so the colors change as getView binds rows again.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.VideoType;

import java.util.List;

// 课程视频过滤条件适配器
public class VideoTypeSelectAdapter extends BaseAdapter {

    Context context;
    private List<VideoType> videoTypes;
    /**
     * Reassigned on every getView call, so it holds the holder of the row being bound.
     */
    private VideoTypeSelectHolder holder;
    /**
     * The initial value 100 leaves every row below position 100 unmarked until a selection is set.
     */
    private int selectedPosition = 100;

    public VideoTypeSelectAdapter(Context context, List<VideoType> videoTypes) {
        this.context = context;
        this.videoTypes = videoTypes;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return videoTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return videoTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new VideoTypeSelectHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_name_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.sort_name_txt);
            convertView.setTag(holder);
        } else {
            holder = (VideoTypeSelectHolder) convertView.getTag();
        }

        if (videoTypes.size() > 0) {
            holder.nameView.setText("" + videoTypes.get(position).getName());

            // Both colors are applied on each bind, so a recycled row that was selected for
            // another position turns back to the secondary color.
            if (selectedPosition == position) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_PrimaryText));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_SecondaryText));
            }
        }

        return convertView;
    }
}
