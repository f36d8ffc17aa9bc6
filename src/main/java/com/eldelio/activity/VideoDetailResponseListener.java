/*
 * Fills McPlayNewActivity from a video-detail JSON object. It parses a HomeVideo with a fresh
 * Gson, sets the title, description and teacher texts, starts loading related videos, and prepares
 * sharing and the cover image. It then sets the price, reward and header texts from permission,
 * points and status. Only status 0 reveals the player and calls playAd. Any exception is caught
 * and logged, so views already set stay as they are.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DateUtil;
import com.eldelio.view.Share;

import org.json.JSONObject;

class VideoDetailResponseListener implements Response.Listener {

    VideoDetailResponseListener(McPlayNewActivity mcplaynewactivity) {
        activity = mcplaynewactivity;
    }

    public void handleVideoDetail(JSONObject jsonobject) {
        try {
            Gson gson = new Gson();
            activity.video = (HomeVideo) gson.fromJson(jsonobject.toString(), HomeVideo.class);
            activity.videoTitle.setText(activity.video.getTitle());
            activity.courseDescTitle.setText("课程描述");
            activity.descText.setText(activity.video.getDesc());
            activity.authorText.setText(activity.video.getTeachers());
            activity.loadRelatedVideos(activity.video.getId());
            // By default the player is hidden and the cover frame is shown (8 is GONE, 0 is
            // VISIBLE); only the status 0 branch below swaps them back.
            activity.playerContainer.setVisibility(8);
            activity.videoFrame.setVisibility(0);
            activity.shareHelper = new Share(activity, activity);
            activity.shareHelper.setShareContent(activity.video.getImg_url(), (new StringBuilder()).append("http://www.courses.example/web/videos/").append(activity.video.getId()).toString(), activity.video.getTitle(), activity.video.getDesc());
            ImageLoader.getInstance().displayImage(activity.video.getImg_url(), activity.coverImage, MyApplication.getInstance().getDisplayImageOptions());
            // validTime is the DateUtil form of valid_minutes and is reused in the price and
            // header texts.
            String validTime = DateUtil.MinutesToHoursOrDays(activity.video.getValid_minutes());
            // A nonzero permission shows the bottom bar and a clickable price. The price is stored
            // in hundredths, so 1990 shows as 19.9 followed by "/" and validTime, while a price of
            // 0 gets a fixed text.
            if (activity.video.getPermission() != 0) {
                activity.bottomBar.setVisibility(0);
                activity.priceText.setClickable(true);
                if (activity.video.getPrice() == 0)
                    activity.priceText.setText("\uffe5998");
                else
                    activity.priceText.setText((new StringBuilder()).append("\uffe5").append((double) activity.video.getPrice() / 100D).append("/").append(validTime).toString());
            } else {
                activity.bottomBar.setVisibility(8);
                activity.priceText.setClickable(false);
            }
            int coins = activity.video.getPoints().getCoins();
            int pointsMin = activity.video.getPoints().getPoints_min();
            int pointsMax = activity.video.getPoints().getPoints_max();
            // Reward text order: when both coins and points_min are nonzero the combined text is
            // used. Otherwise coins above 0 come next, then points_min above 0. If none apply, the
            // plain share text and the other icon are used. For example, coins 5 with points_min 0
            // take the second branch.
            if (coins != 0 && pointsMin != 0) {
                activity.shareText.setText((new StringBuilder()).append("转发得").append(pointsMin).append("-").append(pointsMax).append("积分,购买得").append(coins).append("学妹币").toString());
                activity.shareIcon.setImageResource(0x7f03002b);
            } else if (coins > 0) {
                activity.shareText.setText((new StringBuilder()).append("购买得").append(coins).append("学妹币 ").toString());
                activity.shareIcon.setImageResource(0x7f03002b);
            } else if (pointsMin > 0) {
                activity.shareText.setText((new StringBuilder()).append("转发得").append(pointsMin).append("-").append(pointsMax).append("积分").toString());
                activity.shareIcon.setImageResource(0x7f03002b);
            } else {
                activity.shareText.setText("分享给好友");
                activity.shareIcon.setImageResource(0x7f03000f);
            }
            // Status picks the header and purchase controls. Statuses 4 and 5 show the pay button
            // with a validity text; 2 shows the play time and hides the purchase controls; 1 shows
            // the detail text with the pay button; 0 is handled below; any other value only shows
            // the detail text.
            if (activity.video.getStatus() == 4) {
                activity.headerText.setText((new StringBuilder()).append("购买本课程后，").append(validTime).append("内可以反复观看，").append(validTime).append("后失效").toString());
                activity.bottomBar.setVisibility(0);
                activity.payButton.setVisibility(0);
                activity.payButton.setClickable(true);
            } else if (activity.video.getStatus() == 5) {
                activity.headerText.setText((new StringBuilder()).append("课程").append(validTime).append("有效期已过，您可以选择重新购买").toString());
                activity.bottomBar.setVisibility(0);
                activity.payButton.setVisibility(0);
                activity.payButton.setClickable(true);
            } else if (activity.video.getStatus() == 2) {
                activity.headerText.setText((new StringBuilder()).append("课程播放时间为").append(DateUtil.parseUTCtoString(activity.video.getPlay_time())).append(" 请耐心等待").toString());
                activity.payButton.setVisibility(8);
                activity.bottomBar.setVisibility(8);
            } else if (activity.video.getStatus() == 1) {
                activity.payButton.setVisibility(0);
                activity.bottomBar.setVisibility(0);
                activity.payButton.setClickable(true);
                activity.headerText.setText(activity.video.getDetail());
            } else if (activity.video.getStatus() == 0) {
                // the video can be watched: show the player and hide the purchase controls
                activity.playerContainer.setVisibility(0);
                activity.videoFrame.setVisibility(8);
                activity.payButton.setVisibility(8);
                activity.bottomBar.setVisibility(8);
                activity.payButton.setBackgroundColor(-7829368);
                activity.payButton.setClickable(false);
                // VIP users and free videos get a fixed header. Otherwise the validity starts at
                // whichever of play_time and buy_time compareTo ranks later, and ends at
                // dead_time.
                if (activity.user.isVip() || activity.video.getPrice() == 0)
                    activity.headerText.setText("长期观看");
                else if (activity.video.getBuy_time().compareTo(activity.video.getPlay_time()) < 0)
                    activity.headerText.setText((new StringBuilder()).append("课程有效期：").append(DateUtil.parseUTCtoString(activity.video.getPlay_time())).append(" 到 ").append(DateUtil.parseUTCtoString(activity.video.getDead_time())).toString());
                else
                    activity.headerText.setText((new StringBuilder()).append("课程有效期：").append(DateUtil.parseUTCtoString(activity.video.getBuy_time())).append(" 到 ").append(DateUtil.parseUTCtoString(activity.video.getDead_time())).toString());
                // The player was set up in initData, so the play queue is built now.
                activity.playAd();
            } else {
                activity.headerText.setText(activity.video.getDetail());
            }
            // Made visible after every status branch sets its text; an earlier exception skips
            // this and leaves the header as it was.
            activity.headerText.setVisibility(0);
            return;
        } catch (Exception exception) {
            Log.d("live_recent", exception.toString());
        }
    }

    public void onResponse(Object obj) {
        handleVideoDetail((JSONObject) obj);
    }

    final McPlayNewActivity activity;
}
