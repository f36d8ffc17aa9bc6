/*
 * When playback completes, moves on to the next ad segment through McPlayNewActivity.playNextAd,
 * but only if the activity's adList is not empty.
 */
package com.eldelio.activity;

import cn.com.oblenex.venvy.param.OnJjCompletionListener;

class McPlayNewCompletionListener implements OnJjCompletionListener {

	final McPlayNewActivity activity;

	McPlayNewCompletionListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjCompletion() {
		// With an empty adList, completion does nothing.
		if (activity.adList.size() > 0) {// 播放完成，自动跳转到下一段
			activity.playNextAd();
		}
	}

}
