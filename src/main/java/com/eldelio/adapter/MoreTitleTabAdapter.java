/*
 * Lists MoreTitle names in item_more_title rows for a tab strip, colouring the row at
 * selectedPosition orange and all other rows grey. Views are cached in a MoreTitleTabViewHolder
 * tag, and the selection changes only through setSelectedPosition.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xuemeiplayer.R;
import com.eldelio.model.MoreTitle;

import java.util.List;

public class MoreTitleTabAdapter extends BaseAdapter {
	private List<MoreTitle> titles;
	/**
	 * 100 matches no position in a list of 100 or fewer titles, so no tab is highlighted until a
	 * selection is set.
	 */
	private int selectedPosition = 100;
	/**
	 * Only stores the value; the caller must refresh the list, for example with
	 * notifyDataSetChanged, before the colours change.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	Context context;

	public MoreTitleTabAdapter(Context context, List<MoreTitle> titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {

		return titles.size();
	}

	@Override
	public Object getItem(int arg0) {
		return titles.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	// 得到每个Item的视图
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreTitleTabViewHolder tabItemViewHolder = null;
		if (convertView == null) {
			tabItemViewHolder = new MoreTitleTabViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_more_title, null);
			tabItemViewHolder.title = (TextView) convertView.findViewById(R.id.item_radiament_tab_name1_textView_title);
			convertView.setTag(tabItemViewHolder);
		} else {
			tabItemViewHolder = (MoreTitleTabViewHolder) convertView.getTag();
		}
		if (titles.size() > 0) {
			tabItemViewHolder.title.setText(titles.get(position).getName());
		}
		// The colour is set on every bind, outside the size check, so a recycled row that was
		// highlighted goes back to grey.
		if (selectedPosition == position) {
			tabItemViewHolder.title.setTextColor(context.getResources().getColor(R.color.orange));
		}else {
			tabItemViewHolder.title.setTextColor(context.getResources().getColor(R.color.grey));
		}
		return convertView;
	}
}
