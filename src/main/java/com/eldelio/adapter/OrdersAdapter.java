/*
 * Binds ShowOrders entries to order_list_item rows in a purchase list. Each row takes its cover,
 * title, teacher, time, order number and price from the first product of the order. Its status
 * text comes from the order's status, fact, amount, retrieve and ret_state values. A new row gets
 * its cover sized from the screen width and its text and image views cached in an OrdersHolder
 * tag, while the two layouts to show or hide are looked up from the row again on every bind into
 * shared fields.
 */
package com.eldelio.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.ShowOrders;
import com.eldelio.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends BaseAdapter {


    private List<ShowOrders> orders;
    private DisplayMetrics displayMetrics;
    private Context context;
    /**
     * These point at the layouts of whichever row getView bound last, and are only meaningful
     * during that call.
     */
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;

    /**
     * The caller's list is held by reference, so the adapter shows its current contents each time
     * the list widget asks for rows.
     */
    public OrdersAdapter(Context context, List<ShowOrders> list) {
        orders = new ArrayList<ShowOrders>();
        this.context = context;
        this.orders = list;
        displayMetrics = context.getResources().getDisplayMetrics();

    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrdersHolder orderHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);
            orderHolder = new OrdersHolder();
            orderHolder.statusView = (TextView) convertView.findViewById(R.id.order_status);
            orderHolder.orderNumberView = (TextView) convertView.findViewById(R.id.order_id);
            orderHolder.priceView = (TextView) convertView.findViewById(R.id.order_price);
            orderHolder.timeLabelView = (TextView) convertView.findViewById(R.id.order_time);
            orderHolder.titleView = (TextView) convertView.findViewById(R.id.order_course_title);
            orderHolder.teacherLabelView = (TextView) convertView.findViewById(R.id.order_teacher_label);

            orderHolder.coverView = (ImageView) convertView.findViewById(R.id.order_cover_image_view);
            ViewGroup.LayoutParams coverLayoutParams = orderHolder.coverView.getLayoutParams();
            // On a 1080 px wide screen the cover is 432 px wide and 432 × 180 / 348 = 223 px tall;
            // this runs only for newly inflated rows.
            coverLayoutParams.width = displayMetrics.widthPixels * 2 / 5;
            coverLayoutParams.height = coverLayoutParams.width * 180 / 348;
            orderHolder.coverView.setLayoutParams(coverLayoutParams);
            orderHolder.playTimeView = (TextView) convertView.findViewById(R.id.order_teacher);
            //向ConvertView中添加Tag对象, 以便下次重用ConvertView时可以直接获取对象中的UI控件引用
            convertView.setTag(orderHolder);
        } else {
            orderHolder = (OrdersHolder) convertView.getTag();
        }
        // 每次都从当前行取布局，避免复用时改到别的行
        firstLayout = (LinearLayout) convertView.findViewById(R.id.title_item_top);
        secondLayout = (LinearLayout) convertView.findViewById(R.id.first_jc_layout);

        if (orders.size() > 0) {
            ShowOrders showOrders = orders.get(position);
            // An order with no products shows nothing: its row hides what a recycled view held.
            if (showOrders.getOrder_product().size() > 0) {

                // An op_type of 6 on the first product hides both layouts; any other value shows
                // them, undoing a hide left on a recycled row.
                if (6 == showOrders.getOrder_product().get(0).getOp_type()) {
                    firstLayout.setVisibility(View.GONE);

                    secondLayout.setVisibility(View.GONE);

                } else {
                    firstLayout.setVisibility(View.VISIBLE);

                    secondLayout.setVisibility(View.VISIBLE);
                }

                // Every field below is read from product 0 of the order.
                ImageLoader.getInstance().displayImage(
                        showOrders.getOrder_product().get(0).getInfo().getImage_url(),
                        orderHolder.coverView, MyApplication.getInstance().getDisplayImageOptions());
                orderHolder.teacherLabelView.setText(showOrders.getOrder_product().get(0)
                        .getInfo().getTeacher());
                orderHolder.titleView.setText(showOrders.getOrder_product().get(0).getInfo()
                        .getTitle());
                orderHolder.timeLabelView.setText("购买时间："
                        + DateUtil.parseUTCtoString(showOrders.getOrder_product().get(0)
                        .getCreate_time()));
                // teacherLabelView shows the teacher's name.
                orderHolder.orderNumberView.setText("订单编号："
                        + showOrders.getOrder_product().get(0).getOrder());
                // The price is in hundredths divided as a double, so 4990 shows "购买价格：49.9元".
                double price = showOrders.getOrder_product().get(0).getPrice() / 100.0;
                orderHolder.priceView.setText("购买价格：" + price + "元");
                // Status 0 splits further by refund state; 1 and 2 have fixed texts; any other
                // status matches no case and sets no text.
                switch (showOrders.getStatus()) {
                    case 0:
                        // Checked in order: fact 0 with amount equal to retrieve gives 已退款 even
                        // when ret_state is 1; otherwise ret_state 1 gives 正在退款, 0 gives 可退款 and
                        // any other value 订单成功. For example, fact 5 with ret_state 0 reads 可退款.
                        if (0 == showOrders.getFact()
                                && showOrders.getAmount() == showOrders.getRetrieve()) {
                            orderHolder.statusView.setText("已退款");
                        } else if (1 == showOrders.getRet_state()) {
                            orderHolder.statusView.setText("正在退款");
                        } else if (0 == showOrders.getRet_state()) {
                            orderHolder.statusView.setText("可退款");
                        } else {
                            orderHolder.statusView.setText("订单成功");
                        }
                        break;
                    case 1:
                        orderHolder.statusView.setText("订单失败");
                        break;
                    case 2:
                        orderHolder.statusView.setText("订单待支付");
                        break;
                }
                // playTimeView, found as order_teacher, receives the product info's play_time
                // passed through DateUtil.parseUTCtoString.
                orderHolder.playTimeView.setText(DateUtil.parseUTCtoString(showOrders
                        .getOrder_product().get(0).getInfo().getPlay_time()));

            } else {
                firstLayout.setVisibility(View.GONE);
                secondLayout.setVisibility(View.GONE);
                orderHolder.timeLabelView.setText("");
                orderHolder.priceView.setText("");
            }
        } else {
            // Logged only when getView runs against an empty list; with getCount returning 0 the
            // list widget asks for no rows.
            Log.e("error", "list集合为空—getView");
        }
        return convertView;
    }
}
