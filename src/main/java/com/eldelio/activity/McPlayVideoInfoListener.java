/*
 * Fills McPlayActivity's course screen from a video-info JSON object. showVideoInfo parses the
 * reply into a HomeVideo stored on the activity and sets the texts, share content and cover image.
 * It then derives the price, reward and prompt texts, and finally picks buttons and visibility
 * from the video's status. Only status 0 reveals the player and calls prepareAdPlayback. Any
 * exception is logged and leaves the screen partly filled.
 */
package com.eldelio.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DateUtil;
import com.eldelio.view.Share;

import org.json.JSONObject;

class McPlayVideoInfoListener implements Response.Listener<JSONObject> {

	final McPlayActivity activity;

	McPlayVideoInfoListener(McPlayActivity activity) {
		this.activity = activity;
	}

	/* 服务器返回, 显示视频信息 */
	public void showVideoInfo(JSONObject response) {
		try {
			Gson gson = new Gson();
			// activity.video is assigned before any view is touched, because every later step
			// reads it from the activity.
			activity.video = gson.fromJson(response.toString(), HomeVideo.class);
			activity.titleText.setText(activity.video.getTitle());
			activity.descText.setText(activity.video.getDesc());
			activity.authorText.setText(activity.video.getTeachers());
			activity.videoContainer.setVisibility(View.GONE);
			activity.coverLayout.setVisibility(View.VISIBLE);
			activity.favoriteText.setText("点赞数：" + activity.video.getLike_num());
			// 分享
			activity.share = new Share(activity, activity);
			activity.share.setShareContent(
					activity.video.getImg_url(),
					"http://www.course-site.example/web/videos/" + activity.video.getId(),
					activity.video.getTitle(),
					activity.video.getDesc()
			);
			ImageLoader.getInstance()
					.displayImage(activity.video.getImg_url(), activity.coverImage,
							MyApplication.getInstance().getDisplayImageOptions());

			// validStr is computed once and reused in the price label and in several status
			// prompts.
			String validStr = DateUtil.MinutesToHoursOrDays(activity.video.getValid_minutes());
			// Price is held in hundredths: 1990 shows as ￥19.9 followed by "/" and the validity
			// text. A zero price blanks both the sign-up count and the price.
			if (activity.video.getPrice() != 0) {
				activity.viewCountText.setText("已报名" + activity.video.getSale());
				activity.priceView.setText("￥" + (double) activity.video.getPrice() / 100 + "/" + validStr);
			} else {
				activity.viewCountText.setText("");
				activity.priceView.setText("");
			}

			int coins = activity.video.getPoints().getCoins();
			int pointsMin = activity.video.getPoints().getPoints_min();
			int pointsMax = activity.video.getPoints().getPoints_max();
			// When both coins and pointsMin are positive, the combined buy-and-share text is
			// shown. Otherwise coins wins first, then points, then the plain share text. Example:
			// coins 0, pointsMin 5, pointsMax 20 gives the share-for-5-20-points text.
			if (coins == 0 || pointsMin == 0) {
				if (coins > 0) {
					activity.shareText.setText("购买得" + coins + "学妹币 ");
					activity.pointsIcon.setImageResource(2130903083);
				} else if (pointsMin > 0) {
					activity.shareText.setText("转发得" + pointsMin + "-" + pointsMax + "积分");
					activity.pointsIcon.setImageResource(2130903083);
				} else {
					activity.shareText.setText("分享给好友");
					activity.pointsIcon.setImageResource(2130903055);
				}
			} else {
				activity.shareText.setText("购买得" + coins + "学妹币,转发得" + pointsMin + "-" + pointsMax + "积分");
				activity.pointsIcon.setImageResource(2130903083);
			}

			// Status decides the layout. Statuses 4 and 5 show a clickable buy button with
			// validity prompts, 2 shows the scheduled play time and hides buying, and 1 shows
			// buying with the detail text.
			if (activity.video.getStatus() == 4) {
				activity.pricePromptText.setText("购买本课程后，" + validStr + "内可以反复观看，" + validStr + "后失效");
				activity.buyButton.setVisibility(View.VISIBLE);
				activity.buyButton.setClickable(true);
				activity.extraView.setVisibility(View.GONE);
			} else if (activity.video.getStatus() == 5) {
				activity.pricePromptText.setText("课程" + validStr + "有效期已过，您可以选择重新购买");
				activity.buyButton.setVisibility(View.VISIBLE);
				activity.buyButton.setClickable(true);
				activity.extraView.setVisibility(View.GONE);
			} else if (activity.video.getStatus() == 2) {
				activity.pricePromptText.setText("课程播放时间为"
						+ DateUtil.parseUTCtoString(activity.video.getPlay_time()) + " 请耐心等待");
				activity.buyButton.setVisibility(View.GONE);
				activity.extraView.setVisibility(View.GONE);
			} else if (activity.video.getStatus() == 1) {
				activity.buyButton.setVisibility(View.VISIBLE);
				activity.buyButton.setClickable(true);
				activity.extraView.setVisibility(View.GONE);
				activity.pricePromptText.setText(activity.video.getDetail());
			} else if (activity.video.getStatus() == 0) {
				// Status 0 swaps the cover for the player and greys out and disables the buy
				// button.
				activity.videoContainer.setVisibility(View.VISIBLE);
				activity.coverLayout.setVisibility(View.GONE);
				activity.buyButton.setVisibility(View.GONE);
				activity.buyButton.setBackgroundColor(Color.GRAY);
				activity.buyButton.setClickable(false);
				activity.extraView.setVisibility(View.GONE);
				// VIP users and free videos get the long-term text. Otherwise the validity range
				// starts at the later of buy_time and play_time, as decided by compareTo.
				if (activity.user.isVip() || activity.video.getPrice() == 0) {
					activity.pricePromptText.setText("长期观看");
				} else {
					if (activity.video.getBuy_time().compareTo(activity.video.getPlay_time()) < 0) {
						activity.pricePromptText.setText("课程有效期："
								+ DateUtil.parseUTCtoString(activity.video.getPlay_time())
								+ " 到 " + DateUtil.parseUTCtoString(activity.video.getDead_time()));
					} else {
						activity.pricePromptText.setText("课程有效期："
								+ DateUtil.parseUTCtoString(activity.video.getBuy_time())
								+ " 到 " + DateUtil.parseUTCtoString(activity.video.getDead_time()));
					}
				}
				// Only status 0 calls prepareAdPlayback.
				activity.prepareAdPlayback();
			} else {
				// Any other status only shows the detail text.
				activity.pricePromptText.setText(activity.video.getDetail());
			}
			// Runs for every status, so pricePromptText is visible whenever parsing gets this far.
			activity.pricePromptText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// A null nested value, such as getPoints() or getBuy_time(), throws here; the views
			// not yet set keep their earlier content.
			Log.d("live_recent", e.toString());
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		showVideoInfo(response);
	}

}
