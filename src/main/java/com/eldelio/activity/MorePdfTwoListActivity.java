/*
 * Lists the documents of one document type passed in the intent extra "data", fetched from the URL
 * for 106 with the type's id appended. initData binds the list to its adapter and sends the first
 * request, and onResume sends it again on every return to the front. Pull-to-refresh only
 * schedules message 39 on the handler after two seconds.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.DatasAdapter;
import com.eldelio.model.Datas;
import com.eldelio.model.DatasType;
import com.eldelio.model.User;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

public class MorePdfTwoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    ListView listView;
    List<Datas> datas;
    DatasAdapter adapter;
    Gson gson;
    SwipeRefreshLayout refreshLayout;
    private User user;
    private DatasType datasType;
    private Handler handler = new MorePdfHandler(this);

    private void loadDatas(String id) {
        // An id "7" gives base + "7/"; the result is handled by PdfTwoListListener.
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(106) + id + "/",
                null, 106, new PdfTwoListListener(this), new PdfTwoListErrorListener(this));
    }

    final void initData() {
        gson = new Gson();
        super.setActionBarTitleText("学妹顾问");
        // The intent must carry a DatasType under "data"; otherwise datasType is null and getId
        // throws NullPointerException at the loadDatas call below.
        datasType = (DatasType) getIntent().getSerializableExtra("data");
        user = ((MyApplication)getApplication()).getCurrentUser();
        datas = new ArrayList<>();
        adapter = new DatasAdapter(this, datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MorePdfItemClickListener(this));
        loadDatas(datasType.getId());
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.more_pdf_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pdf_two_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pdf2);
        // initViews must run first because initData sets the adapter and click listener on
        // listView.
        initViews();
        initData();
    }

    @Override
    public void onRefresh() {
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }

    @Override
    protected void onResume() {
        // Because onResume also follows onCreate, the first showing sends this request in addition
        // to the one from initData.
        datasType = (DatasType) getIntent().getSerializableExtra("data");
        loadDatas(datasType.getId());
        // Re-enabled each time the screen returns, so the list accepts taps again.
        listView.setEnabled(true);
        super.onResume();
    }
}
