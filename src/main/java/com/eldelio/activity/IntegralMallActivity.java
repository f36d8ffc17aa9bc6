/*
 * Points mall screen that shows the user's balance, a grid of product categories and a list of
 * products. onCreate wires the views, the three header buttons and both adapters, then fires two
 * GET requests: the balance (request 10, by user id) and the category list (request 113, position
 * 0). The lists, adapters, gson and views the replies feed are package-visible fields.
 * loadProducts fetches one category's products by type id. A pull-to-refresh posts message 39 to
 * the handler after 2 s. refreshData reloads the balance and the category last recorded by
 * selectType.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.IntergalProductAdapter;
import com.eldelio.adapter.IntergalProductTypeAdapter;
import com.eldelio.model.IntergalProductData;
import com.eldelio.model.IntergalProductType;
import com.eldelio.model.User;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    TextView coinsText; //学妹币
    TextView pointsText; //积分
    private Button detailButton; //收支明细
    private Button historyButton; //兑换记录
    private Button ruleButton; //规则
    MyGridView productGrid;
    private MyListView productList;
    SwipeRefreshLayout refreshLayout;
    List<IntergalProductData> products;
    Gson gson;
    List<IntergalProductType> productTypes;
    IntergalProductTypeAdapter typeAdapter;
    IntergalProductAdapter productListAdapter;
    /**
     * Receives the delayed refresh message 39 that onRefresh queues.
     */
    private Handler handler = new IntegralMallHandler(this);
    /**
     * Balance stored through setRich and read back through getRich.
     */
    private int points;
    /**
     * Category position recorded by selectType. It starts at 0, the same position onCreate loads
     * first.
     */
    private int selectedType;

    final void loadProducts(String typeId) {
        // The type id is appended as a path segment, e.g. type id "2" gives the request 113 URL +
        // "2/".
        String url = XmManager.getInstance().getRequestUrl(113) + typeId + "/";
        // The reply goes to IntegralProductListener. Request id 113 is shared with
        // loadProductTypes; only the URL suffix tells the two apart.
        XmJsonArrayRequest.request(Request.Method.GET, url, null, 113, new IntegralProductListener(this), new IntegralProductErrorListener(this));
    }

    /**
     * Uses the same request 113 URL with no type suffix. The position is passed on to the
     * listener.
     */
    final void loadProductTypes(int position) {
        String url = XmManager.getInstance().getRequestUrl(113);
        XmJsonArrayRequest.request(Request.Method.GET, url, null, 113, new ProductTypeListener(this, position), new IntegralTypeErrorListener(this));
    }

    private void initViews() {
        coinsText = (TextView) findViewById(R.id.points);
        pointsText = (TextView) findViewById(R.id.points_label);
        detailButton = (Button) findViewById(R.id.exchange_detail);
        historyButton = (Button) findViewById(R.id.exchange_history);
        ruleButton = (Button) findViewById(R.id.exchang_rule);
        productGrid = (MyGridView) findViewById(R.id.product_grid);
        productList = (MyListView) findViewById(R.id.product_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mall_refresh_container);
        refreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors.
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();
        productTypes = new ArrayList<>();
        // Both lists start empty and are handed to their adapters here, before any request is
        // sent.
        products = new ArrayList<IntergalProductData>();
        typeAdapter = new IntergalProductTypeAdapter(this, productTypes);
        productGrid.setAdapter(typeAdapter);
        // Taps on a category tile go to ProductTypeClickListener, and taps on a product row go to
        // ProductClickListener.
        productGrid.setOnItemClickListener(new ProductTypeClickListener(this));
        productListAdapter = new IntergalProductAdapter(this, products);
        productList.setAdapter(productListAdapter);
        productList.setOnItemClickListener(new ProductClickListener(this));
    }

    /**
     * 只有头部的item的3个按钮注册了事件
     */
    private void bindListeners() {
        detailButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
    }

    //打开兑换记录界面
    private void openHistory() {
        startActivity(new Intent(this, IntergalExchangeHistoryActivity.class));
    }

    //打开兑换明细
    private void openDetail() {
        startActivity(new Intent(this, IntergalExchangeDetailActivity.class));
    }

    //加载用户的积分
    final void loadUserPoints() {
        User user = MyApplication.getInstance().getCurrentUser();
        // The user id becomes a path segment; for example, id "42" gives the request 10 URL
        // followed by "42/".
        String url = XmManager.getInstance().getRequestUrl(10) + user.getId() + "/";
        XmJsonObjectRequest.request(Request.Method.GET, url, null, 10, new IntegralBalanceListener(this), new IntegralMallErrorListener(this));

    }

    private void openRules() {
        Intent intent = new Intent(this, WebViewSearchActivity.class);
        intent.putExtra("typefrom", "积分规则");
        // Passes a label under "typefrom" and the points rules page under "url" to the web view
        // screen.
        intent.putExtra("url", "http://www.study-app.example/web/points/rules/");
        startActivity(intent);
    }

    /**
     * 设置用户目前拥有几个积分
     */
    public void setRich(int points) {
        this.points = points;
    }

    /**
     * 获取用户目前拥有的积分
     */
    public int getRich() {
        return this.points;
    }

    //记住选中的分类，刷新时重新加载它
    final void selectType(int position) {
        selectedType = position;
    }

    final void refreshData() {
        loadUserPoints();
        // Reloads the last selected category instead of resetting to the first one.
        loadProductTypes(selectedType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_history: //兑换记录
                openHistory();
                break;
            case R.id.exchange_detail:
                openDetail();
                break;
            case R.id.exchang_rule:
                openRules();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
        super.setActionBarTitleText("积分商城");
        initViews();
        bindListeners();
        // initAdapters runs before the two loads, so the lists and adapters exist when the replies
        // arrive.
        initAdapters();
        loadUserPoints();
        loadProductTypes(0);
    }
    @Override
    public void onRefresh() {
        // Pending 39 messages are removed first, so repeated pulls within 2 s leave just one
        // queued message, timed from the last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }
}
