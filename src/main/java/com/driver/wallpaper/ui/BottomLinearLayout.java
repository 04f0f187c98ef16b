/*
 * A bottom-panel LinearLayout with a hidden flag: show and hide set it together with the
 * visibility, while setHidden changes only the flag.
 */
package com.driver.wallpaper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部面板
 */
public class BottomLinearLayout extends LinearLayout {
	private boolean hidden = true;

	public BottomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		hidden = false;
		setVisibility(View.VISIBLE);
	}

	/**
	 * The callback runs after the panel is GONE; a null callback throws.
	 */
	public void hide(ActionCallback callback) {
		hidden = true;
		setVisibility(View.GONE);
		callback.onAction();
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
