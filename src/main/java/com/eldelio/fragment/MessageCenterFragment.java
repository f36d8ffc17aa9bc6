/*
 * Shows the user's centre page: either a login prompt, or the avatar, nickname, VIP state and
 * operator-verification state, plus entries that open other screens. The current user comes from
 * MyApplication. loadUserInfo and loadProveStatus send GETs whose listeners write into this
 * fragment's package-private fields and views. UserInfoListener refreshes the user and calls
 * showUserInfo and showVipState. ProveStatusListener sets the verification label and may replace
 * proveLayout's click listener. A swipe posts message 39 to RefreshHandler, which reloads user
 * info two seconds later.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.activity.FeedBackActivity;
import com.eldelio.activity.IntegralMallActivity;
import com.eldelio.activity.JupshInfoListActivity;
import com.eldelio.activity.LoginActivity;
import com.eldelio.activity.MeHistoryListActivity;
import com.eldelio.activity.MyInfoActivity;
import com.eldelio.activity.OpenVipActivity;
import com.eldelio.activity.SettingActivity;
import com.eldelio.activity.ShowOrdersActivity;
import com.eldelio.model.User;
import com.eldelio.utils.DateUtil;
import com.eldelio.utils.UserCheck;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

public class MessageCenterFragment extends BaseOptionsFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

    private ImageView loginButton;  private LinearLayout loginPromptLayout;
    private RelativeLayout userInfoLayout; private RoundedImageView avatar;
    private ImageView vipIcon; private TextView vipTitle,vipSubtitle,nickName;
    private RelativeLayout ordersLayout; private RelativeLayout vipLayout;
    private RelativeLayout integralMallLayout; private RelativeLayout historyLayout;

     RelativeLayout proveLayout;
    TextView proveText;
    private RelativeLayout feedbackLayout,settingLayout;
    private ImageView proveIcon;
    private TextView pointsText,coinsText;
    SwipeRefreshLayout refreshLayout;

    /**
     * Status code from the prove endpoint, 0 until the first reply. ProveStatusListener maps 0 to
     * verified, 1 to rejected, 2 to under review and 3 to not verified, and both prove screens
     * receive it as the "prove_status" extra.
     */
    int proveStatus;
    /**
     * Rejection text taken from the reply's "detail" field; it is set only for status 1 and is
     * read by UnProvedClickListener.
     */
    String unprovedReason;

    /**
     * Debounces pull-to-refresh: message 39, posted from onRefresh, reloads user info and stops
     * the spinner.
     */
    private Handler refreshHandler=new RefreshHandler(this);

    /**
     * Working copy of the current user. UserInfoListener writes server fields into it and stores
     * it back in MyApplication, and the show methods draw from it.
     */
    User user;

    private void initViews(View view){
        loginButton= (ImageView) view.findViewById(R.id.loginButton);
        avatar=(RoundedImageView) view.findViewById(R.id.avatar);
        vipIcon=(ImageView)view.findViewById(R.id.vipIcon);
        vipTitle=(TextView)view.findViewById(R.id.vipTitle);
        vipSubtitle=(TextView)view.findViewById(R.id.vipSubtitle);
        proveIcon=(ImageView)view.findViewById(R.id.proveIcon);
        refreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        loginPromptLayout=(LinearLayout) view.findViewById(R.id.loginPromptLayout);
        userInfoLayout=(RelativeLayout) view.findViewById(R.id.userInfoLayout);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        nickName=(TextView)view.findViewById(R.id.nickName);
        ordersLayout=(RelativeLayout) view.findViewById(R.id.ordersLayout);
        vipLayout=(RelativeLayout) view.findViewById(R.id.vipLayout);
        integralMallLayout=(RelativeLayout) view.findViewById(R.id.integralMallLayout);
        historyLayout=(RelativeLayout) view.findViewById(R.id.historyLayout);
         proveLayout=(RelativeLayout) view.findViewById(R.id.proveLayout);
        proveText=(TextView)view.findViewById(R.id.proveText);
         feedbackLayout=(RelativeLayout) view.findViewById(R.id.feedbackLayout);
         settingLayout=(RelativeLayout) view.findViewById(R.id.settingLayout);
        pointsText=(TextView)view.findViewById(R.id.pointsText);
        coinsText=(TextView) view.findViewById(R.id.coinsText);

    }
    /**
     * Chooses which layout is visible by whether the current user is the default one. Only a real
     * user triggers a profile request, and its reply fills the views later.
     */
    private void refreshUserView(){
        user=MyApplication.getInstance().getCurrentUser();
        if(User.DEFAULT_USER.equals(user.getId())){ //如果没有登录
            loginPromptLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        }else{
            loginPromptLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            loadUserInfo();
        }
    }

    final void showUserInfo(){
        // #00ffffff is white with zero alpha, so the avatar border is drawn invisibly.
        avatar.setBorderColor(Color.parseColor("#00ffffff"));
        ImageLoader.getInstance().displayImage(user.getLogo_url(), avatar, MyApplication.getInstance().getDisplayImageOptions());

        nickName.setText(user.getNick());
        if(user.isUser_prov()){
            proveIcon.setImageResource(R.drawable.ic_user_is_prove);
        }else{
            proveIcon.setImageResource(R.drawable.ic_user_not_prove);
        }
        // A verified user needs no request. Otherwise the label and proveLayout's click behaviour
        // are left to the asynchronous prove-status reply.
        if(user.isUser_prov()){
            proveText.setText("经营者认证（已认证）");
            proveLayout.setClickable(false);
        }else{
            loadProveStatus();
        }
    }

    /**
     * Gates each onClick case except loginButton, and also the add menu item and
     * ProveClickListener. The check is UserCheck.isSweetUserLoginActivity on the host activity and
     * the cached user.
     */
    final boolean isLoggedIn(){
        return UserCheck.isSweetUserLoginActivity(getActivity(),user);
    }

    /**
     * Draws the VIP state, verification icon, points and coins from the cached user, so user must
     * already be set; onCreateView calls this after refreshUserView has assigned it.
     */
    final void showVipState(){
        if(user.isVip()){
            vipLayout.setClickable(false);
            vipIcon.setImageResource(R.drawable.ic_vip_open);
            vipTitle.setText("会员已开通");
            vipTitle.setTextColor(Color.parseColor("#29a9dc"));
            // vip_time is formatted by DateUtil.parseUTCtoStringDay and appended to the
            // expiry-date label.
            vipSubtitle.setText("到期时间"+ DateUtil.parseUTCtoStringDay(user.getVip_time()));
        }else{
            vipIcon.setImageResource(R.drawable.ic_vip_close);
            vipLayout.setClickable(true);
            vipTitle.setText("开通会员");
            vipSubtitle.setText("未开通，立即开通学妹会员");
            vipTitle.setTextColor(getResources().getColor(R.color.normal_font));
            vipSubtitle.setVisibility(View.VISIBLE);
        }
        if(user.isUser_prov()){
            proveIcon.setImageResource(R.drawable.ic_user_is_prove);
        }else{
            proveIcon.setImageResource(R.drawable.ic_user_not_prove);
        }

        // Points and coins are written into their views and then set to GONE, so they stay off
        // screen.
        pointsText.setText(""+user.getPoints());
        coinsText.setText(""+user.getCoins());
        coinsText.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);

    }
    /**
     * Builds the profile URL as the base for key 10, then the user id, then a slash; for id 42
     * that is base + "42" + "/". It then sends a GET whose reply UserInfoListener applies only if
     * the reply's "user" field matches this id.
     */
    final void loadUserInfo(){
        StringBuilder sb=new StringBuilder();
        sb.append(XmManager.getInstance().getRequestUrl(10));
        sb.append(user.getId());
        sb.append("/");

        String url=sb.toString();
        XmJsonObjectRequest.request(Request.Method.GET, url, null, 10, new UserInfoListener(this), new UserInfoErrorListener(this));
    }

    /**
     * Requests the verification status with key 15; the URL carries no user id.
     * ProveStatusListener then updates proveText, proveStatus and proveLayout.
     */
    private void loadProveStatus(){
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(15), null, 15, new ProveStatusListener(this), new ProveErrorListener(this));
    }




    /**
     * Must run after initViews, since every view used here comes from it. ProveStatusListener may
     * later replace proveLayout's listener, which takes proveLayout out of onClick.
     */
    public void bindClickListeners(){
        userInfoLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        ordersLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        integralMallLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        proveLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        Intent intent=null;
        switch (view.getId()){   //点击事件
            case R.id.loginButton:
                intent=new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // The login button skips isLoggedIn and finishes the host activity after starting
                // LoginActivity.
                getActivity().finish();
                break;
            case R.id.userInfoLayout:
                if(isLoggedIn()){
                    intent=new Intent(getActivity(),MyInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.vipLayout:
                if(isLoggedIn()){
                    intent=new Intent(getActivity(),OpenVipActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ordersLayout:
                if(isLoggedIn()){
                    intent=new Intent(getActivity(), ShowOrdersActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.historyLayout:
                if(isLoggedIn()){
                    intent=new Intent(getActivity(), MeHistoryListActivity.class);
                    startActivity(intent);
                }
                break;
            // Requests the status again instead of opening a screen. This case runs only until
            // ProveStatusListener sets its own listener on proveLayout for status 1 or 3.
            case R.id.proveLayout:
                if(isLoggedIn()) {
                    loadProveStatus();
                }
                break;
            case R.id.integralMallLayout:
                if(isLoggedIn()) {
                    intent=new Intent(getActivity(), IntegralMallActivity.class); //积分商城
                    startActivity(intent);
                }
                break;
            case R.id.feedbackLayout:
                if(isLoggedIn()) {
                    intent=new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.settingLayout:
                if(isLoggedIn()) {
                    intent=new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.activity_me,container,false);
        super.setMenuIcon(R.mipmap.ic_home_add);
        super.setMenuTitle("消息中心");
        // Order matters: the views come first, then refreshUserView sets user, which showVipState
        // and later click handling read.
        initViews(view);
        refreshUserView();
        bindClickListeners();
        showVipState();
        return view;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent=null;
        switch (item.getItemId()) {
            case R.id.add_menu:
                if(isLoggedIn()) {
                    intent = new Intent(getActivity(), JupshInfoListActivity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
        // The add item is handled above, but the method always returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    //刷新触发

    @Override
    public void onRefresh() {
        // Removing a pending 39 first makes repeated swipes lead to one reload, two seconds after
        // the last swipe.
        refreshHandler.removeMessages(39);
        refreshHandler.sendEmptyMessageDelayed(39,2000);
    }

    @Override
    public void onResume() {
        // Reads the current user again on every resume, so a login or logout made in another
        // screen shows here. User info and prove status are requested even for the default user.
        user=MyApplication.getInstance().getCurrentUser();
        loadUserInfo();
        loadProveStatus();

        if(User.DEFAULT_USER.equals(user.getId())){ //如果没有登录
            loginPromptLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        }else{

            loginPromptLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            loadUserInfo();
        }
        super.onResume();
    }
}
