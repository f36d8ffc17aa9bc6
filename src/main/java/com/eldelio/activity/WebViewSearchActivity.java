/*
 * Shows a search result page from the url extra in a WebView. For the community and toker kinds
 * named by typefrom, it sets up share content and a share menu item. typefrom is read in onCreate
 * before loadContent, since it is the action bar title and the value both branches compare
 * against. The share text falls back to the title when the item's text is empty. The toker target
 * is its path appended to the site root, while the community path is used as given. Each stop
 * blanks the page and finishes the activity.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldelio.R;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.HomeToker;
import com.eldelio.view.Share;

public class WebViewSearchActivity extends BaseActivity {

	private WebView webView;
	
	private String url,typeFrom;
	private HomeCommunity community;
	private HomeToker toker;
	
	private Share shareHelper;
	
	/**
	 * Set by loadContent and returned from onCreateOptionsMenu, so the share item appears only for
	 * the two known kinds.
	 */
	private boolean showMenu;
	
	
	/**
	 * 加载页面
	 */
	private void loadUrl(String newUrl) {
		// Settings are applied before loadUrl, so the first load already runs with JavaScript on.
		webView.getSettings().setJavaScriptEnabled(true);
		//设置支持本地缓存
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.loadUrl(newUrl);
		
		webView.setWebViewClient(new WebViewClient());
	}
	
	
	/**
	 * 设置不同的分享类型和内容
	 */
	private void setupShare(String title,String imgUrl,String content,String targetUrl){
		shareHelper = new Share(this, this);
		shareHelper.setShareContent(imgUrl, targetUrl, title, content);
	}
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
	}
	
	private void loadContent() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		// With no url the view stays empty, but sharing is still prepared for the matching kind.
		if (!TextUtils.isEmpty(url)) {
			loadUrl(url);
		}
		showMenu = false;
		//根据不同的页面类型加载页面数据
		if (typeFrom.equals("学妹社区")) {
			community = (HomeCommunity) intent.getSerializableExtra("xuemeishequ");
			String shareContent = community.getContent().equals("")?community.getTitle() : community.getContent();
			
			setupShare(community.getTitle(), community.getImage_url(), shareContent, community.getPath());
			showMenu = true;
			
		}else if (typeFrom.equals("拓客工具")) {
			toker = (HomeToker) intent.getSerializableExtra("xuemeituoke");
			String shareContent = "".equals(toker.getMisc_desc()) ? toker.getTitle():toker.getMisc_desc();
			String targetUrl = "http://www.studyapp.example"+toker.getPath();
			setupShare(toker.getTitle(), toker.getImage_url(), shareContent, targetUrl);
			showMenu = true;
		}
		
		
		// Long presses on the page are handed to NoLongClickSearchListener with this activity.
		webView.setOnLongClickListener(new NoLongClickSearchListener(this));
	}
	
	
	private void releaseAndFinish() {
		// The blank page replaces the loaded one before the activity finishes.
		webView.loadUrl("about:blank");
		this.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		shareHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_search);
		typeFrom = getIntent().getStringExtra("typefrom");
		super.setActionBarTitleText(typeFrom);
		initWebView();
		loadContent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		// False hides the share item that was just inflated.
		return showMenu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.share) {
			//根据不同的分享类型进入分享
			if (typeFrom.equals("学妹社区")) {
				// Each kind shares by its own id, and both use the "shequ" kind.
				shareHelper.shareStart(community.getId(),"shequ");
				
			}else if (typeFrom.equals("拓客工具")) {
				shareHelper.shareStart(toker.getId(),"shequ");
			}
		}
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	protected void onStop() {
		// Every stop ends this screen, so coming back to it needs a new start.
		releaseAndFinish();
		super.onStop();
	}
	

}
