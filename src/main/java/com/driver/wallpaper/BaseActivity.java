/*
 * Base activity that, on creation, records the display's pixel width and height and opens the
 * private "SETTING_PREFERENCE" preferences with an editor for subclasses to use, and reports each
 * pause and resume to the analytics agent.
 */
package com.driver.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Static, so every instance shares it and each onCreate assigns it again.
	 */
	protected static SharedPreferences preferences;
	protected SharedPreferences.Editor preferenceEditor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			DisplayMetrics dm = new DisplayMetrics();// 得到屏幕尺寸
			getWindowManager().getDefaultDisplay().getMetrics(dm);
				
			screenWidth = dm.widthPixels;
			screenHeight= dm.heightPixels;
			preferences = getSharedPreferences("SETTING_PREFERENCE", Context.MODE_PRIVATE);
			preferenceEditor =preferences.edit();
			
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
	
}
