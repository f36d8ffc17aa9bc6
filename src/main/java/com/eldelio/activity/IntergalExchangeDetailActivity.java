/*
 * Lists points income and spending records. onCreate sets the title and finds the list view, binds
 * an adapter over an empty records list, then sends a GET for request 118.
 * IntergalExchangeDetailListener and its error listener handle the reply. records, adapter and
 * gson are package-visible fields.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.IntergalExchangeDetailAdapter;
import com.eldelio.model.IntergalProductExchangeDetail;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class IntergalExchangeDetailActivity extends BaseActivity {
    private ListView listView;
    List<IntergalProductExchangeDetail> records;
    IntergalExchangeDetailAdapter adapter;
    Gson gson;

    private void initViews() {
        this.listView = (ListView) findViewById(R.id.detail_list);
    }

    private void initAdapter() {
        gson = new Gson();
        records = new ArrayList<IntergalProductExchangeDetail>();
        adapter = new IntergalExchangeDetailAdapter(this, records);
        listView.setAdapter(adapter);
    }

    private void loadRecords() {
        String url = XmManager.getInstance().getRequestUrl(118);
        // No user id or other parameter is added; the request 118 URL is used as it is.
        XmJsonArrayRequest.request(Request.Method.GET, url, null, 118, new IntergalExchangeDetailListener(this), new IntergalExchangeDetailErrorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        super.setActionBarTitleText("收支明细");
        initViews();
        // initAdapter must come before loadRecords so that records and the adapter exist before a
        // reply comes back.
        initAdapter();
        loadRecords();
    }
}
