/*
 * Lists orders with pull-to-refresh. initViews creates the order list and the refresh layout.
 * initAdapter wraps that same list in the adapter and sends the first GET through loadOrders. A
 * pull posts message 39 to a handler built with this activity. initViews must run before
 * initAdapter, because the adapter wraps the list created there.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.OrdersAdapter;
import com.eldelio.model.ShowOrders;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

public class ShowOrdersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

  private ListView listView;
  List<ShowOrders> orders;
  OrdersAdapter ordersAdapter;
  Gson gson;
  SwipeRefreshLayout refreshLayout;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_orders);
    setActionBarTitleText("订单展示");
    initViews();
    initAdapter();
  }

  private void initViews() {
    listView = (ListView) findViewById(R.id.show_orders_list);
    gson=new Gson();
    orders=new ArrayList<ShowOrders>();
    refreshLayout= (SwipeRefreshLayout) findViewById(R.id.show_orders_refresh_layout);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
        android.R.color.holo_orange_light, android.R.color.holo_red_light);
  }

  private Handler handler=new ShowOrdersRefreshHandler(this);

  @Override
  public void onRefresh() {
    // Unlike SearchActivity, pending messages are not removed first, so each pull queues its own
    // message 500 ms later.
    handler.sendEmptyMessageDelayed(39,500);
  }

  private void initAdapter() {
    ordersAdapter = new OrdersAdapter(this, orders);
    listView.setAdapter(ordersAdapter);
    loadOrders();
    listView.setOnItemClickListener(new ShowOrdersItemClickListener(this));
  }

  /**
   * The number 51 is passed both to getRequestUrl and to the request call. No parameters are sent,
   * and the response goes to the listeners built with this activity.
   */
  final void loadOrders(){
    String url=XmManager.getInstance().getRequestUrl(51);
    XmJsonArrayRequest.request(Request.Method.GET,url,null,51,
        new ShowOrdersResponseListener(this),new ShowOrdersErrorListener(this));
  }}
