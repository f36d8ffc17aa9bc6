/*
 * Builds the home screen: an auto-advancing image banner with page dots, a row of category tiles,
 * grids of latest items, videos, audio, titles, community and toker cards, and a tools image.
 * onCreateView binds the views, creates the backing lists, sends the home GET request and attaches
 * an adapter to each grid. Each adapter is built with one of those list objects, so the load
 * methods clear and refill that same object and then call notifyDataSetChanged. Each load method
 * reads one key of a response JSONObject through Gson and a TypeToken subclass, then reveals the
 * matching header and section. A HomeHandler supplies timing: message 3 advances the banner while
 * autoScroll is true, and message 39, posted by pull-to-refresh, reloads the data.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.activity.MoreAudioActivity2;
import com.eldelio.activity.MoreCommunityActivity2;
import com.eldelio.activity.MorePdfsActivity;
import com.eldelio.activity.MoreTokerActivity;
import com.eldelio.activity.MoreToolsActivity;
import com.eldelio.activity.MoreVideosActivity2;
import com.eldelio.activity.SearchActivity;
import com.eldelio.adapter.ClassTypeListAdapter;
import com.eldelio.adapter.HomeAudioPlayCountAdapter;
import com.eldelio.adapter.HomeCommunityCardAdapter;
import com.eldelio.adapter.HomeLatestAdapter;
import com.eldelio.adapter.HomePageVideoAdapter;
import com.eldelio.adapter.HomeTokerCardAdapter;
import com.eldelio.adapter.MoreTitleBannerAdapter;
import com.eldelio.model.ClassType;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.HomeLatest;
import com.eldelio.model.HomeToker;
import com.eldelio.model.HomeTool;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.MoreTitle;
import com.eldelio.model.TurnPic;
import com.eldelio.model.User;
import com.eldelio.utils.UserCheck;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.MyGridView;
import com.eldelio.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeBannerFragment extends BaseOptionsFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    List<HomeToker> tokers;
    private RelativeLayout audioSection;
    private HomeAudioPlayCountAdapter audioAdapter;
    private MoreTitleBannerAdapter titleAdapter;
    private User user;
    private RelativeLayout pdfSection;
    private ImageView toolsBanner;
    private NoScrollGridView classGrid;
    private ClassTypeListAdapter classTypeAdapter;
    private HomeLatestAdapter latestAdapter;
    private HomeCommunityCardAdapter communityAdapter;
    private HomeTokerCardAdapter tokerAdapter;
    private RelativeLayout communitySection;
    private RelativeLayout tokerSection;
    /**
     * True from initLists until loadTools first runs, so the scroll in loadTools happens once per
     * view creation.
     */
    private Boolean firstLoad;
    Gson gson;
    private ImageView latestIcon;
    private View latestHeader;
    private View audioHeader;
    private View titleHeader;
    private View communityHeader;
    private View toolsHeader;
    private View tokerHeader;
    private View videoHeader;
    private ViewPager bannerPager;
    /**
     * Pages rebuilt by buildBanner, one per TurnPic; nextBannerPage uses its size to decide when
     * to wrap back to 0.
     */
    ArrayList<View> bannerPages;
    private ImageView dotView;
    /**
     * Page indicators, one per entry of bannerPages; buildBanner gives index 0 the selected
     * drawable.
     */
    ImageView[] dots;
    private ViewGroup bannerContainer;
    private ViewGroup dotContainer;
    private HomePageVideoAdapter videoAdapter;
    /**
     * Banner index last set by nextBannerPage; it is package-private so TurnUrlClickListener can
     * log it.
     */
    int currentPage;
    private int screenWidth;
    private List<TurnPic> turnPics;
    List<HomeVideo> videos;
    private ScrollView scrollView;
    /**
     * Package-private because HomeHandler stops its spinner after a message 39 reload.
     */
    SwipeRefreshLayout refreshLayout;
    private RelativeLayout videoSection;
    private MyGridView videoGrid;
    private MyGridView audioGrid;
    private MyGridView titleGrid;
    private MyGridView latestGrid;
    private MyGridView communityGrid;
    private MyGridView tokerGrid;
    List<HomeAudio> audios;
    List<MoreTitle> titles;
    List<HomeCommunity> communities;
    /**
     * ClassTypeItemClickListener reads this list by tap position, so it must stay the same object
     * the tile adapter was built with.
     */
    List<ClassType> classTypes;
    List<HomeLatest> latests;
    /**
     * While true, nextBannerPage queues the next message 3; onStop clears it and buildBanner sets
     * it again.
     */
    private boolean autoScroll = true;
    // message 3 turns to the next banner page, message 39 reloads the home data
    private Handler handler = new HomeHandler(this);

    /**
     * Looks up every view in the inflated layout, sizes the banner and tools image from the screen
     * width, and registers this fragment for pull-to-refresh. screenWidth must already be set when
     * this runs.
     */
    private void bindViews(View view) {
        bannerContainer = (ViewGroup)view.findViewById(R.id.banner_container);
        dotContainer = ((ViewGroup)view.findViewById(R.id.dot_container));
        bannerPager = ((ViewPager)view.findViewById(R.id.banner_pager));
        ViewGroup.LayoutParams bannerParams = this.bannerContainer.getLayoutParams();
        // The banner is a third as tall as the screen is wide: a 1080 px width gives a 360 px
        // height.
        bannerParams.height = (this.screenWidth / 3);
        this.bannerContainer.setLayoutParams(bannerParams);
        this.latestIcon = ((ImageView)view.findViewById(R.id.home_latest_icon));
        ViewGroup.LayoutParams latestIconParams = this.latestIcon.getLayoutParams();
        // The icon width is a sixth of the display width, e.g. 1080 px gives 180 px.
        latestIconParams.width = (getResources().getDisplayMetrics().widthPixels / 6);
        this.latestIcon.setLayoutParams(latestIconParams);
        // Read once per view creation; checkLogin passes this stored value.
        this.user = MyApplication.getInstance().getCurrentUser();
        this.videoSection = ((RelativeLayout)view.findViewById(R.id.layout_more_video));
        this.videoGrid = ((MyGridView)view.findViewById(R.id.home_video));
        this.audioSection = ((RelativeLayout)view.findViewById(R.id.layout_more_audio));
        this.audioGrid = ((MyGridView)view.findViewById(R.id.home_audio));
        this.pdfSection = ((RelativeLayout)view.findViewById(R.id.layout_more_pdf));
        this.titleGrid = ((MyGridView)view.findViewById(R.id.home_title));
        this.latestGrid = ((MyGridView)view.findViewById(R.id.home_latest));
        this.communitySection = ((RelativeLayout)view.findViewById(R.id.layout_more_community));
        this.communityGrid = ((MyGridView)view.findViewById(R.id.home_community));
        this.tokerGrid = ((MyGridView)view.findViewById(R.id.home_toker));
        this.tokerSection = ((RelativeLayout)view.findViewById(R.id.layout_more_toker));
        this.latestIcon = ((ImageView)view.findViewById(R.id.home_latest_icon));
        this.classGrid = ((NoScrollGridView)view.findViewById(R.id.class_grid_view));
        this.toolsBanner = ((ImageView)view.findViewById(R.id.ToolsBanner));
        ViewGroup.LayoutParams toolsBannerParam = this.toolsBanner.getLayoutParams();
        // Keeps the image at 710:236 by multiplying before dividing: a 1080 px width gives
        // 1080*236 = 254880, and 254880/710 truncates to 358 px.
        toolsBannerParam.height = getScreenWidth() * 236/710;
        this.toolsBanner.setLayoutParams(toolsBannerParam);
        this.scrollView = ((ScrollView)view.findViewById(R.id.home_scroll));
        this.latestHeader = view.findViewById(R.id.home_latest_header);
        this.videoHeader = view.findViewById(R.id.home_video_header);
        this.audioHeader = view.findViewById(R.id.home_audio_header);
        this.titleHeader = view.findViewById(R.id.home_title_header);
        this.communityHeader = view.findViewById(R.id.home_community_header);
        this.toolsHeader = view.findViewById(R.id.home_tools_header);
        this.tokerHeader = view.findViewById(R.id.home_toker_header);
        this.refreshLayout = ((SwipeRefreshLayout)view.findViewById(R.id.home_refresh));
        // Swipe gestures call onRefresh, which delays the reload through message 39.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Takes the 'scroll' array and rebuilds the banner from it. The array must be present, because
     * optJSONArray returns null when a key is missing.
     */
    void loadTurnPics(JSONObject response) {
        JSONArray pics = response.optJSONArray("scroll");
        this.turnPics.clear();
        // turnPics is replaced by a new list rather than refilled; buildBanner reads it through
        // the field.
        this.turnPics = this.gson.fromJson(pics.toString(), new TurnPicListType(this).getType());
        buildBanner();
    }

    /**
     * Creates the Gson and the empty lists the adapters are built with, so it must run before
     * initAdapters and before any load method.
     */
    private void initLists() {
        this.gson = new Gson();
        this.turnPics = new ArrayList();
        this.classTypes = new ArrayList();
        this.videos = new ArrayList();
        this.audios = new ArrayList();
        this.bannerPages = new ArrayList();
        this.titles = new ArrayList();
        this.latests = new ArrayList();
        this.communities = new ArrayList();
        this.tokers = new ArrayList();
        this.firstLoad = Boolean.valueOf(true);
    }

    /**
     * Refills classTypes from the 'models' array and sets one grid column per tile, so all tiles
     * sit in a single row: 5 types give 5 columns.
     */
    void loadClassTypes(JSONObject response) {
        JSONArray  jsonArray = response.optJSONArray ("models");
        List  classTypeList = this.gson.fromJson (jsonArray.toString (), new ClassTypeListType(this).getType ());
        // The list is cleared only after parsing, so a Gson failure leaves the previous tiles in
        // place.
        this.classTypes.clear ();
        for (int i = 0; i < classTypeList.size (); i++) {
            ((List) this.classTypes).add (classTypeList.get (i));
        }
        this.classGrid.setNumColumns (this.classTypes.size ());
        this.classTypeAdapter.notifyDataSetChanged ();
    }

    /**
     * Routes clicks on the section views and tools image to onClick. It also gives each grid an
     * adapter over its list and a listener bound to this fragment. bindViews and initLists must
     * have run first.
     */
    private void initAdapters() {

        this.videoSection.setOnClickListener(this);
        this.audioSection.setOnClickListener(this);
        this.pdfSection.setOnClickListener(this);
        this.toolsBanner.setOnClickListener(this);
        this.tokerSection.setOnClickListener(this);
        this.communitySection.setOnClickListener(this);
        classTypeAdapter = new ClassTypeListAdapter(getActivity(),classTypes);
        this.classGrid.setAdapter(this.classTypeAdapter);
        this.classGrid.setOnItemClickListener(new ClassTypeItemClickListener(this));
        this.latestAdapter = new HomeLatestAdapter(getActivity(), this.latests);
        this.latestGrid.setAdapter(this.latestAdapter);
        this.latestGrid.setOnItemClickListener(new HomeLatestClickListener(this));
        this.videoAdapter = new HomePageVideoAdapter(getActivity(), this.videos);
        this.videoGrid.setAdapter(this.videoAdapter);
        this.videoGrid.setOnItemClickListener(new HomeVideoClickListener(this));
        this.titleAdapter = new MoreTitleBannerAdapter(getActivity(), this.titles);
        this.titleGrid.setAdapter(this.titleAdapter);
        this.titleGrid.setOnItemClickListener(new MoreTitleClickListener(this));
        this.audioAdapter = new HomeAudioPlayCountAdapter(getActivity(), this.audios);
        this.audioGrid.setAdapter(this.audioAdapter);
        this.audioGrid.setOnItemClickListener(new HomeAudioClickListener(this));
        this.communityAdapter = new HomeCommunityCardAdapter(getActivity(), this.communities);
        this.communityGrid.setAdapter(this.communityAdapter);
        this.communityGrid.setOnItemClickListener(new HomeCommunityClickListener(this));
        this.tokerAdapter = new HomeTokerCardAdapter(getActivity(), this.tokers);
        this.tokerGrid.setAdapter(this.tokerAdapter);
        this.tokerGrid.setOnItemClickListener(new HomeTokerClickListener(this));
    }

    /**
     * Merges the arrays under the 'latest' object into one latests list, tagging each item by
     * source: video 0, audio 1, data 2, tk 3, cmy 4. Items keep that order, so 2 videos and 1
     * audio end up at positions 0 and 1 with type 0 and position 2 with type 1. A missing or empty
     * array is skipped, but 'latest' itself must be present.
     */
    void loadLatest(JSONObject response) {
        JSONObject latest = response.optJSONObject("latest");
        this.latestIcon.setVisibility(View.VISIBLE);
        this.latests.clear();
        JSONArray videoList =latest.optJSONArray ("video");
        if (videoList != null) {
            if (videoList.length () > 0) {
                List  list =  this.gson.fromJson (videoList.toString (), new LatestVideoListType(this).getType ());
                for (int i = 0; list.size () > i; i++) {
                    ((HomeLatest)list.get (i)).setLastestType(0);
                    ((List) this.latests).add (list.get (i));
                }
            }
        }
        JSONArray audioList =latest.optJSONArray ("audio");
        if (audioList != null) {
            if (audioList.length () > 0) {
                List  list =  this.gson.fromJson  (audioList.toString (), new LatestAudioListType(this).getType ());
                for (int i = 0; list.size () > i; i++) {
                    ((HomeLatest)list.get (i)).setLastestType(1);
                    ((List) this.latests).add(list.get (i));
                }
            }

        }
        JSONArray dataList =latest.optJSONArray ("data");
        if ((dataList != null) &&
                (dataList.length () > 0)) {
            List list =  this.gson.fromJson (dataList.toString (), new LatestDataListType(this).getType ());
            for (int i = 0; list.size () > i; i++) {
                ((HomeLatest)list.get (i)).setLastestType(2);
                ((HomeLatest)list.get (i)).getTitle();
                ((List) this.latests).add(list.get (i));
            }

        }

        JSONArray tokerList =latest.optJSONArray ("tk");
        if ((tokerList != null) &&
                (tokerList.length () > 0)) {
            List list =  this.gson.fromJson (tokerList.toString (), new LatestTokerListType(this).getType ());
            for (int i = 0; list.size () > i; i++) {
                ((HomeLatest)list.get (i)).setLastestType(3);
                ((List) this.latests).add (list.get (i));
            }

        }

        JSONArray communityList = latest.optJSONArray("cmy");
        if ((communityList != null) && (communityList.length() > 0)) {
            List list = this.gson.fromJson(communityList.toString(), new LatestCommunityListType(this).getType() );
            for (int i = 0; list.size() > i; i++) {
                ((HomeLatest)list.get(i)).setLastestType(4);
                ((List) this.latests).add(list.get(i));
            }
        }
        this.latestHeader.setVisibility(View.VISIBLE);
        this.latestAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the home GET to the URL that XmManager gives for code 1, with HomeDataListener and
     * HomeErrorListener, both bound to this fragment, as callbacks. onCreateView, onResume and
     * message 39 call it.
     */
    void requestHome() {
        XmJsonObjectRequest.request(
                Request.Method.GET,
                XmManager.getInstance().getRequestUrl(1),
                null,
                1,
                new HomeDataListener(this),
                new HomeErrorListener(this));
    }

    /**
     * Refills videos from the 'video' array and shows the video section and header. Unlike
     * loadCommunities, an empty array still shows them, just with no items.
     */
    void loadVideos(JSONObject response) {
        JSONArray videoList = response.optJSONArray("video");
        List list = this.gson.fromJson(videoList.toString(), new HomeVideoListType(this).getType());
        this.videos.clear();
        for (int i=0; i < list.size(); i++) {
            ((List) this.videos).add(list.get(i));
        }
        this.videoSection.setVisibility(View.VISIBLE);
        this.videoHeader.setVisibility(View.VISIBLE);
        this.videoAdapter.notifyDataSetChanged();
    }
    /**
     * Rebuilds the banner from turnPics with one page per picture. Each page's image is loaded by
     * Universal Image Loader, its TurnPic is kept as the view tag, and a link click is attached
     * only when turn_url is non-empty. It then recreates the dots with the first one selected,
     * sets a new adapter and page listener on the pager, and restarts the timer.
     */
    private void buildBanner() {
        HomeBannerFragment.this.bannerPages.clear();
        for (int i=0; i < turnPics.size(); i++) {
            LinearLayout pageLayout = new LinearLayout(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( 	ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView pic = new ImageView(getActivity());
            pic.setScaleType(ImageView.ScaleType.FIT_CENTER );
            ImageLoader.getInstance().displayImage(turnPics.get(i).getPhoto_url(), pic,
                    MyApplication.getInstance().getDisplayImageOptions());
            pic.setTag(turnPics.get(i));

            String url = turnPics.get(i).getTurn_url();
            // turn_url must not be null here; an empty string leaves the picture without a click
            // handler.
            if (!url.isEmpty()) {
                pic.setOnClickListener(new TurnUrlClickListener(this, url));
            }
            pageLayout.addView(pic, layoutParams);
            bannerPages.add(pageLayout);
        }

        dots = new ImageView[bannerPages.size()];
        //删除所有，不然就重复了
        dotContainer.removeAllViews();
        for (int i=0; i < bannerPages.size(); i++) {
            // Each dot ends up 15x15 px, centred, with 10 px to its left, because addView with lp
            // replaces the 10x10 params set on the view below.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15,15);
            lp.setMargins(10, 0, 0, 0);

            lp.gravity = Gravity.CENTER;
            dotView = new ImageView(getActivity());
            dotView.setLayoutParams(new ViewGroup.LayoutParams(10,10));
            dots[i] = dotView;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.dot_select);
            } else {
                dots[i].setBackgroundResource(R.drawable.dot_normal);
            }

            dotContainer.addView(dots[i], lp);
        }

        // Re-enables the loop that onStop turned off.
        autoScroll = true;

        bannerPager.setAdapter(new ViewPagerAdapter(this));
        bannerPager.addOnPageChangeListener(new ViewPagerPageListener(this));
        // Clearing both codes before posting leaves a single pending message 3; any queued message
        // 39 is dropped too.
        handler.removeMessages(3);
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(3, 2000);
        // Moves one page at once and then reschedules message 3 for 3 s. With 3 pictures and the
        // pager on page 0, it shows page 1 right away, then 2 after 3 s, then wraps to 0.
        nextBannerPage();

    }

    /**
     * Same pattern as loadVideos, applied to the 'audio' array and its section and header.
     */
    void loadAudios(JSONObject response) {
        JSONArray audioList = response.optJSONArray("audio");
        List list = this.gson.fromJson(audioList.toString(), new HomeAudioListType(this).getType());
        this.audios.clear();
        for (int i=0; i<list.size();i++) {
            ((List) this.audios).add(list.get(i));
        }
        this.audioSection.setVisibility(View.VISIBLE);
        this.audioHeader.setVisibility(View.VISIBLE);
        this.audioAdapter.notifyDataSetChanged();
    }

    /**
     * Advances the pager one page, wrapping from the last back to 0: with 4 pages, item 3 goes to
     * 0 and item 1 goes to 2.
     */
    void nextBannerPage() {
        currentPage = bannerPager.getCurrentItem();
        if (currentPage == bannerPages.size()-1){
            currentPage = 0;
        }else{
            currentPage ++;
        }

        bannerPager.setCurrentItem(currentPage);
        // While autoScroll is true, this replaces pending messages with one message 3 due in 3 s,
        // and HomeHandler calls back here, forming the loop. After onStop, an already queued
        // message 3 still fires once but then schedules nothing further.
        if (autoScroll) {
            handler.removeMessages(3);
            handler.removeMessages(39);
            handler.sendEmptyMessageDelayed(3, 3000);
        }
    }

    /**
     * Refills titles from the response's top-level 'data' array and reveals the pdf section and
     * title header.
     */
    void loadTitles(JSONObject response) {
        JSONArray titleList =  response.optJSONArray("data");
        List list = this.gson.fromJson(titleList.toString(), new MoreTitleListType(this).getType());
        this.titles.clear();
        for (int i=0; i < list.size(); i++) {
            ((List) this.titles).add(list.get(i));
        }
        this.pdfSection.setVisibility(View.VISIBLE);
        this.titleHeader.setVisibility(View.VISIBLE);
        this.titleAdapter.notifyDataSetChanged();;
    }

    /**
     * Reads the 'cmy' array. Only a non-empty result replaces the cards and reveals the section,
     * so an empty one keeps the previous cards and visibility.
     */
    void loadCommunities(JSONObject response) {
        JSONArray communityList = response.optJSONArray("cmy");
        List list = this.gson.fromJson(communityList.toString(), new HomeCommunityListType(this).getType());
        if (list.size() > 0) {
            this.communities.clear();
            for (int i=0; i< list.size(); i++) {
                ((List) this.communities).add(list.get(i));
            }
            this.communitySection.setVisibility(View.VISIBLE);
            this.communityHeader.setVisibility(View.VISIBLE);
            this.communityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the host activity and the user read in bindViews to UserCheck. Every section and tile
     * click opens its activity only when this returns true.
     */
    boolean checkLogin() {
        return UserCheck.isSweetUserLoginActivity( getActivity(), this.user);
    }

    /**
     * Same rule as loadCommunities, applied to the 'tkinfo' array: an empty result keeps the
     * previous toker cards.
     */
    void loadTokers(JSONObject response) {
        JSONArray tokerList = response.optJSONArray("tkinfo");
        List list = this.gson.fromJson(tokerList.toString(), new HomeTokerListType(this).getType());
        if (list.size() > 0) {
            this.tokers.clear();
            for (int i=0; i< list.size(); i++) {
                this.tokers.add((HomeToker)list.get(i));
            }
            this.tokerSection.setVisibility(View.VISIBLE);
            this.tokerHeader.setVisibility(View.VISIBLE);
            this.tokerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the image of the first entry of 'tools' in the tools banner. The array needs at least
     * one element, since get(0) on an empty list throws.
     */
    void loadTools(JSONObject response) {
        JSONArray array = response.optJSONArray("tools");
        List tools =  this.gson.fromJson(array.toString(), new HomeToolListType(this).getType());
        String url = ((HomeTool)tools.get(0)).getImage_url();
        this.toolsHeader.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(url, this.toolsBanner);
        // only on the first load, scroll the page near its top
        if (this.firstLoad.booleanValue()) {
            scrollView.smoothScrollTo(0, 20);
            this.firstLoad = false;
        }
    }

    /**
     * Dispatches, by view id, the clicks registered in initAdapters. Each target opens only after
     * checkLogin passes, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_more_video :
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MoreVideosActivity2.class));
                }
                break;
            case R.id.layout_more_audio:
                if (checkLogin())
                    startActivity(new Intent(getActivity(), MoreAudioActivity2.class));
                break;
            case R.id.layout_more_pdf:
                if (checkLogin())
                {
                    Intent moreIntent = new Intent(getActivity(), MorePdfsActivity.class);
                    // This is the same extra that ClassTypeItemClickListener adds when its tile
                    // opens this activity.
                    moreIntent.putExtra("isComeHome", false);
                    startActivity(moreIntent);
                }

                break;
            case R.id.layout_more_community:
                if (checkLogin())
                    startActivity(new Intent(getActivity(), MoreCommunityActivity2.class));
                break;
            case R.id.layout_more_toker:
                if (checkLogin())
                    startActivity(new Intent(getActivity(), MoreTokerActivity.class));
                break;
            case R.id.ToolsBanner:
                if (checkLogin())
                    startActivity(new Intent(getActivity(), MoreToolsActivity.class));
                break;
        }

    }

    /**
     * Order matters here: screenWidth must be set before bindViews, and bindViews and initLists
     * must run before initAdapters. requestHome is sent before initAdapters, so the load methods,
     * which notify adapters, rely on the response arriving after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_frame_banner, container, false);

        this.screenWidth= super.getScreenWidth();

        //show search menu at first page
        super.setMenuIcon(R.drawable.zoom_3);
        super.setMenuTitle("搜索");

        //初始化控件
        this.bindViews(view);

        //初始化列表
        this.initLists();

        //请求网络
        this.requestHome();

        //初始化Adapter
        this.initAdapters();

        return view;
    }

    /**
     * 右上角 点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens SearchActivity, yet the call still falls through to the
        // superclass, whose result is returned.
        switch (item.getItemId()) {
            case R.id.add_menu: {
                startActivity(new Intent(
                        getActivity(), SearchActivity.class));
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts message 39 after 2 s instead of reloading at once. Removing pending codes first means
     * repeated pulls cause only one reload, and it also stops banner auto-advance until
     * buildBanner runs again.
     */
    @Override
    public void onRefresh() {
        handler.removeMessages(3);
        handler.removeMessages(39);
        handler.sendEmptyMessageDelayed(39, 2000);
    }

    /**
     * Refetches on every resume, including the first one after onCreateView, and hides any
     * leftover refresh spinner.
     */
    @Override
    public void onResume() {
        this.requestHome();
        this.refreshLayout.setRefreshing(false);
        super.onResume();
    }

    @Override
    public void onStop() {
//        注意： ONSTOP时设置为false
        autoScroll = false;
        super.onStop();
    }
}
