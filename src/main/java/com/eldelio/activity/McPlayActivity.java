/*
 * Shows one video passed in the launching intent under "mc". It fills the title, description and
 * cover, then requests the detail and the comment list; every request's reply goes to a listener
 * object built with this activity. Playback runs from a queue of VideoAD entries:
 * prepareAdPlayback chooses how the queue is filled from the video's ad type, checkNetworkAndPlay
 * checks the connection first, and playNextAd plays and removes the head of the queue. onCreate
 * must run findViews before initData, because initData reads those views and creates
 * requestParams, adList and share, which later requests and clicks use. setFullscreen resizes the
 * player and hides or shows the panels around it when the screen turns to landscape or portrait.
 */
package com.eldelio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.param.VideoJjMediaContoller;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.VideoCommentAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.model.VideoAD;
import com.eldelio.model.VideoComment;
import com.eldelio.service.DataService;
import com.eldelio.utils.UserCheck;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyListView;
import com.eldelio.view.Share;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class McPlayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One map shared by sendComment and toggleFavorite. Each of them clears it before filling it,
	 * so keys from the previous request never leak into the next.
	 */
	private HashMap<String, String> requestParams;
	View bufferingView;
	FrameLayout videoContainer;
	LinearLayout coverLayout;
	private LinearLayout infoLayout;
	private RelativeLayout controlLayout;
	ImageView coverImage,headerIcon,favoriteIcon,pointsIcon;
	JjVideoView videoView;
	TextView bufferingText,viewCountText,titleText,
	tagText,timeText,authorText,descText,
	commentCountText,favoriteText,shareText,buyButton,priceView,pricePromptText;
	private TextView commentButton;
	private RelativeLayout shareLayout;
	RelativeLayout favoriteLayout;
	ScrollView scrollView;
	MyListView commentList;
	HomeVideo video;
	User user;
	View placeholderView,extraView;
	TextView hintText;
	/**
	 * Passed to the player with setVideoJjAppKey in initData.
	 */
	private static final String key="YOUR_VIDEOJJ_APP_KEY";
	/**
	 * Passed to the player with setVideoJjPageName in initData.
	 */
	private static final String packageName="com.example.videoplayer";
	AlertDialog dialog;
	VideoCommentAdapter commentAdapter;
	List<VideoComment> comments;
	/**
	 * Short screen edge, taken as the min of both dimensions. It therefore keeps the same value
	 * after a rotation, and setFullscreen can reuse it.
	 */
	private int screenWidth=0;
	/**
	 * Long screen edge, taken as the max of both dimensions. setFullscreen uses it as the cap on
	 * the landscape width.
	 */
	private int maxVideoWidth=0;
	private final UMSocialService socialService=UMServiceFactory.getUMSocialService("com.umeng.share");
	Share share;
	/**
	 * Queue of clips still to play; playNextAd consumes it from the front.
	 */
	List<VideoAD> adList;
	private int networkState;
	Gson gson;
	private ServiceConnection serviceConnection=new PlayerServiceConnection(this);

	/**
	 * Static way in to the private sendComment, for code outside this class that holds a reference
	 * to the activity.
	 */
	static void submitComment(McPlayActivity activity, String content) {
		activity.sendComment(content);
	}

	/**
	 * Posts a comment as the current user on this video, with type "1". It uses the URL for id 77,
	 * the same id that loadComments reads with a GET.
	 */
	private void sendComment(String content){
		requestParams.clear();
		requestParams.put("user", user.getId());
		requestParams.put("work_id", video.getId());
		requestParams.put("type", "1");
		requestParams.put("content", content);
		XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(77), requestParams, 
				77, new CommentPostListener(this),new CommentPostErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		// Every action below first passes isLoggedIn. If that check fails, the click does nothing
		// further here.
		switch (v.getId()) {
		case R.id.playmc_comment_button:
			if(isLoggedIn()){
				showCommentDialog();
			}
			break;
		case R.id.playmc_detail_buy:
			if(isLoggedIn()){
			// A price of 0 sends the user to the VIP screen. Any other price opens the payment
			// screen, with the whole video serialized under "mcpaynow".
			if(video.getPrice()==0){
				startActivity(new Intent(this, OpenVipActivity.class));
			}else{
				Intent intent=new Intent(this, AlipayNowActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("mcpaynow", video);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			}
			break;
		case R.id.playmc_detail_favorite_layout:
			if(isLoggedIn()){
			toggleFavorite();
			}
			break;
		// The share layout and the share text start the same share of this video.
		case R.id.playmc_detail_share_layout:
			if(isLoggedIn()){
			share.shareStart(video.getId(), "video");
			}
			break;
		case R.id.playmc_detail_share_text:
			if(isLoggedIn()){
			share.shareStart(video.getId(), "video");
			}
			break;
		}
	}

	private void loadVideoDetail(){
		// The detail URL is the base for id 71, then the video id and a trailing slash.
		// McPlayVideoInfoListener receives the reply.
		XmJsonObjectRequest.request(Request.Method.GET,XmManager.getInstance().getRequestUrl(71)+video.getId()+"/",null,71,
				new McPlayVideoInfoListener(this),new McPlayErrorListener(this));
	}

	private void findViews(){
		videoContainer=(FrameLayout) findViewById(R.id.playmc_playlayout);
		coverLayout=(LinearLayout) findViewById(R.id.playmc_cover_layout);
		scrollView=(ScrollView) findViewById(R.id.playmc_scrollview);
		coverImage=(ImageView) findViewById(R.id.playmc_cover_image);
		videoView=(JjVideoView) findViewById(R.id.playmc_videoview);
		placeholderView=findViewById(R.id.playmc_play_placeholder);
		hintText=(TextView) findViewById(R.id.playmc_play_hint);
		bufferingView=findViewById(R.id.playmc_buffering);
		bufferingText=(TextView) findViewById(R.id.playvideo_buffering_text);
		infoLayout=(LinearLayout) findViewById(R.id.playmc_info_layout);
		viewCountText=(TextView) findViewById(R.id.playmc_detail_viewcount);
		titleText=(TextView) findViewById(R.id.playmc_detail_title);
		tagText=(TextView) findViewById(R.id.playmc_detail_tag);
		timeText=(TextView) findViewById(R.id.playmc_detail_create_time);
		authorText=(TextView) findViewById(R.id.playmc_detail_uploader);
		descText=(TextView) findViewById(R.id.playmc_detail_desc);
		commentCountText=(TextView) findViewById(R.id.playmc_comment_count);
		commentButton=(TextView) findViewById(R.id.playmc_comment_button);
		commentList=(MyListView) findViewById(R.id.playmc_comment_list);
		shareText=(TextView) findViewById(R.id.playmc_detail_share_text);
		buyButton=(TextView) findViewById(R.id.playmc_detail_buy);
		controlLayout=(RelativeLayout) findViewById(R.id.playmc_control_layout);
		pricePromptText=(TextView) findViewById(R.id.playmc_detail_price_prompt);
		priceView=(TextView) findViewById(R.id.playmc_detail_price);
		pointsIcon=(ImageView) findViewById(R.id.playmc_detail_share_icon);
		extraView=findViewById(R.id.playmc_detail_extra);
		//按屏幕宽度设置封面区域高度
		ViewGroup.LayoutParams lp=coverLayout.getLayoutParams();
		// Sets a provisional cover height from the screen width. For a width of 1080 it gives
		// 1080*180/348 = 558, but initData overwrites it right after this.
		lp.height=(getScreenWidth()*180)/348;
		coverLayout.setLayoutParams(lp);
		//喜欢
		favoriteLayout=(RelativeLayout) findViewById(R.id.playmc_detail_favorite_layout);
		favoriteIcon=(ImageView) findViewById(R.id.playmc_detail_favorite);
		favoriteText=(TextView) findViewById(R.id.playmc_detail_favorite_text);
		headerIcon=(ImageView) findViewById(R.id.playmc_detail_author_icon);
		shareLayout=(RelativeLayout) findViewById(R.id.playmc_detail_share_layout);
	}
	private void initListeners(){
		commentButton.setOnClickListener(this);
		shareText.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		favoriteLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		// The adapter holds this same list, so code that fills comments and then notifies the
		// adapter updates the list view.
		comments=new ArrayList<VideoComment>();
		commentAdapter=new VideoCommentAdapter(this, comments);
		commentList.setAdapter(commentAdapter);
	}
	private void initData(){
		super.setActionBarTitleText(getString(R.string.eldelio_mc));
		user=MyApplication.getInstance().getCurrentUser();
		// Must succeed before anything else here, since nearly every later step reads video.
		video=(HomeVideo) getIntent().getSerializableExtra("mc");
		ViewGroup.LayoutParams lp= coverLayout.getLayoutParams();
		// This 16:9 height wins over the one from findViews. For a width of 1080 it gives 607. It
		// uses the current width, not the short edge.
		lp.height=(getScreenWidth()*9)/16;
		coverLayout.setLayoutParams(lp);
		ImageLoader.getInstance().displayImage(video.getImg_url(),coverImage,MyApplication.getInstance().getDisplayImageOptions());
		adList=new ArrayList<VideoAD>();
		requestParams=new HashMap<String, String>();
		gson=new Gson();
		// Replaced, with its content, once the detail arrives; home, share and results need it before.
		share=new Share(this, this);
		// Both sizes must be set before the setFullscreen call below, because its layout math
		// reads them: the short and the long edge, whichever way the screen is turned now.
		screenWidth=Math.min(getScreenWidth(), getScreenHeight());
		maxVideoWidth=Math.max(getScreenWidth(), getScreenHeight());
		titleText.setText(video.getTitle());
		descText.setText(video.getDesc());
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			setFullscreen(true);
		}else{
			setFullscreen(false);
		}
		// The bound data service stays bound until onDestroy unbinds it.
		bindService(new Intent(this, DataService.class), serviceConnection, BIND_AUTO_CREATE);
		videoView.setMediaController(new VideoJjMediaContoller(this, true));
		bufferingText.setTextColor(Color.RED);
		videoView.setMediaBufferingView(bufferingView);
		videoView.setOnJjOpenStart(new PlayOpenStartListener(this));
		videoView.setOnJjOpenSuccess(new PlayerOpenSuccessListener(this));
		videoView.setOnJjBufferStart(new BufferStartListener(this));
		videoView.setOnJjBufferingUpdateListener(new BufferingUpdateListener(this));
		videoView.setVideoJjAppKey(key);
		videoView.setVideoJjPageName(packageName);
		videoView.setVideoJjType(3);
		videoView.setVideoJjSaveExitTime(true);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.playmc_play_frame_layout);
		JjVideoRelativeLayout jjVideoRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.playmc_play_layout);
		// Passes the frame layout to the player's layout with setJjToFront.
		jjVideoRelativeLayout.setJjToFront(relativeLayout);
		videoView.setOnJjCompletionListener(new CompletionListener(this));//播放完成监听
	}
	private void showCommentDialog(){
		// A new bottom-anchored dialog is made on every click. Its submit button hands the
		// EditText to CommentSubmitClickListener, which reads the text when it is pressed.
		dialog=new AlertDialog.Builder(this).create();
		Window window=dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.DialogWindowStyle);
		LinearLayout layout=(LinearLayout) getLayoutInflater().inflate(R.layout.video_comment_dialog, null);
		TextView submitText=(TextView) layout.findViewById(R.id.post_comment_submit);
		final EditText commentText=(EditText) layout.findViewById(R.id.post_comment);
		dialog.setView(layout);
		dialog.show();
		submitText.setOnClickListener(new CommentSubmitClickListener(this,commentText));
	}
	private void loadComments(){
		// Uses the same URL id 77 as sendComment, as a GET with the video id appended.
		XmJsonArrayRequest.request(Request.Method.GET,XmManager.getInstance().getRequestUrl(77)+video.getId()+"/",null,
				77,new CommentsListener(this),new CommentsErrorListener(this));
	}
	private void loadAdList(){
		// Fetches the free-form ad list for this video. PlayAdListener receives the reply.
		XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(78)+video.getId()+"/", null, 78, 
				new PlayAdListener(this),new PlayAdErrorListener(this));
	}
	
	
	final void playNextAd(){
		// An empty queue leaves the player as it is. Otherwise the player state is reset before
		// the head's title and URL are set, and the head is removed, so each call moves one entry
		// forward.
		if(adList.size()>0){
			videoView.setVideoJjResetState();
			videoView.setVideoJjTitle(adList.get(0).getTitle());
			videoView.setVideoJjType(3);
			videoView.setResourceVideo(adList.get(0).getPlay_url());
			adList.remove(0);
		}
	}
	final void loadFavoriteStatus(){
		// The default (anonymous) user gets a GET with the type and the video in the query. A real
		// user gets a POST of user, video and type "1" to URL 74, which is the URL toggleFavorite
		// posts to with type "3".
		if(User.DEFAULT_USER.equals(user.getId())){
			XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(75)+"?type=1&video="+video.getId(), null,
					75, new AnonymousHistoryListener(this),new AnonymousHistoryErrorListener(this));
		}else{
			HashMap<String, String> params=new HashMap<String, String>();
			params.put("user", user.getId());
			params.put("video", video.getId());
			params.put("type", "1");
			XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), params, 
					74, new UserHistoryListener(this),new UserHistoryErrorListener(this));
		}
	}
	private void toggleFavorite(){
		requestParams.clear();
		requestParams.put("user", user.getId());
		requestParams.put("video", video.getId());
		requestParams.put("type", "3");
		XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), requestParams, 
				74, new LikeListener(this),new LikeErrorListener(this));
	}
	/**
	 * 屏幕切换方向回调方法
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Landscape hides the action bar and fills the screen; portrait restores both. Any other
		// orientation value only reaches the base class.
		if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			setFullscreen(true);
			super.setActionBarVisible(false);
		}else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
			setFullscreen(false);
			super.setActionBarVisible(true);
		}
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * 根据广告类型准备要播放的广告
	 */
	final void prepareAdPlayback(){
		// Ad type 0 queues the video itself and plays it now. Types 1–3 fetch recommended ads.
		// Type 4 fetches the video's own ad list. Any other value starts nothing.
		if(video.getAd_type()==0){//使用当前视频本身播放
			useVideoAsAd();
		}else if(video.getAd_type()>=1&&video.getAd_type()<=3){//取出推荐的广告播放
			loadAdsByLevel(video.getAd_type());
		}else if(video.getAd_type()==4){//自由组合的广告列表
			loadAdList();
		}
	}
	private void setFullscreen(boolean isFullscreen){
		// Portrait shows the info, control and price panels and sizes the player and its container
		// to the short edge at 16:9. For a short edge of 1080 that is 1080x607.
		if(!isFullscreen){
			infoLayout.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams lp=videoView.getLayoutParams();
			lp.height=screenWidth*9/16;
			lp.width=screenWidth;
			videoView.setLayoutParams(lp);
			ViewGroup.LayoutParams flp=videoContainer.getLayoutParams();
			flp.height=screenWidth*9/16;
			flp.width=screenWidth;
			videoContainer.setLayoutParams(flp);
			controlLayout.setVisibility(View.VISIBLE);
			pricePromptText.setVisibility(View.VISIBLE);
		}else{
			infoLayout.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
			pricePromptText.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp=videoView.getLayoutParams();
			int statusBarHeight=getStatusBarHeight();
			// Fills the height left under the status bar at 16:9 unless that would be wider than
			// the long edge. Example: 1080 short, 60 status bar, 1920 long gives 1020*16/9 = 1813,
			// which is not above 1920, so the size is 1813x1020. With a long edge of 1776 the cap
			// applies: 1776x999.
			if((screenWidth-statusBarHeight)*16/9>maxVideoWidth){
				lp.width=maxVideoWidth;
				lp.height=(maxVideoWidth*9)/16;
			}else{
				lp.height=screenWidth-statusBarHeight;
				lp.width=(screenWidth-statusBarHeight)*16/9;
			}
			videoView.setLayoutParams(lp);
			ViewGroup.LayoutParams flp=videoContainer.getLayoutParams();
			// The container repeats the same test so that it matches the player exactly.
			if((screenWidth-statusBarHeight)*16/9>maxVideoWidth){
				flp.width=maxVideoWidth;
				flp.height=(maxVideoWidth*9)/16;
			}else{
				flp.height=screenWidth-statusBarHeight;
				flp.width=(screenWidth-statusBarHeight)*16/9;
			}
			videoContainer.setLayoutParams(flp);
		}
	}
	
	private void loadAdsByLevel(int level){
		// The level argument goes only to PlayRecommendListener. The query string stays the same
		// for every level.
		XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(70)+"?level=2", null,70, 
				new PlayRecommendListener(this,level),new PlayRecommendErrorListener(this));
	}
	private void useVideoAsAd(){
		// Clears any earlier queue so that the video itself is the only entry.
		adList.clear();
		VideoAD vAD=new VideoAD();
		vAD.setDuration(video.getDuration());
		vAD.setPlay_url(video.getPlay_url());
		vAD.setTitle(video.getTitle());
		adList.add(vAD);
		checkNetworkAndPlay();
	}
	
	/**
	 * 检测网络状态，并播放
	 */
	final void checkNetworkAndPlay(){
		// State 2 only shows a "network unavailable" toast. State 0 asks in a dialog that cannot
		// be dismissed whether to keep playing over mobile data, and its buttons go to
		// RetryDialogClickListener and DismissDialogClickListener. Any other state plays at once.
		networkState=MyApplication.getInstance().getNetState();
		if(networkState==2){
			Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
		}else if(networkState==0){
			AlertDialog.Builder dialog=new AlertDialog.Builder(this);
			dialog.setTitle("提示");
			dialog.setMessage("当前连接为数据流量，是否继续使用数据流量播放？");
			dialog.setPositiveButton("继续", new RetryDialogClickListener(this))
					.setNegativeButton("取消", new DismissDialogClickListener(this));
			AlertDialog alertDialog=dialog.create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}else{
			// Cleared here or by a 继续 dialog button before the first queued item starts.
			playAllowed=false;
			playNextAd();
			// The favorite status is requested only on this path, not when the toast or the dialog
			// is shown.
			loadFavoriteStatus();
		}
	}
	boolean playAllowed=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this activity is in the foreground.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_mcply);
		findViews();
		initData();
		initListeners();
		// Both requests come after initData, since they append the video id that it read from the
		// intent.
		loadVideoDetail();
		loadComments();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case android.R.id.home:
			// Leaving through the home button stops sharing before the base class handles the
			// item; onDestroy stops the player and unbinds the data service.
			share.shareStop();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onDestroy() {
		// However the screen is left, Back included.
		videoView.stopPlayback();
		// Matches the bindService call in initData.
		unbindService(serviceConnection);
		super.onDestroy();
	}
	
	private boolean isLoggedIn(){
		// The check depends on the user that was captured in initData.
		return UserCheck.isSweetUserLoginActivity(this, user);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to share as well, after the base class has handled it.
		share.onActivityResult(requestCode, resultCode, data);
	}
}
