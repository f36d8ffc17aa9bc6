/*
 * Browses documents on three levels: a grid of types, a list of subtypes and a list of documents
 * for a chosen id. loadTypes and loadSubTypes send the same request to the URL for 102 and differ
 * only in what their listener is given, a position or a code. loadDetailsById appends an id and
 * records it in currentId, which onResume uses to reload. Each list field is created in
 * initAdapters and wrapped by its own adapter, and pull-to-refresh schedules message 39 on the
 * handler.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.DatasAdapter;
import com.eldelio.adapter.DatasTypeAdapter;
import com.eldelio.adapter.DatasTypeSelectAdapter;
import com.eldelio.model.DataDetail;
import com.eldelio.model.Datas;
import com.eldelio.model.DatasType;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MorePdfsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    MyListView detailListView;
    MyListView typeListView;
    MyGridView gridView;
    DatasAdapter detailAdapter;
    DatasTypeAdapter subTypeAdapter;
    DatasTypeSelectAdapter typeGridAdapter;
    Gson gson;
    SwipeRefreshLayout refreshLayout;
    List<DatasType> types;
    List<DatasType> subTypes;
    List<Datas> details;
    private String currentId;
    private int sortPosition;
    private List<DataDetail> dataDetails;
    private Handler handler = new PdfsActivityHandler(this);

    /**
     * Recording the id before sending lets onResume repeat the same request; id "5" gives base +
     * "5/".
     */
    void loadDetailsById(String id) {
        setCurrentId(id);
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(106) + id + "/",
                null, 106, new PdfsDatasListener(this), new PdfsDatasErrorListener(this));
    }

    private void loadTypes(int sortPosition) {
        // The position is stored here and also handed to the types listener.
        setSortPosition(sortPosition);
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(102),
                null, 102, new PdfsTypesListener(this, sortPosition),
                new PdfsTypesErrorListener(this));
    }

    void setSortPosition(int position) {
        sortPosition = position;
    }

    /**
     * The code is not part of the URL; only the listener receives it.
     */
    void loadSubTypes(String code) {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(102),
                null, 102, new PdfsSubTypesListener(this, code),
                new PdfsActivityErrorListener(this));
    }

    final void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    private void initViews() {
        gridView = (MyGridView) findViewById(R.id.datas_types_in_more_pdfs);
        detailListView = (MyListView) findViewById(R.id.datas_in_more_pdfs);
        typeListView = (MyListView) findViewById(R.id.data_types_in_more_pdfs);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_pdfs_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initAdapters() {
        gson = new Gson();
        types = new ArrayList<>();
        subTypes = new ArrayList<>();
        details = new ArrayList<>();
        dataDetails = new ArrayList<>();

        // Taps on the grid, the document list and the subtype list go to three different
        // listeners, each given this activity.
        typeGridAdapter = new DatasTypeSelectAdapter(this, types);
        gridView.setAdapter(typeGridAdapter);
        gridView.setOnItemClickListener(new PdfsTypeClickListener(this));

        detailAdapter = new DatasAdapter(this, details);
        detailListView.setAdapter(detailAdapter);
        detailListView.setOnItemClickListener(new PdfsItemClickListener(this));

        subTypeAdapter = new DatasTypeAdapter(this, subTypes);
        typeListView.setAdapter(subTypeAdapter);
        typeListView.setOnItemClickListener(new PdfTwoListOpenListener(this));
    }

    final String getCurrentId() {
        return currentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pdfs2);
        super.setActionBarTitleText("学妹顾问");
        // initViews must run before initAdapters, which sets adapters and click listeners on the
        // views it finds.
        initViews();
        initAdapters();
        // With no such extra in the intent the position defaults to 0.
        loadTypes(getIntent().getIntExtra("come_sort_data_position",0));
    }

    @Override
    public void onRefresh() {
        // Repeated pulls within two seconds collapse into one message 39, due 2000 ms after the
        // last pull.
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the front, reloading documents for the last id passed to
        // loadDetailsById; before the first one there is nothing to reload.
        if (getCurrentId() != null) loadDetailsById(getCurrentId());
        // Re-enabled on every return to the front, so the document list accepts taps again.
        detailListView.setEnabled(true);
        super.onResume();
    }

}
