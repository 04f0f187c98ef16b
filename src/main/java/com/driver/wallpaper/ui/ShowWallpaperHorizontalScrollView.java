/*
 * Applies a pending scroll after each layout. setScreenWidth asks for the first child to be
 * centred, and scrollToOffset asks for a fixed x. Both requests are cleared once used.
 */
package com.driver.wallpaper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向预览壁纸,布局后滚动到图片中间
 */
public class ShowWallpaperHorizontalScrollView extends HorizontalScrollView {
	private int screenWidth;
	/**
	 * -1 means no scroll is pending.
	 */
	private int offset = -1;

	public ShowWallpaperHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
		requestLayout();
	}

	public void scrollToOffset(int offset) {
		this.offset = offset;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (screenWidth > 0 && getChildCount() > 0) {
			// For a child 1440 wide on a 720 screen, the offset is (1440 - 720) / 2 = 360. This
			// overrides any offset set earlier.
			offset = (getChildAt(0).getWidth() - screenWidth) / 2;
			screenWidth = 0;
		}
		if (offset >= 0) {
			scrollTo(offset, 0);
			offset = -1;
		}
	}
}
