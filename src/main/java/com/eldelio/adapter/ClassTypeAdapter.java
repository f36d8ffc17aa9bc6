/*
 * Lists top-level categories; each row shows a title, subtitle and image above a non-scrolling
 * grid of its subcategories. Binding a row stamps each subcategory with the parent's type. It then
 * gives the grid a fresh SortTwoTypeAdapter and a SubTypeClickListener. That listener later calls
 * back into isUserLoggedIn and reads the package-visible context to open a screen. The logged-in
 * user is read from MyApplication only once, in the constructor, and that reference is kept for
 * later checks.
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
import com.eldelio.model.SortThreeObjectType;
import com.eldelio.model.SortTwoObjectType;
import com.eldelio.model.User;
import com.eldelio.utils.UserCheck;
import com.eldelio.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassTypeAdapter extends BaseAdapter {
    /**
     * Package-visible so SubTypeClickListener can start activities from it.
     */
    Context context;
    private List<ClassType> classTypes;
    private List<SortThreeObjectType> sortThreeList;
    private int limit= 100;
    private final User user;

    public ClassTypeAdapter(Context context,List<ClassType> classTypes){
        this.context=context;
        this.classTypes=classTypes;
        // Captured once here; isUserLoggedIn checks this stored reference rather than looking the
        // user up again.
        user=MyApplication.getInstance().getCurrentUser();
        sortThreeList=new ArrayList<>();
    }

    /**
     * Gate for grid taps: SubTypeClickListener opens nothing when this returns false. The check is
     * delegated to UserCheck with the stored context and user.
     */
    final boolean isUserLoggedIn() {
        return UserCheck.isSweetUserLoginContext(context, user);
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
        ClassTypeViewHolder holder = null;
        // BaseAdapter's default getItemViewType returns 0 for every position, so with no override
        // here every row takes the case-0 path that inflates and binds the full item.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.fragment_sort_item, null);
                    holder = new ClassTypeViewHolder();
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.grid = (NoScrollGridView) convertView.findViewById(R.id.grid);
                    // The holder rides on the view's tag, so a recycled row can skip the
                    // findViewById lookups.
                    convertView.setTag(holder);
                    break;
                case 1:
                  break;

            }
        } else {
            switch (type) {
                case 0:
                    holder = (ClassTypeViewHolder) convertView.getTag();
                    break;
                case 1:
                    EmptyViewHolder holder1 = (EmptyViewHolder) convertView.getTag();
                    break;

            }
        }
        ClassType classType = classTypes.get(position);
        switch (type) {
            case 0:
                holder.title.setText(classType.getName());
                holder.subtitle.setText(classType.getMisc_desc());
                ImageLoader.getInstance().displayImage(
                        classType.getImage_url(),
                        holder.image,
                        MyApplication.getInstance().getDisplayImageOptions());

                // Copies the parent's type onto every subcategory each time the row binds,
                // changing the model objects before they reach the grid adapter.
                List<SortTwoObjectType> sub_type = classTypes.get(position).getSub_type();
                for (int j = 0; j < sub_type.size(); j++) {
                    sub_type.get(j).setUp_type(classType.getType());
                }

               // A new grid adapter is built on every bind of the row.
               SortTwoTypeAdapter sortTwoAdapter = new SortTwoTypeAdapter(context, classTypes.get(position).getSub_type());

                List<SortTwoObjectType> sub_type1 = classTypes.get(position).getSub_type();
                int sortType = classTypes.get(position).getType();

                // The column count comes from the data, so each category can lay out its grid
                // differently.
                holder.grid.setNumColumns(classType.getColumn());
                holder.grid.setAdapter(sortTwoAdapter);
                // The listener gets the parent type, which picks the target screen, and the
                // subcategory list from the same ClassType the grid adapter was built from, so a
                // grid position indexes the matching entry.
                holder.grid.setOnItemClickListener(new SubTypeClickListener(this, sub_type1, sortType));



                break;

        }
        return convertView;
    }
}
