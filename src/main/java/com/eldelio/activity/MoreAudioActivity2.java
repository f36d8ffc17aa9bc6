package com.eldelio.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.eldelio.R;
import com.eldelio.adapter.HomeAudioTypedAdapter;
import com.eldelio.adapter.MoreTitleAdapter;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged audio list. The category grid is a list header, and scrolling to the list's end loads the
 * next page.
 */
public class MoreAudioActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	List<MoreTitle> titles;
	List<HomeAudio> audioList;

	Gson gson;

	HomeAudioTypedAdapter audioAdapter;
	
	RefreshListView pullListView;
	
	MoreTitleAdapter titleAdapter;
	
	SwipeRefreshLayout refreshLayout;

	//标题gridview所在的列表头
	private View headerView;
	
	/**
	 * Used as the limit, and the page listeners step loadedCount by it.
	 */
	int pageSize = 10;
	
	private String sortCode;

	//音频集合起始偏移量
	int loadedCount;
	
	// 39 reloads, 44 shows the delivered list, 46 ends the load-more state
	Handler handler = new MoreAudio2Handler(this);
	
	/**
	 * All three branches of loadAudios build the same request; they differ only in the listener
	 * that parses it. Any change to the request must go into each branch.
	 */
	boolean loading;
	
	/**
	 * Holds the "count" field of the latest response. Load-more stops once audioList holds that
	 * many.
	 */
	int totalCount;
	
	boolean noMore;

	int remainingCount;
	
	/**
	 * Resets loadedCount and then loads the category at position.
	 */
	private void loadTitles(final int position) {
		
		loadedCount = 0;
		XmJsonArrayRequest.request(
				Request.Method.GET,
				XmManager.getInstance().getRequestUrl(104),
				null, 104, new MoreAudioTitlesListener(this, position), new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "标题列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				});
	}

	/**
	 * The first page replaces audioList; later pages append to it. A caller switching category must
	 * reset loadedCount and the flags first.
	 */
	final void loadAudios(final String sortId) {
		setSortCode(sortId);
		if (loading) {
			XmJsonObjectRequest.request( Request.Method.GET, XmManager.
					getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
					+ "&offset=" + loadedCount, null, "105" + sortId + "/", 
					new MoreAudioFirstPageListener(this), new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			if (noMore) {
				XmJsonObjectRequest.request( Request.Method.GET, XmManager.
						getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
						+ "&offset=" + loadedCount, null, "105" + sortId + "/", 
						new MoreAudioNextPageListener(this), new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
						// ends the load-more state, so the next scroll tries again
						handler.sendEmptyMessage(46);
					}
				});
			} else {
				XmJsonObjectRequest.request( Request.Method.GET, XmManager.
						getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
						+ "&offset=" + loadedCount, null, "105" + sortId + "/", 
						new AudioPageResponseListener(this), new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
						// ends the load-more state, so the next scroll tries again
						handler.sendEmptyMessage(46);
					}
				});
			}
		}
		
	}

	private void initViews() {
		pullListView = (RefreshListView) findViewById(R.id.audio_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_swipe_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		
	}

	private void initAdapters() {

		gson = new Gson();
		titles = new ArrayList<MoreTitle>();
		audioList = new ArrayList<HomeAudio>();
		audioAdapter = new HomeAudioTypedAdapter(this, audioList);
		pullListView.setAdapter(audioAdapter);
		loadedCount = 0;
		loading = true;
		noMore = true;
		// Positions count the header row, so audio i is at position i + 1.
		pullListView.setOnItemClickListener(new MoreAudioItemClickListener(this));
		
		headerView = View.inflate(this, R.layout.theme_header_item, null);
		MyGridView gridView = (MyGridView) headerView.findViewById(R.id.title_grid);
		titleAdapter = new MoreTitleAdapter(this, titles);
		gridView.setNumColumns(3);
		gridView.setAdapter(titleAdapter);
		gridView.setOnItemClickListener(new MoreAudioTabClickListener(this));
		
		pullListView.setOnRefreshListener(new MoreAudioLoadMoreListener(this));
		pullListView.addHeaderView(headerView);
		
	}

	/**
	 * A tab tap starts that category again from its first page.
	 */
	final void switchTab(int position) {
		loadedCount = 0;
		loading = true;
		noMore = true;
		titleAdapter.notifyDataSetChanged();
		loadAudios(titles.get(position).getId());
	}
	
	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	
	public String getSortCode() {
		return sortCode;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.module_2_more_audio);
		super.setActionBarTitleText("学妹音频");
		
		int position = getIntent().getIntExtra("come_sort_audio_position", 0);
		
		initViews();
		initAdapters();

		loadTitles(position);

	}

	@Override
	public void onRefresh() {
		handler.removeMessages(39);
		handler.sendEmptyMessageDelayed(39, 2000);
	}
}
