/*
 * Shows the installed version name and, when the check-update item is tapped, queues an XML
 * request for the update descriptor on the application's shared Volley queue. Handling the reply
 * and any failure is left to VersionXmlListener and AboutActivityErrorListener, which both receive
 * this activity.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.update.AppUpdater;
import com.eldelio.utils.XMLRequest;

/**
 * 关于：显示当前版本，点击检查更新
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read once per instance. A JVM system property of this name replaces the built-in address.
	 */
	private String updateUrl = System.getProperty("xuemei.update", "http://www.updates.example/apk/update/version.xml");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setActionBarTitleText("关于");
		((TextView) findViewById(R.id.about_version)).setText("当前版本：" + AppUpdater.getVersionName(this));
		findViewById(R.id.item_check_update).setOnClickListener(this);
	}

	private void checkUpdate() {
		RequestQueue queue = MyApplication.getInstance().getRequestQueue();
		XMLRequest request = new XMLRequest(updateUrl, new VersionXmlListener(this), new AboutActivityErrorListener(this));
		queue.add(request);
	}

	@Override
	public void onClick(View view) {
		checkUpdate();
	}
}
