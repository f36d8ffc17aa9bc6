/*
 * Shows a product exchange history. Each row has the product cover and title, the exchange code,
 * the coins and points paid and whether the code is still unused. getView builds a row and its
 * IntergalExchangeHistoryViewHolder only when no recycled view is given, sizing the cover from
 * screen metrics read once in the constructor. It then rebinds every field and shows or hides the
 * coin, point and plus views, so a recycled row keeps nothing from its former item.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.IntergalProductExchangeHistory;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

public class IntergalExchangeHistoryAdapter extends BaseAdapter {

    private List<IntergalProductExchangeHistory> histories;
    private DisplayMetrics displayMetrics;
    Context context;

    public IntergalExchangeHistoryAdapter(Context context, List<IntergalProductExchangeHistory> _histories) {
        this.context=context;
        this.histories = _histories;
        displayMetrics = context
                .getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntergalExchangeHistoryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exchange_history, null);
            holder = new IntergalExchangeHistoryViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
            // The width is half of the screen width less the pixel value dp2px returns for 30. If
            // that is 90 on a 1080-pixel screen, the width is 495 and the height is 495*180/348 =
            // 256 after integer division.
            params.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(30, context)) / 2;
            params.height = params.width * 180 / 348;
            holder.cover.setLayoutParams(params);

            // Tagging before the remaining lookups works because the tag holds the same holder
            // object that the following lines fill in.
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.pointsValue = (TextView) convertView.findViewById(R.id.tv_points);
            holder.pointsLabel = (TextView) convertView.findViewById(R.id.tv_points_label);
            holder.coinsValue = (TextView) convertView.findViewById(R.id.tv_coins);
            holder.coinsLabel = (TextView) convertView.findViewById(R.id.tv_coins_label);
            holder.plusSign = (TextView) convertView.findViewById(R.id.tv_plus_sign);
            holder.statusText=(TextView)convertView.findViewById(R.id.tv_status);


        } else {
            holder = (IntergalExchangeHistoryViewHolder) convertView.getTag();
        }
        // The list is assumed to hold an entry for every position passed in; the size check only
        // covers the empty case.
        if(histories.size() > 0) {
            holder.title.setText(histories.get(position).getProduct().getTitle());
            ImageLoader.getInstance().displayImage((histories.get(position)).getProduct().getImage_url(), holder.cover, MyApplication.getInstance().getDisplayImageOptions());
            holder.code.setText("兑换码:"+(histories.get(position)).getCode());

            int coins=(histories.get(position)).getCoins();
            int points=(histories.get(position)).getPoints();

            // A zero amount hides both its value and its label, so a points-only exchange shows
            // only the points.
            if(coins!=0){
                holder.coinsValue.setVisibility(View.VISIBLE);
                holder.coinsLabel.setVisibility(View.VISIBLE);
                holder.coinsValue.setText("" + (histories.get(position)).getCoins());
            }else{
                holder.coinsValue.setVisibility(View.GONE);
                holder.coinsLabel.setVisibility(View.GONE);
            }
            if(points!=0){
                holder.pointsValue.setVisibility(View.VISIBLE);
                holder.pointsLabel.setVisibility(View.VISIBLE);
                holder.pointsValue.setText(""+(histories.get(position)).getPoints() );
            }else{
                holder.pointsValue.setVisibility(View.GONE);
                holder.pointsLabel.setVisibility(View.GONE);
            }
            // The plus sign appears only when both amounts are nonzero. With 5 coins and 100
            // points both amounts show joined by "+", while 0 coins and 100 points show the points
            // alone.
            if(coins!=0&&points!=0){
                holder.plusSign.setVisibility(View.VISIBLE);
                holder.plusSign.setText("+");
            }else{
                holder.plusSign.setVisibility(View.GONE);
            }
            // When isValid is true the code shows as unused (未使用); otherwise it shows as used
            // (已使用).
            if(histories.get(position).isValid()){
                holder.statusText.setText("未使用");
            }else{
                holder.statusText.setText("已使用");
            }
        }
        return convertView;
    }
}
