/*
 * Binds a flat list of categories to rows of name plus image. Recycled rows are reused through the
 * holder stored in each view's tag. Images load asynchronously through the shared ImageLoader with
 * the app-wide display options.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.ClassType;

import java.util.List;

public class ClassTypeListAdapter extends BaseAdapter {

    private List<ClassType> classTypes;
    private Context context;

    public ClassTypeListAdapter(Context context, List<ClassType> classTypes) {
        this.classTypes = classTypes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return classTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return classTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassTypeListViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_type_item, null);
            holder = new ClassTypeListViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            // Stored so a recycled view reaches its child views without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ClassTypeListViewHolder) convertView.getTag();
        }
        // Guards the indexing below; the list is held by reference, so changes the caller makes to
        // it show after notifyDataSetChanged.
        if (classTypes.size() > 0) {
            holder.name.setText(classTypes.get(position).getName());
            // Passing the ImageView ties the request to this view, so a recycled row ends up
            // showing the most recently requested URL.
            ImageLoader.getInstance().displayImage(
                    classTypes.get(position).getImage_url(),
                    holder.image,
                    MyApplication.getInstance().getDisplayImageOptions());
        }
        return convertView;
    }
}
