/*
 * Plays one video passed in the intent as the serialized "video" extra, shows its title,
 * description and comments, and lets a logged-in user comment, like, collect and share it.
 * onCreate finds the views, reads the video and the screen edges, binds DataService and wires the
 * player callbacks, then requests the video detail and the comment list. The Volley and player
 * listeners created here all receive this activity and work on its package-visible fields.
 * Playback runs through adPlaylist: prepareAds fills it according to the video's ad_type, and
 * playVideo checks the network before playing and removing the first entry and recording the view.
 * The video box is kept at 16:9 and refit whenever the orientation changes.
 */
package com.eldelio.activity;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.param.VideoJjMediaContoller;

import com.android.volley.Request;
import com.google.gson.Gson;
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
import java.util.Map;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible, like most fields here, so the same-package listener classes given this
     * activity can reach it.
     */
    Gson gson;
    private User user;

    private Share shareHelper;
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    AlertDialog commentDialog;
    /**
     * One map reused by postComment, toggleCollect and toggleLike. Each clears it before filling
     * it, so a request never carries keys left over from another action.
     */
    private HashMap<String, String> params;


    FrameLayout videoContainer;
    View coverView;
    View bufferingView;
    LinearLayout videoLayout;
    TextView playTitleView;
    TextView playCountView;
    private LinearLayout detailLayout;
    TextView titleView;
    TextView descView;
    ImageView collectButton;
    TextView collectCountView;
    ImageView likeButton;
    TextView likeCountView;
    private ImageView shareButton;
    private TextView commentEntry;
    private MyListView commentListView;

    JjVideoView videoView;

    VideoCommentAdapter commentAdapter;
    List<VideoComment> comments;

    /**
     * Queue of clips still to play. playNextAd always takes index 0 and then removes it, so list
     * order is play order.
     */
    List<VideoAD> adPlaylist;
    HomeVideo video;

    /**
     * Both stay 0 until initData stores the short and the long screen edge.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    private int networkType;

    /**
     * Starts true and turns false only when playVideo reaches its play branch. A start that is
     * blocked by the network or waiting on the data dialog leaves it true.
     */
    boolean isAdPending = true;

    /**
     * The same instance must go to bindService and unbindService for the unbind to match the bind.
     */
    private ServiceConnection dataServiceConnection = new VideoDetailServiceConnection(this);

    /**
     * Posts content as a type 1 comment on this video by the current user, and
     * CommentSubmitListener gets the reply. It reads user and video, which initData sets.
     */
    void postComment(String content) {
        params.clear();
        params.put("user", user.getId());
        params.put("work_id", video.getId());
        params.put("type", "1");
        params.put("content", content);
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(77), params, 77, new CommentSubmitListener(this), new VideoDetailCommentErrorListener(this));
    }

    /**
     * The URL always asks for level 2. The mode, the video's ad_type of 1 to 3, only goes to the
     * listener.
     */
    private void loadOverlayAds(int mode) {
        XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(70) + "?level=2", null, 70, new VideoAdListListener(this, mode), new VideoDetailOverlayAdsErrorListener(this));
    }

    /**
     * screenWidth and screenHeight are the short and the long edge, read once in initData. The
     * fullscreen branch therefore treats the saved width, minus the status bar, as the height it
     * can fill.
     */
    private void adjustVideoLayout(boolean fullscreen) {
        // Portrait: the box is the full short edge wide and 9/16 of it high. With a 1080 px short
        // edge that is 1080 by 607, because integer division drops the .5.
        if (!fullscreen) {
            detailLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.height = screenWidth * 9 / 16;
            layoutParams.width = screenWidth;
            videoView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams containerLayoutParams = videoContainer.getLayoutParams();
            containerLayoutParams.height = screenWidth * 9 / 16;
            containerLayoutParams.width = screenWidth;
            videoContainer.setLayoutParams(containerLayoutParams);
        } else {
            detailLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight();
            // The box must fit 16:9 inside the long edge and the short edge less the status bar.
            // With 1080 by 1920 and a 60 px bar, 1020*16/9 = 1813, which is not over 1920, so the
            // box is 1020 high and 1813 wide. If the result were wider than the long edge, the box
            // would take the full long edge as its width instead.
            if (((screenWidth - statusBarHeight) * 16 / 9) > screenHeight) {
                layoutParams.width = screenHeight;
                layoutParams.height = screenHeight * 9 / 16;
            } else {
                layoutParams.height = screenWidth - statusBarHeight;
                layoutParams.width = (screenWidth - statusBarHeight) * 16 / 9;
            }
            videoView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams containerLayoutParams = videoContainer.getLayoutParams();
            // The container is sized by the same test, so the frame and the player stay the same
            // size.
            if (((screenWidth - statusBarHeight) * 16 / 9) > screenHeight) {
                containerLayoutParams.width = screenHeight;
                containerLayoutParams.height = screenHeight * 9 / 16;
            } else {
                containerLayoutParams.height = screenWidth - statusBarHeight;
                containerLayoutParams.width = (screenWidth - statusBarHeight) * 16 / 9;
            }
            videoContainer.setLayoutParams(containerLayoutParams);
        }
    }

    /**
     * Runs after initViews because it writes to the title, description, player and detail views
     * found there.
     */
    private void initData() {
        super.setActionBarTitleText(getString(R.string.title_activity_video_detail));
        user = MyApplication.getInstance().getCurrentUser();
        // Every later step here, and both loads issued from onCreate, read this video.
        video = (HomeVideo) getIntent().getSerializableExtra("video");
        adPlaylist = new ArrayList<>();
        params = new HashMap<>();
        gson = new Gson();
        shareHelper = new Share(this, this);
        shareHelper.setShareContent(video.getImg_url(), "http://www.studyapp.example/web/videos/" + video.getId(), video.getTitle(), video.getDesc());

        // The short and the long edge, whichever way the screen is turned now.
        screenWidth = Math.min(getScreenWidth(), getScreenHeight());
        screenHeight = Math.max(getScreenWidth(), getScreenHeight());
        titleView.setText(video.getTitle());
        descView.setText(video.getDesc());

        // The starting layout follows the current orientation, as onConfigurationChanged does
        // later, but the action bar is left as it is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustVideoLayout(true);
        } else {
            adjustVideoLayout(false);
        }

        Intent intent = new Intent(this, DataService.class);
        // Bound here and unbound in onDestroy, however the screen is left.
        bindService(intent, dataServiceConnection, Context.BIND_AUTO_CREATE);

        // Each player callback below receives this activity, so it can reach the views and the
        // playlist.
        videoView.setMediaController(new VideoJjMediaContoller(this, true));
        playTitleView.setTextColor(Color.RED);
        videoView.setMediaBufferingView(bufferingView);
        videoView.setOnJjOpenStart(new VideoStartListener(this));
        videoView.setOnJjOpenSuccess(new HideLoadingOpenListener(this));
        videoView.setOnJjBufferStart(new VideoDetailBufferStartListener(this));
        videoView.setOnJjBufferingUpdateListener(new BufferUpdateListener(this));

        // 设置 appKey 和 PageName
        videoView.setVideoJjAppKey("YOUR_VIDEOJJ_APP_KEY");
        videoView.setVideoJjPageName("YOUR_VIDEOJJ_PAGE_NAME");
        // playNextAd sets this same type again before each clip it starts.
        videoView.setVideoJjType(3);

        videoView.setVideoJjSaveExitTime(true); /* 设置记录退出时间标志位 */

        // 广告布局
        RelativeLayout videoControllerAreaLayout = (RelativeLayout) findViewById(R.id.video_controller_area);
        JjVideoRelativeLayout videoAdPlayerLayout = (JjVideoRelativeLayout) findViewById(R.id.video_adplayer);
        videoAdPlayerLayout.setJjToFront(videoControllerAreaLayout);

        videoView.setOnJjCompletionListener(new VideoDetailCompletionListener(this));
    }

    /**
     * Finds every view the rest of the activity uses, so it must run before initData and
     * initCommentList.
     */
    private void initViews() {
        videoContainer = (FrameLayout) findViewById(R.id.videoContainer);
        videoLayout = (LinearLayout) findViewById(R.id.videoLayout);
        videoView = (JjVideoView) findViewById(R.id.video);
        coverView = findViewById(R.id.coverLayout);
        playCountView = (TextView) findViewById(R.id.playCount);
        bufferingView = findViewById(R.id.buffering);
        playTitleView = (TextView) findViewById(R.id.playTitle);
        detailLayout = (LinearLayout) findViewById(R.id.videoDetail);
        titleView = (TextView) findViewById(R.id.videoTitle);
        descView = (TextView) findViewById(R.id.videoDesc);
        commentEntry = (TextView) findViewById(R.id.commentEntry);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        likeCountView = (TextView) findViewById(R.id.likeCount);
        likeButton = (ImageView) findViewById(R.id.likeButton);
        collectCountView = (TextView) findViewById(R.id.collectCount);
        collectButton = (ImageView) findViewById(R.id.collectButton);
        commentListView = (MyListView) findViewById(R.id.comments);

        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        // Sized from getScreenWidth() as it is at creation, whereas adjustVideoLayout uses the
        // saved short edge.
        layoutParams.height = getScreenWidth() * 9 / 16;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * This activity is the click listener for the four action views, and onClick dispatches on the
     * view id. The comment list starts empty and is the list handed to the adapter.
     */
    private void initCommentList() {
        commentEntry.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);

        comments = new ArrayList<>();
        commentAdapter = new VideoCommentAdapter(this, comments);
        commentListView.setAdapter(commentAdapter);
    }

    /**
     * With an empty queue nothing happens. Otherwise the head entry is reset, titled and started,
     * then dropped, so the next call moves on to the next clip.
     */
    final void playNextAd() {
        if (adPlaylist.size() > 0) {
            videoView.setVideoJjResetState();
            videoView.setVideoJjTitle(adPlaylist.get(0).getTitle());
            videoView.setVideoJjType(3);
            videoView.setResourceVideo(adPlaylist.get(0).getPlay_url());
            adPlaylist.remove(0);
        }
    }

    /**
     * Uses the same request base as postComment, with the video id and a trailing slash appended,
     * and CommentListListener receives the array.
     */
    private void loadComments() {
        XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(77) + video.getId() + "/", null, 77, new CommentListListener(this), new VideoDetailCommentListErrorListener(this));
    }

    private void loadVideoDetail() {
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(71) + video.getId() + "/", null, 71, new VideoDetailListener(this), new VideoDetailLoadErrorListener(this));
    }

    /**
     * An ad_type of 0 plays the video itself as a one-clip list, 1 to 3 ask for overlay ads in
     * that mode, and 4 asks for the video ads of this id. Any other value starts nothing.
     */
    final void prepareAds() {
        if (video.getAd_type() == 0) {
            buildSingleAd();
        } else if (video.getAd_type() >= 1 && video.getAd_type() <= 3) {
            loadOverlayAds(video.getAd_type());
        } else if (video.getAd_type() == 4) {
            loadVideoAds();
        }
    }

    /**
     * Clears the queue first so no older clip plays before it. It then copies the video's
     * duration, play URL and title into one entry, and playVideo still applies the network check.
     */
    private void buildSingleAd() {
        adPlaylist.clear();
        VideoAD videoAD = new VideoAD();
        videoAD.setDuration(video.getDuration());
        videoAD.setPlay_url(video.getPlay_url());
        videoAD.setTitle(video.getTitle());
        adPlaylist.add(videoAD);
        playVideo();
    }

    private void loadVideoAds() {
        XmJsonArrayRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(78) + video.getId() + "/", null, 78, new VideoAdResponseListener(this),
                new VideoDetailVideoAdsErrorListener(this));
    }

    /**
     * The default user is sent as a GET with type and video in the query and no user. Anyone else
     * is posted with user, video and type 1 to request 74, the endpoint that collect (type 2) and
     * like (type 3) also use.
     */
    final void recordView() {
        if (User.DEFAULT_USER.equals(user.getId())) {
            XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(75) + "?type=1&video=" + video.getId(), null, 75, new VideoDetailAnonymousHistoryListener(this), new VideoDetailAnonymousHistoryErrorListener(this));
        } else {
            // A local map rather than the shared params field, so this call cannot clear a map
            // another action has just filled.
            Map<String, String> params = new HashMap<>();
            params.put("user", user.getId());
            params.put("video", video.getId());
            params.put("type", "1");
            XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), params, 74, new VideoDetailUserHistoryListener(this), new VideoDetailUserHistoryErrorListener(this));
        }
    }



    private void toggleCollect() {
        // Posts only while the video is not collected, so a click on an already collected video
        // sends nothing from here.
        if (!video.getCollection()) {
            params.clear();
            params.put("user", user.getId());
            params.put("video", video.getId());
            params.put("type", "2");
            XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), params, 74, new CollectSuccessListener(this), new CollectErrorListener(this));
        }
    }

    /**
     * Posts type 3 on every call, without reading any current like state.
     */
    private void toggleLike() {
        params.clear();
        params.put("user", user.getId());
        params.put("video", video.getId());
        params.put("type", "3");
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(74), params, 74, new LikeSuccessListener(this), new VideoDetailLikeErrorListener(this));
    }

    /**
     * Builds a new dialog on each call and keeps it in commentDialog. The send listener gets this
     * activity and the EditText, and it is attached after show().
     */
    private void showCommentDialog() {
        commentDialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = commentDialog.getWindow();
        // Anchored at the bottom of the screen, with the DialogStyle animations.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogStyle);
        LinearLayout layoutView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_send_comment, null);
        TextView textView = (TextView) layoutView.findViewById(R.id.textView);
        EditText editText = (EditText) layoutView.findViewById(R.id.editText);

        commentDialog.setView(layoutView);
        commentDialog.show();
        textView.setOnClickListener(new SendCommentClickListener(this, editText));
    }

    /**
     * Every action in onClick goes ahead only when this returns true for the current user.
     */
    private boolean checkLogin() {
        return UserCheck.isSweetUserLoginActivity(this, user);
    }

    final void playVideo() {
        // 检查网络状况，弹出警告或继续操作
        networkType = MyApplication.getInstance().getNetState();
        // The value 2 only shows a short toast and plays nothing. The value 0 asks before playing
        // over mobile data, and any other value plays at once.
        if (networkType == 2) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();

        } else if (networkType == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("当前连接为数据流量，是否继续使用数据流量播放？");
            builder.setPositiveButton("继续", new RetryPlaybackListener(this)).setNegativeButton("取消", new DismissDialogListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);       // 不可取消
            // Together with setCancelable(false), this means only one of the two buttons can close
            // the dialog.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            // Clears the pending flag, starts the head clip and then records the view.
            isAdPending = false;
            playNextAd();
            recordView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share helper as well as to super.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentEntry:
                if (checkLogin()) {
                    showCommentDialog();
                }
                break;
            case R.id.likeButton:
                if (checkLogin()) {
                    toggleLike();
                }
                break;
            case R.id.collectButton:
                if (checkLogin()) {
                    toggleCollect();
                }
                break;
            case R.id.shareButton:
                if (checkLogin()) {
                    // Starts sharing with this video's id and the "video" kind. The share content
                    // was set once in initData.
                    shareHelper.shareStart(video.getId(),"video");
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape goes fullscreen and hides the action bar, and portrait restores both. Any
        // other orientation value only reaches super.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏
            adjustVideoLayout(true);
            super.setActionBarVisible(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 退出全屏
            adjustVideoLayout(false);
            super.setActionBarVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_detail);
        // Order matters: views first, then the data that fills them, then the comment adapter, and
        // only then the two requests that build their URLs from video.getId().
        initViews();
        initData();
        initCommentList();
        loadVideoDetail();
        loadComments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sharing stops before super handles the home press; onDestroy stops playback.
                shareHelper.shareStop();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Left by Back or by the home item: playback stops and the service is unbound.
        videoView.stopPlayback();
        unbindService(dataServiceConnection);
        super.onDestroy();
    }
}
