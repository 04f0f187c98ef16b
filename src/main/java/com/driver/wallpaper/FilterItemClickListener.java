/*
 * Handles a tap on a filter item: the index stored in the view's tag becomes the controller's
 * selection, is highlighted, and a filter built for it is applied to the image view.
 */
package com.driver.wallpaper;

import android.view.View;
import android.view.View.OnClickListener;

import com.driver.wallpaper.filter.GpuFilterFactory;

class FilterItemClickListener implements OnClickListener {
	final FilterController controller;

	FilterItemClickListener(FilterController filterController) {
		controller = filterController;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold an Integer, or this cast fails.
		int filterIndex = (Integer) v.getTag();
		// Tapping the already selected item does nothing, so no filter is rebuilt.
		if (controller.selectedFilter != filterIndex) {
			controller.selectedFilter = filterIndex;
			controller.highlightSelected(controller.selectedFilter);
			a.a.r filter = GpuFilterFactory.createFilter(controller.activity, filterIndex);
			// When the factory returns null, the image keeps its current filter.
			if (filter != null)
				controller.imageView.setFilter(filter);
		}
	}

}
