/*
 * Lists audio categories in a grid and the audios of the selected category below it. onCreate
 * starts with loadTitles: once the titles arrive, one title is marked and loadAudios requests that
 * sort's audios, which replace the list. Tapping a title repeats that step. Tapping an audio opens
 * the player, or the VIP screen for a user who is not VIP. sortId remembers the sort that was
 * requested last.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeAudioAdapter;
import com.eldelio.adapter.MoreTitleAdapter;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.MoreTitle;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MoreAudioActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	List<MoreTitle> titles;
	List<HomeAudio> audios;

	Gson gson;

	private MyGridView titleGrid;
	private MyListView audioList;

	SwipeRefreshLayout refreshLayout;

	MoreTitleAdapter titleAdapter;
	HomeAudioAdapter audioAdapter;

	Handler handler = new MoreAudioHandler(this);

	boolean isLoading;

	private ScrollView scrollView;

	/**
	 * Set by initAdapters. It makes the first title response use the intent's position; later
	 * responses reuse the grid's remembered position.
	 */
	boolean isFirstLoad;

	private String sortId;

	void loadAudios(String sortId) {
		// Stored before the request is sent, so getSortId returns the requested sort even when the
		// request fails.
		setSortId(sortId);
		XmJsonArrayRequest.request(
				Request.Method.GET,
				XmManager.getInstance().getRequestUrl(105)
						+ sortId + "/", null, "105" + sortId + "/",
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						try {
							// The old list is cleared only once a response has arrived. On a
							// network error the previous sort's audios remain.
							audios.clear();
							// Each new sort starts at the top of the page.
							scrollView.smoothScrollTo(0, 0);
							for (int i = 0; i < response.length(); ++i) {
								JSONObject audio = response.getJSONObject(i);
								audios.add(gson.fromJson(audio.toString(),
										HomeAudio.class));
							}
							audioAdapter.notifyDataSetChanged();
						} catch (JSONException ex) {
							ex.printStackTrace();
							Toast.makeText(MoreAudioActivity.this, "音频列表丢失，请重试",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity.this, "音频列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void loadTitles(final int position) {
		XmJsonArrayRequest.request(Request.Method.GET,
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

							// Only the first title load follows the intent. Later loads re-select
							// the grid's old position, so the chosen category is kept.
							if (isFirstLoad) {
								isFirstLoad = false;
								titleGrid.clearOldCheckBox(position);
								loadAudios(titles.get(position).getId());
							} else {
								titleGrid.clearOldCheckBox(titleGrid.getOldPosition());
								loadAudios(titles.get(titleGrid.getOldPosition()).getId());
							}
						} catch (JSONException ex) {
							ex.printStackTrace();
							Toast.makeText(MoreAudioActivity.this, "标题列表丢失，请重试",
									Toast.LENGTH_SHORT).show();
							// Without titles nothing can be shown, so a parse error or a network
							// error closes the screen.
							finish();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MoreAudioActivity.this, "标题列表丢失，请重试",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				});
	}

	private void setSortId(String sortId) {
		this.sortId = sortId;
	}

	private void initViews() {
		titleGrid = (MyGridView) findViewById(R.id.title_grid);
		audioList = (MyListView) findViewById(R.id.audio_list);
		scrollView = (ScrollView) findViewById(R.id.more_scrollview);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.more_swipe_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	private void initAdapters() {
		isFirstLoad = true;

		gson = new Gson();
		titles = new ArrayList<MoreTitle>();
		audios = new ArrayList<HomeAudio>();

		titleAdapter = new MoreTitleAdapter(this, titles);
		titleGrid.setAdapter(titleAdapter);

		audioAdapter = new HomeAudioAdapter(this, audios);
		audioList.setAdapter(audioAdapter);

		titleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				titleGrid.clearOldCheckBox(position);
				loadAudios(titles.get(position).getId());
			}
		});

		audioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A user who is not VIP gets the VIP screen instead of the player.
				if (!MyApplication.getInstance().getCurrentUser().isVip()) {
					Intent intent = new Intent(MoreAudioActivity.this, OpenVipActivity.class);
					startActivity(intent);
					Toast.makeText(MoreAudioActivity.this, "您不是会员，请先开通会员", Toast.LENGTH_SHORT).show();
					return;
				}
				// position indexes audios directly, and the audio is passed under the key "audio".
				HomeAudio audio = audios.get(position);
				Intent intent = new Intent(MoreAudioActivity.this,
						AudioPlayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("audio", audio);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

	/**
	 * Returns the last sort passed to loadAudios, or null before the first call.
	 */
	final String getSortId() {
		return sortId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.module_3_more_audio);
		super.setActionBarTitleText("学妹音频");

		initViews();
		initAdapters();

		// A position in the titles list, defaulting to 0.
		int position = getIntent().getIntExtra("come_sort_audio_position", 0);
		// The audio list is requested only after the titles arrive, because its sort id comes from
		// them.
		loadTitles(position);
	}

	@Override
	public void onRefresh() {
		handler.removeMessages(39);
		// Hides the spinner after 2 s and reloads the current sort.
		handler.sendEmptyMessageDelayed(39, 2000);
	}
}
