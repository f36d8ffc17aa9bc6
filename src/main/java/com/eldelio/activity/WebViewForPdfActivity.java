/*
 * Shows the web page given by the url extra in a WebView. For two page kinds named by the typefrom
 * extra, it also builds share content and shows a share menu item. onCreate reads typefrom first,
 * because it becomes the action bar title and both loadContent and the share handler branch on it.
 * For a community item the share text is its content, or its title when the content is empty, and
 * its path is the target. The toker kind uses its misc description the same way and prefixes its
 * path with the site root. Stopping blanks the page and finishes the activity.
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

public class WebViewForPdfActivity extends BaseActivity {

	private WebView webView;
	
	private String url,typeFrom;
	private HomeCommunity community;
	private HomeToker toker;
	
	private Share shareHelper;
	
	/**
	 * False unless loadContent matches one of the two kinds. onCreateOptionsMenu returns it, so
	 * the share item is displayed only then.
	 */
	private boolean showMenu;
	
	
	/**
	 * 加载页面
	 */
	private void loadUrl(String newUrl) {
		// JavaScript and the app cache are switched on, with the default cache mode, before the
		// load starts.
		webView.getSettings().setJavaScriptEnabled(true);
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
		webView.setHorizontalScrollBarEnabled(false);//禁用水平滚动条
		webView.setVerticalScrollBarEnabled(false);
	}
	
	private void loadContent() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		// An empty or absent url loads nothing, but the share setup below still runs.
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
			//设置分享内容
			String shareContent = "".equals(toker.getMisc_desc()) ? toker.getTitle():toker.getMisc_desc();
			String targetUrl = "http://www.studyapp.example"+toker.getPath();
			setupShare(toker.getTitle(), toker.getImage_url(), shareContent, targetUrl);
			showMenu = true;
		}
		
		
		webView.setOnLongClickListener(new NoLongClickPdfListener(this));
	}
	
	
	private void releaseAndFinish() {
		// Loading about:blank before finish replaces the page, so whatever the page was running
		// stops with it.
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
		setContentView(R.layout.activity_webview_for_pdf);
		typeFrom = getIntent().getStringExtra("typefrom");
		super.setActionBarTitleText(typeFrom);
		initWebView();
		loadContent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		// Returning false keeps the inflated share item from being displayed.
		return showMenu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.share) {
			//根据不同的分享类型进入分享
			if (typeFrom.equals("学妹社区")) {
				// Both kinds start the share with their own id and the "shequ" kind.
				shareHelper.shareStart(community.getId(),"shequ");
				
			}else if (typeFrom.equals("拓客工具")) {
				shareHelper.shareStart(toker.getId(),"shequ");
			}
		}
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	protected void onStop() {
		// Runs on every stop, including a move to the background, so this screen never resumes and
		// has to be started again.
		releaseAndFinish();
		super.onStop();
	}
	

}
