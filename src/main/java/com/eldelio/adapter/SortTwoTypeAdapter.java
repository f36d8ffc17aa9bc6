/*
 * Shows the name of each SortTwoObjectType in a sort_second_item row, reusing a recycled row's
 * TextView through a SortTwoTypeHolder kept in its tag.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.SortTwoObjectType;
import com.eldelio.model.User;

import java.util.List;

//课程分类界面适配器
public class SortTwoTypeAdapter extends BaseAdapter{


    private List<SortTwoObjectType> types;
    private Context context;
    private final User user;

    public SortTwoTypeAdapter(Context context,List<SortTwoObjectType> types){
        this.types = types;
        this.context = context;
        // The current user is read from the application once, when the adapter is built, and kept
        // in a final field.
        user = MyApplication.getInstance().getCurrentUser();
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
         SortTwoTypeHolder holder;

        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_second_item,null);
            holder = new SortTwoTypeHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.sort_second_txt);
            convertView.setTag(holder);
        }else {
            holder = (SortTwoTypeHolder) convertView.getTag();
        }

        // Indexed directly with no size check; the list widget only asks for positions below
        // getCount, so an empty list leads to no call here.
        SortTwoObjectType type = types.get(position);
        holder.nameView.setText(type.getName());

        return convertView;
    }
}
