/*
 * Lists product type names as text labels. The label at selectedPosition is colored deep_yellow
 * and every other label gets the title color. The selection is set from outside through
 * setSelectedPosition, and getView compares it with each position as rows are bound.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.IntergalProductType;

import java.util.List;

public class IntergalProductTypeAdapter extends BaseAdapter {

    private List<IntergalProductType> types;
    Context context;

    /**
     * The starting value 100 matches no row unless the list holds more than 100 types.
     */
    private int selectedPosition=100;

    /**
     * This only stores the index; labels change color the next time the list view calls getView
     * for their rows.
     */
    public  void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    public IntergalProductTypeAdapter(Context context, List<IntergalProductType> _types) {
        this.context=context;
        this.types = _types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        if (convertView == null) {
            holder = new LabelViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_intergal_product_type, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        // With an empty list the label keeps its text, but the color below is still applied.
        if(types.size() > 0) {
            holder.label.setText((types.get(position)).getName());
        }
        // Both branches set a color on every bind, so a recycled label that was highlighted
        // returns to the title color.
        if(selectedPosition==position){
            holder.label.setTextColor(context.getResources().getColor(R.color.deep_yellow));
        }else{
            holder.label.setTextColor(context.getResources().getColor(R.color.title));
        }
        return convertView;
    }
}
