package com.eldelio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.eldelio.R;
import com.eldelio.adapter.InfoAdapter;
import com.eldelio.database.dao.InfoDao;
import com.eldelio.model.Info;
import com.eldelio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class JupshInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	private MyListView listView;
	private InfoAdapter adapter;
	private InfoDao dbHelper;
	List<Info> infoList;
	SwipeRefreshLayout refreshLayout;
	Intent intent;
	int modeNone = 0;
	int modeFirst = 1;
	int modeSecond = 2;
	int modeThird = 3;
	int modeFourth = 4;
	
	private Handler refreshHandler = new JupshInfoListHandler(this);
	
	private void initViews() {
		listView = (MyListView) findViewById(R.id.infoListviewNone);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_type_none);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
	}
	
	final void loadInfoList() {
		dbHelper = new InfoDao(this, "myInfoOne.db", 1);
		infoList = new ArrayList<Info>();
		
		infoList = dbHelper.queryInfos();
		adapter = new InfoAdapter(this, infoList);
		listView.setAdapter(adapter);		
		listView.setOnItemClickListener(new JupshInfoItemClickListener(this));
	}
	
	final void clearAndReload() {
		dbHelper.deleteAll();
		refreshHandler.sendEmptyMessageDelayed(39, 2000);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_list);
		super.setActionBarTitleText("消息中心");
		
		initViews();
		loadInfoList();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
		getMenuInflater().inflate(R.menu.seven_menu, paramMenu);
		return super.onCreateOptionsMenu(paramMenu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService("input_method");
				if (localInputMethodManager != null)
					localInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				finish();
			break;
			case R.id.action_clear_history:
				AlertDialog.Builder dialog=new AlertDialog.Builder(this);
				dialog.setTitle("提示");
				dialog.setMessage("确定删除所有消息吗？");
				dialog.setPositiveButton("确定", new JupshInfoRetryClickListener(this));
				dialog.setNegativeButton("取消", new JupshInfoDismissClickListener(this));
				dialog.create().show();
				break;
		}
		return true;
	}

	@Override
	public void onRefresh() {
		refreshHandler.removeMessages(39);
		refreshHandler.sendEmptyMessageDelayed(39, 2000);
	}
}
