/*
 * Plays one video taken from the launching intent and shows its description, comments and related
 * videos below the player. onCreate finds the views, reads the video and wires up the player, then
 * requests the detail and the comment list. playAd uses the video's ad_type to decide how the play
 * queue adList is filled, and startPlayback starts the head of that queue. Each playNextAd call
 * plays one queue entry and removes it. startPlayback checks the network first and may wait on a
 * dialog before anything plays. Rotation only resizes the player, switching between a 16:9 strip
 * and a near full-screen box worked out from screen edges captured once in initData.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.adapter.HomeVideoCourseAdapter;
import com.eldelio.adapter.VideoCommentAdapter;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.User;
import com.eldelio.model.VideoAD;
import com.eldelio.model.VideoComment;
import com.eldelio.service.DataService;
import com.eldelio.utils.MethodHistoryUtils;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonArrayRequest;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyListView;
import com.eldelio.view.Share;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class McPlayNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SocialSDK controller
     */
    private final UMSocialService socialService = UMServiceFactory
            .getUMSocialService("com.umeng.share");

    JjVideoView videoView;
    View bufferingView;

    RelativeLayout detailLayout;
    TextView headerText, videoTitle, courseDescTitle, priceText, authorText, descText, vipButton, viewCountText, payButton;
    private TextView commentButton, detailTab, commentTab;
    MyListView relatedList, commentList;
    LinearLayout videoFrame;
    LinearLayout bottomBar;
    TextView durationText, statusText, shareText, commentCountText;
    ImageView coverImage, authorImage, shareIcon;
    private RelativeLayout introLayout, relatedLayout, shareLayout, commentLayout;

    FrameLayout playerContainer;
    List<HomeVideo> relatedVideos;
    List<VideoComment> comments;
    VideoCommentAdapter commentAdapter;
    HomeVideoCourseAdapter relatedAdapter;
    List<VideoAD> adList;
    Gson gson;
    HomeVideo video;
    User user;
    View loadingView;
    private ScrollView scrollView;
    /**
     * Both are 0 until initData stores the short and long screen edge. setFullscreen reads only
     * these, not the live screen size.
     */
    private int screenWidth = 0, screenHeight = 0;
    private View divider;
    /**
     * Stays true until playback first starts; only startPlayback's playing branch and a "继续"
     * dialog button clear it.
     */
    boolean adPending = true;

    Share shareHelper;
    /**
     * Set when sharing starts. The code shown here never reads it.
     */
    private boolean shared;
    /**
     * Last value read from getNetState in startPlayback.
     */
    private int networkType;
    /**
     * One map reused for every comment post. postComment clears it first, so no key from an
     * earlier post is sent again.
     */
    private HashMap<String, String> commentParams;
    /**
     * The comment dialog, replaced by each showCommentDialog call and dismissed by postComment's
     * success listener. The network dialog in startPlayback is a separate local variable and never
     * replaces this field.
     */
    AlertDialog dialog;

    private ServiceConnection dataConnection = new McPlayNewServiceConnection(this);

    // 加载相关视频
    final void loadRelatedVideos(String id) {
        // A network failure finishes the whole activity and not just the related list. Each
        // response replaces relatedVideos in place and installs a new adapter on it.
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(120) + "?id=" + id, null,
                120, new RecommendListListener(this), new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This failure also closes the player screen, not just the related list.
                        Toast.makeText(McPlayNewActivity.this, "视频加载失败，请重试", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                    }
                });
    }

    /**
     * On success, adList is rebuilt from the server list around the main video, as adType says,
     * and playback starts. An error response is told to the user, as for the ad_type 4 list.
     */
    private void loadAdList(int adType) {
        // Unlike the other requests, this URL does not carry the video id; it only passes a fixed
        // level of 2. The listener gets adType, so it knows how to arrange the fetched ads around
        // the main video.
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(70) + "?level=" + 2, null,
                70, new PlaylistResponseListener(this, adType), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Toast.makeText(McPlayNewActivity.this, "视频加载失败，请重试", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    private void setFullscreen(boolean isFullscreen) {
        if (isFullscreen == false) {
            bottomBar.setVisibility(View.VISIBLE);
            // 修改播放器窗口布局参数
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            // Portrait: a full-width 16:9 strip. The multiply comes before the divide so that
            // integer division loses little; for a short edge of 1080 the height is 9720 / 16 =
            // 607.
            params.height = (screenWidth * 9) / 16;
            params.width = screenWidth;
            videoView.setLayoutParams(params);
            ViewGroup.LayoutParams containerParams = playerContainer.getLayoutParams();
            containerParams.height = (screenWidth * 9) / 16;
            containerParams.width = screenWidth;
            playerContainer.setLayoutParams(containerParams);
        } else {
            // The bottom bar is hidden in full screen and shown again by the portrait branch.
            bottomBar.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight();
            // Fits the largest 16:9 box into the landscape screen without the status bar. For
            // short edge 1080, long edge 1920 and a status bar of 72, 1008 * 16 / 9 = 1792 fits
            // within 1920, so the box is 1792 x 1008. With a long edge of 1776, 1792 is too wide,
            // so the width becomes 1776 and the height 1776 * 9 / 16 = 999.
            if ((screenWidth - statusBarHeight) * 16 / 9 > screenHeight) {
                params.width = screenHeight;
                params.height = (screenHeight * 9) / 16;
            } else {
                params.height = screenWidth - statusBarHeight;
                params.width = (screenWidth - statusBarHeight) * 16 / 9;
            }
            videoView.setLayoutParams(params);
            // The container gets the same size as the video view, so it neither clips the video
            // nor leaves a margin around it.
            ViewGroup.LayoutParams containerParams = playerContainer.getLayoutParams();
            if ((screenWidth - statusBarHeight) * 16 / 9 > screenHeight) {
                containerParams.width = screenHeight;
                containerParams.height = (screenHeight * 9) / 16;
            } else {
                containerParams.height = screenWidth - statusBarHeight;
                containerParams.width = (screenWidth - statusBarHeight) * 16 / 9;
            }
            playerContainer.setLayoutParams(containerParams);
        }
    }

    /**
     * Needs user and video from initData. The listeners also use the dialog field, so this expects
     * showCommentDialog to have run.
     */
    final void postComment(String content) {
        commentParams.clear();
        commentParams.put("user", user.getId());
        commentParams.put("work_id", video.getId());
        commentParams.put("type", "1");
        commentParams.put("content", content);

        XmJsonObjectRequest.request(Request.Method.POST, XmManager
                .getInstance().getRequestUrl(77), commentParams, 77,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject arg0) {
                        try {
                            // Any status other than 200 counts as failure. Only a success reloads
                            // the list so the new comment shows up.
                            if (arg0.getInt("status") == 200) {
                                Toast.makeText(McPlayNewActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                loadComments();
                            } else {
                                Toast.makeText(McPlayNewActivity.this, "评论失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(McPlayNewActivity.this, "评论失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both a good and a bad status. A network error goes to the
                        // error listener instead, and there the dialog stays open.
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Toast.makeText(McPlayNewActivity.this, "评论失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initData() {
        super.setActionBarTitleText(getString(R.string.movie_title));

        user = MyApplication.getInstance().getCurrentUser();

        // Every later step reads this object, so the launching intent must carry a HomeVideo under
        // "mc", as MeHistoryListActivity does.
        video = (HomeVideo) getIntent().getSerializableExtra("mc");

        ViewGroup.LayoutParams params = videoFrame.getLayoutParams();
        // Uses the current width, not the short edge captured below. It replaces the 180/348
        // height set in initViews, because onCreate calls initData afterwards.
        params.height = (getScreenWidth() * 9) / 16;
        videoFrame.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(video.getImg_url(), coverImage,
                MyApplication.getInstance().getDisplayImageOptions());

        // These lists must exist before initListeners, which wraps comments in its adapter.
        adList = new ArrayList<VideoAD>();
        commentParams = new HashMap<String, String>();
        relatedVideos = new ArrayList<HomeVideo>();
        comments = new ArrayList<VideoComment>();
        gson = new Gson();

        // Captured once as the short and the long edge, whichever way the screen is turned now.
        // setFullscreen uses these values on every later rotation.
        screenWidth = Math.min(getScreenWidth(), getScreenHeight());
        screenHeight = Math.max(getScreenWidth(), getScreenHeight());

        shared = false;
        shareHelper = new Share(this, this);
        videoTitle.setText(video.getTitle());
        courseDescTitle.setText("课程描述");
        descText.setText(video.getDesc());

        // The starting orientation is applied here, since onConfigurationChanged only reports later
        // changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Must come after the screen edges are stored above; with their zero defaults both
            // player sizes would be 0.
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }

        // Unbound in onDestroy. The connection hands McPlayNewNetworkListener to the service.
        bindService(new Intent(this, DataService.class), dataConnection, BIND_AUTO_CREATE);

        videoView.setMediaController(new VideoJjMediaContoller(this, true));
        statusText.setTextColor(Color.RED);

        videoView.setMediaBufferingView(bufferingView);

        videoView.setOnJjOpenStart(new McPlayNewOpenStartListener(this));

        videoView.setOnJjOpenSuccess(new McPlayNewOpenSuccessListener(this));

        videoView.setOnJjBufferStart(new McPlayNewBufferStartListener(this));

        videoView.setOnJjBufferingUpdateListener(new McPlayNewBufferingUpdateListener(this));

        videoView.setVideoJjAppKey("YOUR_JJ_APP_KEY");
        videoView.setVideoJjPageName("com.example.xuemeiplayer");


        // playNextAd sets this same type again for every queued item.
        videoView.setVideoJjType(3);

        videoView.setVideoJjSaveExitTime(true);
        RelativeLayout mJjVideoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        JjVideoRelativeLayout mJjRelativeLayout = (JjVideoRelativeLayout) findViewById(R.id.root_layout);
        mJjRelativeLayout.setJjToFront(mJjVideoLayout);

        videoView.setOnJjCompletionListener(new McPlayNewCompletionListener(this));


    }

    private void initViews() {
        playerContainer = (FrameLayout) findViewById(R.id.id_video_container);
        videoFrame = (LinearLayout) findViewById(R.id.video_frame);
        scrollView = (ScrollView) findViewById(R.id.main_scrollview);
        coverImage = (ImageView) findViewById(R.id.video_cover_image);
        videoView = (JjVideoView) findViewById(R.id.videoView);
        loadingView = findViewById(R.id.loading_view);
        durationText = (TextView) findViewById(R.id.video_duration_text);
        bufferingView = findViewById(R.id.buffering_view);
        statusText = (TextView) findViewById(R.id.status_text);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        headerText = (TextView) findViewById(R.id.header_text);
        videoTitle = (TextView) findViewById(R.id.video_title);
        priceText = (TextView) findViewById(R.id.price_text);
        authorText = (TextView) findViewById(R.id.author_text);
        descText = (TextView) findViewById(R.id.desc_text);
        viewCountText = (TextView) findViewById(R.id.view_count_text);
        commentButton = (TextView) findViewById(R.id.comment_button);
        commentList = (MyListView) findViewById(R.id.comment_list);
        vipButton = (TextView) findViewById(R.id.vip_button);
        payButton = (TextView) findViewById(R.id.pay_button);
        ViewGroup.LayoutParams params = videoFrame.getLayoutParams();
        // Gives 558 for a 1080-wide screen. initData later replaces it with the 9:16 height of
        // 607.
        params.height = (getScreenWidth() * 180 / 348);
        videoFrame.setLayoutParams(params);

        authorImage = (ImageView) findViewById(R.id.author_image);

        shareLayout = (RelativeLayout) findViewById(R.id.share_button);
        shareText = (TextView) findViewById(R.id.share_text);
        shareIcon = (ImageView) findViewById(R.id.share_icon);
        commentCountText = (TextView) findViewById(R.id.comment_count_text);

        detailTab = (TextView) findViewById(R.id.detail_tab);
        commentTab = (TextView) findViewById(R.id.comment_tab);

        detailTab.setTextColor(getResources().getColor(
                R.color.blue_theme_color));
        detailLayout = (RelativeLayout) findViewById(R.id.detail_layout);
        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        // The screen opens on the intro tab: the detail tab is coloured as selected and the
        // comment section is hidden.
        commentLayout.setVisibility(View.GONE);
        introLayout = (RelativeLayout) findViewById(R.id.intro_layout);
        relatedLayout = (RelativeLayout) findViewById(R.id.related_layout);
        courseDescTitle = (TextView) findViewById(R.id.course_desc_title);
        relatedList = (MyListView) findViewById(R.id.related_list);
        divider = findViewById(R.id.divider);

    }

    private void initListeners() {
        commentTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        // comments is created in initData, so onCreate has to call initData before this method.
        commentAdapter = new VideoCommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);
    }

    // 播放列表中到下一集ad或者nextMc
    final void playNextAd() {
        // On an empty queue nothing happens and playback just stops after the current item.
        if (adList.size() > 0) {
            videoView.setVideoJjResetState();
            videoView.setVideoJjTitle(adList.get(0).getTitle());
            videoView.setVideoJjType(3);
            videoView.setResourceVideo(adList.get(0).getPlay_url());
            // The entry is removed only after its URL has been handed to the player, so the next
            // call plays the item that followed it.
            adList.remove(0);
        }
    }

    // 加载评论列表
    private void loadComments() {
        XmJsonArrayRequest.request(
                Request.Method.GET,
                XmManager.getInstance().getRequestUrl(77)
                        + video.getId() + "/", null, 77,
                new CommentListResponseListener(this), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {

                    }
                });
    }

    // 加载详细信息
    private void loadVideoDetail() {
        XmJsonObjectRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(71) + video.getId() + "/",
                null, 71, new VideoDetailResponseListener(this), new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(McPlayNewActivity.this, "视频加载失败，请重试", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                    }
                });
    }

    // 播放广告
    final void playAd() {
        // Any ad_type outside 0 to 4 takes none of these branches, so nothing starts playing.
        if (video.getAd_type() == 0) {
            addSelfAd();
        } else if (video.getAd_type() >= 1 && video.getAd_type() <= 3) {
            loadAdList(video.getAd_type());
        } else if (video.getAd_type() == 4) {
            loadAdVideo();
        }
    }

    private void addSelfAd() {
        adList.clear();
        // The main video is wrapped as a one-item queue, so it plays through the same
        // startPlayback and playNextAd path as the ads.
        VideoAD ad = new VideoAD();
        ad.setDuration(video.getDuration());
        ad.setPlay_url(video.getPlay_url());
        ad.setTitle(video.getTitle());

        adList.add(ad);
        startPlayback();
    }

    /**
     * Only the first entry's "ad_info" is read: its b slots play before the main video and its a
     * slots after it.
     */
    private void loadAdVideo() {
        XmJsonArrayRequest.request(Request.Method.GET,
                XmManager.getInstance().getRequestUrl(78) + video.getId() + "/",
                null, 78, new AdInfoResponseListener(this), new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(McPlayNewActivity.this, "视频加载失败，请重试", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    // 记录视频播放历史
    final void recordHistory() {
        MethodHistoryUtils.addReadHistory("video", video.getId(), 1);
    }

    private void showCommentDialog() {
        // A new dialog is made on every tap and stored in the field that postComment later
        // dismisses.
        dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);

        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_comment, null);

        TextView sendButton = (TextView) root.findViewById(R.id.send_button);
        EditText commentInput = (EditText) root.findViewById(R.id.comment_input);

        dialog.setView(root);
        dialog.show();

        // The listener is given the input field, so it can read the typed text when send is
        // pressed.
        sendButton.setOnClickListener(new McPlayNewCommentSendListener(this, commentInput));
    }

    // 开始播放
    final void startPlayback() {
        networkType = MyApplication.getInstance().getNetState();
        // The toast and the dialog text show how each value is treated: 2 means no network and
        // nothing plays, 0 means mobile data and playback waits for the user's choice. Any other
        // value plays at once.
        if (networkType == 2) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else if (networkType == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("当前连接为数据流量，是否继续使用数据流量播放？");
            builder.setPositiveButton("继续", new McPlayNewContinueClickListener(this)).setNegativeButton(
                    "取消", new McPlayNewCancelClickListener(this));
            AlertDialog dialog = builder.create();
            // Back and outside taps are ignored, so one of the two buttons must be chosen.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            adPending = false;
            playNextAd();
            // A history entry is written each time this branch starts playback.
            recordHistory();
        }
    }

    private void showCommentTab() {
        // showCommentTab and showIntroTab set the same views to opposite visibility. A view added
        // to one must be added to the other, or it stays stuck after switching.
        commentTab.setTextColor(getResources().getColor(R.color.blue_theme_color));
        detailTab.setTextColor(getResources().getColor(R.color.font_gray));
        commentLayout.setVisibility(View.VISIBLE);
        commentList.setVisibility(View.VISIBLE);
        introLayout.setVisibility(View.GONE);
        relatedLayout.setVisibility(View.GONE);

        detailLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        courseDescTitle.setVisibility(View.GONE);
        relatedList.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    private void showIntroTab() {
        commentTab.setTextColor(getResources().getColor(R.color.font_gray));
        detailTab.setTextColor(getResources().getColor(R.color.blue_theme_color));
        commentLayout.setVisibility(View.GONE);
        commentList.setVisibility(View.GONE);
        introLayout.setVisibility(View.VISIBLE);
        relatedLayout.setVisibility(View.VISIBLE);

        detailLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        descText.setVisibility(View.VISIBLE);
        courseDescTitle.setVisibility(View.VISIBLE);
        relatedList.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to shareHelper.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_tab:
                // The comments are fetched again on each switch to this tab. Making the tab
                // unclickable below stops repeated taps from refetching until the detail tab is
                // chosen.
                loadComments();
                this.scrollView.smoothScrollTo(0, 0);
                showCommentTab();
                commentTab.setClickable(false);
                detailTab.setClickable(true);
                break;

            case R.id.detail_tab:
                // ScrollView clamps the target to its scroll range, so the negative y ends at the
                // top.
                scrollView.smoothScrollTo(0, -100);
                showIntroTab();
                commentTab.setClickable(true);
                detailTab.setClickable(false);
                break;

            case R.id.comment_button:
                showCommentDialog();
                break;

            case R.id.vip_button:
                startActivity(new Intent(this, OpenVipActivity.class));
                break;

            case R.id.pay_button:
                // A price of 0 leads to the VIP screen. A priced video goes to the payment screen
                // under the key "mcpaynow".
                if (video.getPrice() == 0) {
                    Intent intentpaynow = new Intent(this, OpenVipActivity.class);
                    startActivity(intentpaynow);
                } else {
                    Intent intentpaynow = new Intent(this, AlipayNowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mcpaynow", video);
                    intentpaynow.putExtras(bundle);
                    startActivity(intentpaynow);
                }
                break;
            case R.id.share_button:
                shared = true;
                shareHelper.shareStart(video.getId(), "video");
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Orientations other than landscape and portrait change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(true);
            super.setActionBarVisible(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullscreen(false);
            super.setActionBarVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mcplay_new);

        initViews();
        initData();
        initListeners();

        loadVideoDetail();
        loadComments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        // Home has already finished the activity, but the event is still passed to the parent
        // class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Playback stops whenever the screen is hidden. Nothing in this class restarts it on
        // return.
        videoView.stopPlayback();
        shareHelper.shareStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Bound once in initData, so it is unbound once here.
        unbindService(dataConnection);
        super.onDestroy();
    }
}
