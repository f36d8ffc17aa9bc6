/*
 * Shows exchangeable products. Each row has a cover, a title and a price in points, coins or both,
 * chosen by the product's pay type. A row is inflated and its IntergalProductViewHolder filled
 * only when no recycled view is offered, and the cover width is set there from screen metrics read
 * in the constructor. Binding then sets the title, loads the image through ImageLoader and sets
 * the visibility and text of the four price views for the pay type.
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
import com.eldelio.model.IntergalProductData;
import com.eldelio.utils.DpPxUtil;

import java.util.List;

public class IntergalProductAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list itself, so later changes to that list reach getCount
     * and getView.
     */
    private List<IntergalProductData> products;
    private DisplayMetrics displayMetrics;
    Context context;

    public IntergalProductAdapter(Context context, List<IntergalProductData> _products) {
        this.context=context;
        this.products = _products;
        displayMetrics = context
                .getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntergalProductViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_intergal_product, null);
            holder = new IntergalProductViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.pointsValue = (TextView) convertView.findViewById(R.id.tv_points);
            holder.pointsLabel = (TextView) convertView.findViewById(R.id.tv_points_label);
            holder.coinsValue = (TextView) convertView.findViewById(R.id.tv_coins);
            holder.coinsLabel = (TextView) convertView.findViewById(R.id.tv_coins_label);
            ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
            // One cover spans the screen width less the pixel value dp2px returns for 50. If that
            // is 150 on a 1080-pixel screen, the width is 930 and the height is 930*180/348 = 481
            // after integer division.
            params.width = (displayMetrics.widthPixels - DpPxUtil.dp2px(50, context));
            params.height = params.width * 180 / 348;
            holder.cover.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (IntergalProductViewHolder) convertView.getTag();
        }
        if(products.size() > 0) {
            holder.title.setText((products.get(position)).getTitle());
            ImageLoader.getInstance().displayImage((products.get(position)).getImage_url(), holder.cover, MyApplication.getInstance().getDisplayImageOptions());
            // Each case sets the visibility of all four price views, because a recycled row may
            // still carry another pay type's state. A pay type outside 0 to 3 matches no case and
            // leaves those views as the recycled row or the layout had them.
            switch (products.get(position).getPay_type()){
                case 0:
                    //积分
                    holder.pointsValue.setVisibility(View.VISIBLE);
                    holder.pointsValue.setText("" + (products.get(position)).getPoints());
                    holder.pointsLabel.setVisibility(View.VISIBLE);
                    holder.pointsLabel.setText("积分");
                    holder.coinsLabel.setVisibility(View.GONE);
                    holder.coinsValue.setVisibility(View.GONE);

                    break;
                case 1:
                    //学妹币
                    holder.pointsValue.setVisibility(View.GONE);
                    holder.pointsLabel.setVisibility(View.GONE);
                    holder.coinsValue.setVisibility(View.VISIBLE);
                    holder.coinsLabel.setVisibility(View.VISIBLE);
                    holder.coinsValue.setText(""+(products.get(position)).getCoins());
                    holder.coinsLabel.setText("学妹币");
                    break;
                // Types 2 and 3 show the same four views and differ only in the points label, 积分/
                // against 积分+. With 100 points and 5 coins the rows read 100积分/5学妹币 and
                // 100积分+5学妹币.
                case 2:
                    //积分/学妹币
                    holder.pointsValue.setVisibility(View.VISIBLE);
                    holder.pointsLabel.setVisibility(View.VISIBLE);
                    holder.coinsLabel.setVisibility(View.VISIBLE);
                    holder.coinsValue.setVisibility(View.VISIBLE);
                    holder.pointsValue.setText(""+ (products.get(position)).getPoints());
                    holder.pointsLabel.setText("积分/");
                    holder.coinsValue.setText("" + (products.get(position)).getCoins());
                    holder.coinsLabel.setText("学妹币");
                    break;
                case 3:
                    //积分+学妹币
                    holder.pointsValue.setVisibility(View.VISIBLE);
                    holder.pointsLabel.setVisibility(View.VISIBLE);
                    holder.coinsLabel.setVisibility(View.VISIBLE);
                    holder.coinsValue.setVisibility(View.VISIBLE);
                    holder.pointsValue.setText("" + (products.get(position)).getPoints());
                    holder.coinsValue.setText(""+ (products.get(position)).getCoins());
                    holder.pointsLabel.setText("积分+");
                    holder.coinsLabel.setText("学妹币");
                    break;
            }
        }
        return convertView;
    }
}
