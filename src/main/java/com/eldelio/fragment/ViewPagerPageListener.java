package com.eldelio.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.eldelio.R;

class ViewPagerPageListener implements OnPageChangeListener {
    final HomeBannerFragment host;

    ViewPagerPageListener(HomeBannerFragment host) {
        this.host = host;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Marks the selected page's point full and all others empty. dots needs one entry per
     * banner page.
     */
    public void onPageSelected(int arg0) {
        for (int i = 0; i < host.dots.length; ++i) {
            host.dots[arg0].setBackgroundResource(R.drawable.icon_point_full);
            if (arg0 != i) {
                host.dots[i].setBackgroundResource(R.drawable.icon_point_empty);
            }
        }

    }
}
