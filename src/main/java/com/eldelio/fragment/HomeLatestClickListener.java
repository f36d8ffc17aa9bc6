/*
 * Routes a tap on the home latest list by the entry's getLastestType value. Types 0, 1 and 2 send
 * the entry's id to the video, audio and PDF permission checks. Types 3 and 4 open
 * WebViewSearchActivity the same way the toker and community listeners do. For those two web cases
 * the generic entry is first copied into a HomeToker or HomeCommunity, so the web screen receives
 * the same extra key and object type as when opened from its own list. Each case runs the
 * fragment's login check first; any other type falls to default and the tap does nothing.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.model.HomeCommunity;
import com.eldelio.model.HomeLatest;
import com.eldelio.model.HomeToker;
import com.eldelio.utils.MethodPermissionUtils;

class HomeLatestClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeLatestClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		// Each case reads fragment.latests again at the same position, so the list must not change
		// between the switch and the case body.
		switch (((HomeLatest)fragment.latests.get(position)).getLastestType()) {
			case 0:
				if (fragment.checkLogin()) {
					MethodPermissionUtils.JudgeVideosPermission(fragment.getActivity(), ((HomeLatest)fragment.latests.get(position)).getId(), fragment.gson);
				}
				break;
			case 1:
				if (fragment.checkLogin()) {
					String audioId = ((HomeLatest)fragment.latests.get(position)).getId();
					MethodPermissionUtils.JudgeAudiosPermission(fragment.getActivity(), audioId, fragment.gson);
				}
				break;
			case 2:
				if (fragment.checkLogin()) {
					String pdfId = ((HomeLatest)fragment.latests.get(position)).getId();
					MethodPermissionUtils.JudgePdfsPermission(fragment.getActivity(), pdfId, fragment.gson);
				}
				break;
			case 3:
				if (fragment.checkLogin()) {
					String url = fragment.latests.get(position).getPath();
					Intent intent = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
					intent.putExtra("typefrom", "拓客工具");
					// Like HomeTokerClickListener, this prefixes the stored path with a fixed
					// host, while case 4 passes its path unchanged.
					intent.putExtra("url", "http://www.media-site.example" + url);
					Bundle data = new Bundle();
					HomeLatest latest = fragment.latests.get(position);
					// Only id, type, title, image_url, path and misc_desc are copied, because the
					// extra under "xuemeituoke" must be a HomeToker rather than a HomeLatest.
					HomeToker toker = new HomeToker();
					toker.setId(latest.getId());
					toker.setType(latest.getType());
					toker.setTitle(latest.getTitle());
					toker.setImage_url(latest.getImage_url());
					toker.setPath(latest.getPath());
					toker.setMisc_desc(latest.getMisc_desc());
					data.putSerializable("xuemeituoke", toker);
					intent.putExtras(data);
					fragment.startActivity(intent);
				}
				break;
			case 4:
				if (fragment.checkLogin()) {
					String url = fragment.latests.get(position).getPath();
					Intent intent = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
					Bundle data = new Bundle();
					intent.putExtra("typefrom", "学妹社区");
					intent.putExtra("url", url);
					HomeLatest latest = fragment.latests.get(position);
					// Likewise id, title, image_url, path and content are copied into a
					// HomeCommunity under "xuemeishequ", matching what HomeCommunityClickListener
					// sends.
					HomeCommunity community = new HomeCommunity();
					community.setId(latest.getId());
					community.setTitle(latest.getTitle());
					community.setImage_url(latest.getImage_url());
					community.setPath(latest.getPath());
					community.setContent(latest.getContent());
					data.putSerializable("xuemeishequ", community);
					intent.putExtras(data);
					fragment.startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
}
