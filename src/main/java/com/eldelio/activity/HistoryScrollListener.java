package com.eldelio.activity;

import android.widget.AbsListView;
import android.widget.Toast;

import com.eldelio.utils.T;

class HistoryScrollListener implements AbsListView.OnScrollListener
{

	HistoryScrollListener(MeHistoryListActivity mehistorylistactivity) {
		activity = mehistorylistactivity;
	}

	final MeHistoryListActivity activity;

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
		switch (i)
		{
			case SCROLL_STATE_IDLE:
				break;
			// Only a touch scroll checks for more data; idle and any other state do nothing.
			case SCROLL_STATE_TOUCH_SCROLL:
				// load the next page once the last item is visible
				if (activity.historyGrid.getLastVisiblePosition() == activity.historyVideos.size() - 1 && !activity.isLoading) {
					// Stops paging once the list size reaches the totalCount from the last
					// response.
					if (activity.historyVideos.size() >= activity.totalCount) {
						T.show(activity, "没有更多数据", Toast.LENGTH_SHORT);
					} else {
						activity.isLoading = false;
						// The offset advances by one page, e.g. offset 20 with pageSize 10 becomes
						// 30.
						activity.offset = activity.offset + activity.pageSize;
						activity.loadHistory();
					}
				}

		}
	}
}
