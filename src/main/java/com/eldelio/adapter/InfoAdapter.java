/*
 * Shows Info items as item_info rows of title, message and data text. The three TextViews are
 * looked up once per inflated row and kept in an InfoViewHolder tag for recycling. The list passed
 * to the constructor is read directly, so its size and contents drive getCount and each bind.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xuemeiplayer.R;
import com.eldelio.model.Info;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
	private List<Info> infos;
    private Context context;
	public InfoAdapter(Context context,List<Info> infos) {
		this.infos = infos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int id) {
		// Returns its argument, which the list passes as the position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder infoViewHolder = null;
		if (convertView == null) {
			infoViewHolder = new InfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_info, null);
			infoViewHolder.title = (TextView) convertView.findViewById(R.id.item_info_textView_title);
			infoViewHolder.message = (TextView) convertView.findViewById(R.id.item_info_textView_message);
			infoViewHolder.data = (TextView) convertView.findViewById(R.id.item_info_textView_data);
			convertView.setTag(infoViewHolder);
		} else {
			infoViewHolder = (InfoViewHolder) convertView.getTag();
		}
		// All three texts are set on every bind, so a recycled row never keeps an earlier item's
		// values.
		if (infos.size() > 0) {
			Info info = infos.get(position);
			infoViewHolder.title.setText(info.getTitle());
			infoViewHolder.message.setText(info.getMessage());
			infoViewHolder.data.setText(info.getData());
		}
		return convertView;
	}

}
