/*
 * Shows the points exchange history in a list with pull-to-refresh. onCreate finds the list and
 * refresh layout, binds an adapter to an empty records list and calls loadHistory. That is a GET
 * for request 117, handled by IntergalExchangeHistoryListener and its error listener. A pull does
 * not load directly: onRefresh queues message 39 on IntergalExchangeHistoryHandler with a 2 s
 * delay. loadHistory is package-visible, so it can be called again from outside the class.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.IntergalExchangeHistoryAdapter;
import com.eldelio.model.IntergalProductExchangeHistory;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */
public class IntergalExchangeHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MyListView listView;
    SwipeRefreshLayout refreshLayout;
    List<IntergalProductExchangeHistory> records;
    IntergalExchangeHistoryAdapter adapter;
    Gson gson;
    /**
     * Receives the delayed message 39 queued by onRefresh.
     */
    private Handler handler = new IntergalExchangeHistoryHandler(this);

    private void initAdapter() {
        gson = new Gson();
        records = new ArrayList<IntergalProductExchangeHistory>();
        adapter = new IntergalExchangeHistoryAdapter(this, records);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        this.listView = (MyListView) findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    //加载兑换记录
    final void loadHistory() {
        String url = XmManager.getInstance().getRequestUrl(117);
       XmJsonArrayRequest.request(Request.Method.GET, url, null, 117, new IntergalExchangeHistoryListener(this), new IntergalExchangeHistoryErrorListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_history);
        super.setActionBarTitleText("兑换记录");
        initViews();
        // The adapter is bound before loadHistory sends its request, so records exists when the
        // reply arrives.
        initAdapter();
        loadHistory();
    }

    @Override
    public void onRefresh() {
        // Any queued 39 is dropped first, keeping only one refresh pending. For example, two pulls
        // 1 s apart send a single message 2 s after the second pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000L);
    }
}
