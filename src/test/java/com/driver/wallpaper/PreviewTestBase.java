/*
 * Base for tests of ShowImageActivity. Before each test it starts the local API server and leaves
 * only mobile data connected; after each test it stops the server and resets ImageLoader. Its
 * helpers build the preview intent, open it and wait, click, send back and read visibility.
 */
package com.driver.wallpaper;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.WallpaperApiServer;

/** Opens the preview screen as WallpaperItemClickListener does, against the wallpaper API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class PreviewTestBase {
	/**
	 * Image paths read {width}/{height}/{RRGGBB}/{name}: BIG is 640x470, and the little URI is the
	 * same picture at 320x235.
	 */
	static final String IMAGES = "http://img.wallpapers.example/image/";
	static final String BIG = IMAGES + "640/470/3366AA/1-1.png";
	final WallpaperApiServer server = new WallpaperApiServer();
	ShowImageActivity activity;

	@Before
	public void setUp() throws Exception {
		server.start();
		// Mobile only, so the preview shows the little image and asks before fetching the big one.
		TestUtil.useNetwork(false);
	}

	@After
	public void tearDown() {
		server.stop();
		TestUtil.resetImageLoader();
	}

	static Intent wallpaperIntent(String bigUri) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
		intent.putExtra("uri_big", bigUri);
		intent.putExtra("uri_little", IMAGES + "320/235/3366AA/1-1.png");
		intent.putExtra("isNative", false);
		intent.putExtra("color", 0xFF3366AA);
		return intent;
	}

	/** opens the preview and waits until its image is shown and laid out */
	ShowImageActivity open(Intent intent) throws Exception {
		// Done when progressView is GONE and the image view has a width, meaning it was laid out;
		// fails after 10 s.
		activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
		TestUtil.idleMainUntil(() -> activity.progressView.getVisibility() == View.GONE && activity.imageView.getWidth() > 0, 10000);
		return activity;
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}
}
