/*
 * Scroll listener that requests the next page of wallpapers when the list nears its end, unless a
 * load is already showing or every item is loaded.
 */
package com.driver.wallpaper;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class LoadMoreScrollListener implements OnScrollListener {
	final MainActivity activity;

	LoadMoreScrollListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (activity.loadingView.getVisibility() == View.VISIBLE || activity.wallpapers.size() == activity.totalCount)
			return;

		// For example, with 21 items, first visible 15 and 5 visible, 15+5+1=21 requests page
		// pageIndex+1; an empty list never triggers.
		if ((firstVisibleItem + visibleItemCount + 1 >= activity.wallpapers.size()) && (activity.wallpapers.size() != 0)) {
			new LoadWallpapersTask(activity).execute(activity.typeId, 21, ++activity.pageIndex);
		}
	}

}
