package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged audio list. The category grid is a list header, and the list's own refresh loads the next
 * page.
 */
public class MoreAudioActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	List<MoreTitle> titles;
	List<HomeAudio> audios;

	Gson gson;

	HomeAudioTypedAdapter audioListAdapter;
	
	RefreshListView audioList;
	
	MoreTitleAdapter titleAdapter;
	
	SwipeRefreshLayout refreshLayout;

	//标题gridview所在的列表头
	private View headerView;
	
	/**
	 * Used as the limit and compared with loadCount. The offset step in onRefresh is the literal
	 * 10, so both must change together.
	 */
	int pageSize = 10;
	
	private String sortId;

	//音频集合起始偏移量
	int offset;
	
	Handler refreshHandler = new Handler(Looper.getMainLooper()){
		
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 39:
				refreshLayout.setRefreshing(false);
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * All three branches of loadAudios build the same request and parse it the same way. Any
	 * change must go into each branch.
	 */
	boolean useFirstFlag;
	
	/**
	 * Holds the "count" field of the latest response. onRefresh compares it with pageSize to
	 * decide whether another page exists.
	 */
	int loadCount;
	
	boolean useSecondFlag;
	
	/**
	 * Resets offset and then loads the first category. An empty titles response throws at
	 * titles.get(0).
	 */
	private void loadTitles(final int position) {
		
		offset = 0;
		XmJsonArrayRequest.request(
				Request.Method.GET,
				XmManager.getInstance().getRequestUrl(104),
				null, 104, new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						try {
							titles.clear();
							for (int i = 0; i < response.length(); ++i) {
								JSONObject title = response.getJSONObject(i);
								titles.add(gson.fromJson(title.toString(),
										MoreTitle.class));
							}
	
							titleAdapter.notifyDataSetChanged();

							useFirstFlag = true;
							useSecondFlag = true;
							
							loadAudios(titles.get(0).getId());
						} catch (JSONException ex) {
							ex.printStackTrace();
							Toast.makeText(MoreAudioActivity2.this, 
									"标题列表丢失，请重试", Toast.LENGTH_SHORT).show();
							finish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "标题列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				});
	}

	/**
	 * Appends to audios without clearing. A caller switching category must clear audios and reset
	 * offset first.
	 */
	final void loadAudios(final String sortId) {
		setSortId(sortId);
		if (useFirstFlag) {
			XmJsonObjectRequest.request( Request.Method.GET, XmManager.
					getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
					+ "&offset=" + offset, null, "105" + sortId + "/", 
					new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						loadCount = response.getInt("count");
						JSONArray array = response.getJSONArray("results");
						
						for (int i = 0; i < array.length(); ++i) {
							JSONObject gsonAudio = array.getJSONObject(i);
							HomeAudio audio = gson.fromJson(gsonAudio.toString(),HomeAudio.class);
							audios.add(audio);
						}
						audioListAdapter.notifyDataSetChanged();
					} catch (JSONException ex) {
						ex.printStackTrace();
						Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			if (useSecondFlag) {
				XmJsonObjectRequest.request( Request.Method.GET, XmManager.
						getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
						+ "&offset=" + offset, null, "105" + sortId + "/", 
						new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							loadCount = response.getInt("count");
							JSONArray array = response.getJSONArray("results");
							
							for (int i = 0; i < array.length(); ++i) {
								JSONObject gsonAudio = array.getJSONObject(i);
								HomeAudio audio = gson.fromJson(gsonAudio.toString(),HomeAudio.class);
								audios.add(audio);
							}
							audioListAdapter.notifyDataSetChanged();
						} catch (JSONException ex) {
							ex.printStackTrace();
							Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				XmJsonObjectRequest.request( Request.Method.GET, XmManager.
						getInstance().getRequestUrl(105) + sortId + "/?limit=" + pageSize 
						+ "&offset=" + offset, null, "105" + sortId + "/", 
						new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							loadCount = response.getInt("count");
							JSONArray array = response.getJSONArray("results");
							
							for (int i = 0; i < array.length(); ++i) {
								JSONObject gsonAudio = array.getJSONObject(i);
								HomeAudio audio = gson.fromJson(gsonAudio.toString(),HomeAudio.class);
								audios.add(audio);
							}
							audioListAdapter.notifyDataSetChanged();
						} catch (JSONException ex) {
							ex.printStackTrace();
							Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity2.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		
	}

	private void initViews() {
		audioList = (RefreshListView) findViewById(R.id.audio_list);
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
		audios = new ArrayList<HomeAudio>();
		audioListAdapter = new HomeAudioTypedAdapter(this, audios);
		audioList.setAdapter(audioListAdapter);
		offset = 0;
		useFirstFlag = true;
		useSecondFlag = true;
		audioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions count the header row, so audio i is at position i + 1.
				Log.i("show", "position" + position);
			}
		});
		
		headerView = View.inflate(this, R.layout.theme_header_item, null);
		MyGridView gridView = (MyGridView) headerView.findViewById(R.id.title_grid);
		titleAdapter = new MoreTitleAdapter(this, titles);
		gridView.setNumColumns(3);
		gridView.setAdapter(titleAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// Reset before loading a new category so its pages do not mix with the old ones.
				offset = 0;
				audios.clear();
				loadAudios(titles.get(position).getId());
			}
			
		});
		
		audioList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				
				//如果加载的数量等于pageSize则要继续加载，否则为最后一页
				if (loadCount == pageSize) {
					// Moves one page forward: 0, then 10, then 20.
					offset += 10;
					loadAudios(getSortId());
				}
				audioList.RefreshListener(true);
			}
		});
		audioList.addHeaderView(headerView);
		
	}
	
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
	
	public String getSortId() {
		return sortId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.module_2_more_audio);
		super.setActionBarTitleText("学妹音频");
		
		Intent comeTile = getIntent();
		int sortId = comeTile.getIntExtra("come_sort_audio_position", 0);
		
		loadTitles(sortId);
		initViews();
		initAdapters();

		loadTitles(0);

	}

	@Override
	public void onRefresh() {
		refreshHandler.removeMessages(39);
		refreshHandler.sendEmptyMessageDelayed(39, 2000);
	}
}
