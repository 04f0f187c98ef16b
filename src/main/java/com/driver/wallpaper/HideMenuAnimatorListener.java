/*
 * Removes the activity's menu view from layout once the animation ends, so the menu stays visible
 * while it animates out.
 */
package com.driver.wallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideMenuAnimatorListener extends AnimatorListenerAdapter {
	final MainActivity activity;

	HideMenuAnimatorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.menuView.setVisibility(View.GONE);
		super.onAnimationEnd(animation);
	}

}
