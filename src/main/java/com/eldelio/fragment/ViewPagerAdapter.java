/*
 * Pages HomeBannerFragment's bannerPages views in a ViewPager, with one page for each view.
 */
package com.eldelio.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

class ViewPagerAdapter extends PagerAdapter {
    final HomeBannerFragment host;

    ViewPagerAdapter(HomeBannerFragment host) {
        this.host = host;
    }

    /**
     * Detaches the page's view from the pager; the view stays in bannerPages, so it can be added
     * again later.
     */
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(host.bannerPages.get(position));
    }

    public int getCount() {
        return host.bannerPages.size();
    }

    /**
     * Adds the view at index 0 and returns the view itself as the page key, which isViewFromObject
     * matches by identity. A failure in addView is only logged, and the view is still returned.
     */
    public Object instantiateItem(View container, int position) {
        try {
            ((ViewPager) container).addView(host.bannerPages.get(position), 0);
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

        return host.bannerPages.get(position);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
