/*
 * Lists locally stored messages in a pull-to-refresh list. loadInfoList opens InfoDao on
 * "myInfoOne.db" at version 1, reads every record into infoList and binds them through
 * InfoAdapter, and JupshInfoItemClickListener handles taps. A swipe refresh and clearAndReload
 * both post message 39 to JupshInfoListHandler after two seconds; clearAndReload first deletes all
 * stored records. The clear-history menu item opens a confirmation dialog whose buttons go to
 * JupshInfoClearClickListener and JupshInfoDismissClickListener.
 */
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

import java.util.List;

public class JupshInfoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	private MyListView listView;
	private InfoAdapter adapter;
	private InfoDao infoDao;
	List<Info> infoList;
	SwipeRefreshLayout refreshLayout;
	Intent intent;
	int typeUrl = 0;
	int typePlay = 1;
	int typeMessage = 2;
	int typeIgnored = 3;
	int typeVideo = 4;
	
	/**
	 * Shared by onRefresh and clearAndReload. Both schedule message code 39 on it.
	 */
	private Handler refreshHandler = new JupshInfoListHandler(this);
	
	private void initViews() {
		listView = (MyListView) findViewById(R.id.infoListviewNone);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_type_none);
		refreshLayout.setOnRefreshListener(this);
		// The refresh spinner cycles through these four colors.
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
	}
	
	final void loadInfoList() {
		// Each call builds a new DAO and a new adapter, replacing the old ones. clearAndReload
		// dereferences infoDao, so it depends on this having run in onCreate.
		infoDao = new InfoDao(this, "myInfoOne.db", 1);
		
		infoList = infoDao.queryInfos();
		adapter = new InfoAdapter(this, infoList);
		listView.setAdapter(adapter);		
		listView.setOnItemClickListener(new JupshInfoItemClickListener(this));
	}
	
	final void clearAndReload() {
		infoDao.deleteAll();
		// The reload is not immediate: the handler gets code 39 only after 2000 ms.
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
				// Hides any open soft keyboard before finishing, so it does not linger over the
				// previous screen.
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (inputMethodManager != null)
					inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				finish();
			break;
			case R.id.action_clear_history:
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定删除所有消息吗？");
				builder.setPositiveButton("确定", new JupshInfoClearClickListener(this));
				builder.setNegativeButton("取消", new JupshInfoDismissClickListener(this));
				builder.create().show();
				break;
		}
		// Returns true for every item, including unmatched ones, so the superclass handler is
		// never consulted.
		return true;
	}

	@Override
	public void onRefresh() {
		// Pending code-39 messages are removed first, so several swipes within two seconds
		// collapse into one delivery, timed from the last swipe.
		refreshHandler.removeMessages(39);
		refreshHandler.sendEmptyMessageDelayed(39, 2000);
	}
}
