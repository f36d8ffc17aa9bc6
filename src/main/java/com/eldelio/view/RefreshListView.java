/*
 * A ListView that listens to its own scrolling and asks an OnRefreshListener for more rows when
 * scrolling stops with the last item visible. A loading flag blocks further requests until the
 * owner calls onRefreshComplete, whatever success value it passes.
 */
package com.eldelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滑到底部时加载更多的 ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private OnRefreshListener onRefreshListener;
    /**
     * True from the moment onLoadMore is called until onRefreshComplete. A load that never
     * completes blocks all later loads.
     */
    private boolean loading = false;

    public interface OnRefreshListener {
        /**
         * 滑到最后一项时调用
         */
        void onLoadMore();
    }

    public RefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 加载结束，可再次加载更多
     */
    public void onRefreshComplete(boolean success) {
        loading = false;
    }

    /**
     * 停止滑动时最后一项可见则加载更多
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no rows, getCount() - 1 and getLastVisiblePosition() are both -1, so an empty list
        // that goes idle also asks for more.
        if (scrollState == SCROLL_STATE_IDLE && !loading && onRefreshListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            // The flag is set before the callback, so a scroll-state change during onLoadMore
            // cannot start a second load.
            loading = true;
            onRefreshListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
