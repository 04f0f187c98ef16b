/*
 * Drives a bottom filter panel over a GPUImageView. It wires the cancel, finish and light buttons,
 * builds one tappable item per filter icon, and applies the chosen GPU filter to the image. The
 * constructor looks up every view, so the activity's layout must already contain the panel's ids.
 * While the light button is selected, a brightened copy of the source made by a colour matrix is
 * shown instead. That copy is recycled on release or when the source changes.
 */
package com.driver.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.driver.wallpaper.filter.GpuFilterFactory;
import com.driver.wallpaper.filter.ImageEffects;
import com.driver.wallpaper.ui.ActionCallback;
import com.driver.wallpaper.ui.BottomLinearLayout;
import com.umeng.analytics.MobclickAgent;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterController implements OnClickListener {
	private View							cancelButton, finishButton, lightButton, blurButton;
	private boolean							initialized	= false;
	private Bitmap							sourceBitmap;
	private ActionCallback					listener;
	private Bitmap							filteredBitmap;
	private String[]						filterNames;
	private BottomLinearLayout				panel;
	private View[]							filterItemViews;
	private LinearLayout					filterContainer;
	/**
	 * One icon per filter, in the same order as the filter_names string array. Its length sets how
	 * many items are built, so the names array must be at least this long.
	 */
	private int[]							filterIcons	= { R.drawable.filter_normal, R.drawable.filter_amaro, R.drawable.filter_brannan,
			R.drawable.filter_x_pro_ii, R.drawable.filter_earlybiro, R.drawable.filter_hefe, R.drawable.filter_hudson, R.drawable.filter_inkwell,
			R.drawable.filter_kelvin, R.drawable.filter_lo_fi, R.drawable.filter_nashville, R.drawable.filter_rise, R.drawable.filter_sierra,
			R.drawable.filter_sutro, R.drawable.filter_toaster, R.drawable.filter_velencia, R.drawable.filter_walden };
	/**
	 * Index into filterIcons of the active filter; cancel restores it to 0, the first entry.
	 */
	int										selectedFilter = 0;
	GPUImageView imageView;
	private OnClickListener					itemClickListener	= new FilterItemClickListener(this);
	
	Activity			activity;
	public FilterController(Activity activity, GPUImageView imageView, Bitmap sourceBitmap, ActionCallback listener) {
		super();
		this.activity = activity;
		this.imageView  = imageView;
		this.listener = listener;
		this.sourceBitmap = sourceBitmap;
		initViews();
	}

	/**
	 * Shows the indicator only on the item at index selected; an index outside the range hides
	 * them all.
	 */
	final void  highlightSelected(int selected) {
		for (int i = 0; i < filterItemViews.length; i++) {
			if (i == selected) {
				filterItemViews[i].findViewById(R.id.filter_indicator).setVisibility(View.VISIBLE);
			} else {
				filterItemViews[i].findViewById(R.id.filter_indicator).setVisibility(View.GONE);
			}
		}
	}

	private void initViews() {
		if (!initialized) {
			panel = (BottomLinearLayout) activity.findViewById(R.id.bottom_filter_root);
			filterContainer = (LinearLayout) activity.findViewById(R.id.filter_content);
			cancelButton = activity.findViewById(R.id.btn_cancel);
			finishButton = activity.findViewById(R.id.btn_finish);
			lightButton = activity.findViewById(R.id.btn_light);
			blurButton = activity.findViewById(R.id.btn_blur);
			cancelButton.setOnClickListener(this);
			finishButton.setOnClickListener(this);
			lightButton.setOnClickListener(this);
			blurButton.setOnClickListener(this);
			blurButton.setVisibility(View.GONE);
			buildFilterItems();
			initialized = true;
		}
	}

	private void buildFilterItems() {
		filterNames = activity.getResources().getStringArray(R.array.filter_names);
		LinearLayout.LayoutParams laParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A 15-pixel gap before each item; every added item shares this one params object.
		laParams.leftMargin = 15;
		filterItemViews = new View[filterIcons.length];
		for (int i = 0; i < filterIcons.length; i++) {
			View root = View.inflate(activity, R.layout.item_filter, null);
			ImageView imageView = (ImageView) root.findViewById(R.id.filter_iv);
			imageView.setBackgroundResource(filterIcons[i]);
			TextView textView = (TextView) root.findViewById(R.id.filter_name);
			textView.setText(filterNames[i]);
			// Only the first item keeps its indicator when built, which matches the initial
			// selectedFilter of 0.
			if (i != 0) {
				root.findViewById(R.id.filter_indicator).setVisibility(View.GONE);
			}
			// The tag carries the item's index for the shared item click listener.
			root.setTag(i);
			root.setOnClickListener(itemClickListener);
			filterItemViews[i] = root;
			filterContainer.addView(root, laParams);
		}
		filterContainer.invalidate();
	}

	public void show() {
		panel.show();
	}

	/**
	 * Drops the old brightened copy and rebuilds it only if the light button is still on, then
	 * reapplies the current filter to the new view.
	 */
	public void setSourceImage(Bitmap bitmap, GPUImageView imageView) {
		this.sourceBitmap = bitmap;
		this.imageView = imageView;
		if (filteredBitmap != null) {
			filteredBitmap.recycle();
			filteredBitmap = null;
		}
		if (lightButton.isSelected() ) {
			filteredBitmap = ImageEffects.getInstance().applyColorMatrix(sourceBitmap, ImageEffects.colorMatrices[4],false);
			imageView.setImage(filteredBitmap);
		}
		a.a.r filter = GpuFilterFactory.createFilter(activity, selectedFilter);
		if(filter != null)
			imageView.setFilter(filter );
		
	}

	public boolean isHidden() {
		return panel.isHidden();
	}

	/**
	 * Recycles only the brightened copy; sourceBitmap is left untouched.
	 */
	public void release() {
		if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
			filteredBitmap.recycle();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel resets to filter 0, shows the unfiltered source and turns light off, then hides
		// the panel with the callback.
		case R.id.btn_cancel:
			highlightSelected(0);
			imageView.setImage(sourceBitmap);
			selectedFilter = 0;
			a.a.r filter = GpuFilterFactory.createFilter(activity, 0);
			if(filter != null)
				imageView.setFilter(filter );
			lightButton.setSelected(false);
			panel.hide(listener);
			
			break;
		case R.id.btn_light:
			if (sourceBitmap != null) {
				// The brightened copy is made on first use and reused for later toggles.
				if (filteredBitmap == null ) {
					filteredBitmap = ImageEffects.getInstance().applyColorMatrix(sourceBitmap, ImageEffects.colorMatrices[4],false);
				}
				if (!lightButton.isSelected())
				{
					imageView.setImage(filteredBitmap);
					lightButton.setSelected(true);
				}
				else
				{
					imageView.setImage(sourceBitmap);
					lightButton.setSelected(false);
				}
			}
			break;
		case R.id.btn_finish:
			panel.hide(listener);
			// Reports the chosen filter by name, so AppConfig.filterNames must cover every
			// selectedFilter index.
			MobclickAgent.onEvent(activity,AppConfig.filterNames[selectedFilter]);
			if(!lightButton.isSelected())
				MobclickAgent.onEvent(activity,"btn_light");
			break;
		}
	}
}
