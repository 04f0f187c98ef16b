/*
 * Tests the preview screen set up by PreviewTestBase. On mobile data it shows the little image
 * wider than the scroll view and centred. Back closes its preview overlays, and it asks before
 * loading the big image, which then replaces the image view; a missing big image toasts. On wifi
 * the big image loads at once, and download_main sets the home wallpaper. A local file is shown
 * scaled down, and a missing one toasts.
 */
package com.driver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ShowImageActivityTest extends PreviewTestBase {
	@Test
	public void littleImageOnMobileShowsCentredAndPreviewsGoOnBack() throws Exception {
		open(wallpaperIntent(BIG));
		// The little image is fetched on open, and the lock buttons stay hidden for the default
		// brand.
		assertTrue(server.requests.contains("/image/320/235/3366AA/1-1.png"));
		assertEquals(View.GONE, visibility(R.id.btn_lock));
		assertEquals(View.GONE, visibility(R.id.download_lock));
		assertEquals(View.GONE, visibility(R.id.download_alluse));
		int width = activity.imageView.getLayoutParams().width;
		assertTrue(width > activity.scrollView.getWidth());
		// Centred: for example, an image 800 wide in a 480 scroll view scrolls to (800 - 480) / 2
		// = 160.
		assertEquals((width - activity.scrollView.getWidth()) / 2, activity.scrollView.getScrollX());

		click(R.id.btn_preview);
		assertEquals(View.VISIBLE, visibility(R.id.preview_main));
		back();
		assertEquals(View.GONE, visibility(R.id.preview_main));
		assertEquals(View.VISIBLE, visibility(R.id.bottom_menu));
		// The lock preview also hides btn_back. One back closes it, and a third back with no
		// overlay open finishes the activity.
		click(R.id.btn_lock);
		assertEquals(View.VISIBLE, visibility(R.id.preview_lock));
		assertEquals(View.GONE, visibility(R.id.btn_back));
		back();
		assertEquals(View.GONE, visibility(R.id.preview_lock));
		assertEquals(View.VISIBLE, visibility(R.id.btn_back));
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadOnMobileAsksBeforeLoadingBigImage() throws Exception {
		open(wallpaperIntent(BIG));
		click(R.id.btn_download);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Declining still opens the download panel and keeps the little image.
		dialog.findViewById(R.id.umeng_update_id_cancel).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.bottom_download));
		assertNotNull(activity.imageView.getDrawable());
		click(R.id.download_cancel);
		assertEquals(View.GONE, visibility(R.id.bottom_download));
		assertEquals(View.VISIBLE, visibility(R.id.bottom_menu));

		// Kept to check that loading the big image puts a new view in its place, as the first
		// child of the scroll view's first child.
		View littleView = activity.imageView;
		click(R.id.btn_download);
		dialog.findViewById(R.id.umeng_update_id_ok).performClick();
		// The panel reappears only after the big image has loaded.
		TestUtil.idleMainUntil(() -> visibility(R.id.bottom_download) == View.VISIBLE, 10000);
		assertTrue(server.requests.contains("/image/640/470/3366AA/1-1.png"));
		assertNotSame(littleView, activity.imageView);
		assertEquals(activity.imageView, ((ViewGroup) activity.scrollView.getChildAt(0)).getChildAt(0));
		back();
		assertEquals(View.GONE, visibility(R.id.bottom_download));
		assertEquals(View.VISIBLE, visibility(R.id.bottom_menu));
	}

	@Test
	public void bigImageThatFailsToastsAndHidesProgress() throws Exception {
		// This path matches no image route, so the local server answers 404.
		open(wallpaperIntent(IMAGES + "missing.png"));
		click(R.id.btn_download);
		ShadowDialog.getLatestDialog().findViewById(R.id.umeng_update_id_ok).performClick();
		TestUtil.idleMainUntil(() -> ShadowToast.getLatestToast() != null, 10000);
		assertEquals(View.GONE, activity.progressView.getVisibility());
		assertEquals(View.GONE, visibility(R.id.bottom_download));
	}

	@Test
	public void bigImageOnWifiAndDownloadMainSetsHomeWallpaper() throws Exception {
		// With wifi the big image is fetched on open, and the download panel opens without a
		// dialog.
		TestUtil.useNetwork(true);
		open(wallpaperIntent(BIG));
		assertTrue(server.requests.contains("/image/640/470/3366AA/1-1.png"));
		click(R.id.btn_download);
		assertEquals(View.VISIBLE, visibility(R.id.bottom_download));
		click(R.id.download_main);
		String done = activity.getString(R.string.set_wapperpaper_succed);
		TestUtil.idleMainUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals(View.GONE, visibility(R.id.bottom_download));
		assertEquals(View.VISIBLE, visibility(R.id.bottom_menu));
		assertTrue(!activity.busy);
	}

	@Test
	public void localImageShowsScaledAndMissingFileToasts() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.png");
		// A 1280x1880 PNG on disk; the shown bitmap is 320 wide, a quarter, and fits the scroll
		// view's width.
		ImageIO.write(new BufferedImage(1280, 1880, BufferedImage.TYPE_INT_RGB), "png", file);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
		intent.putExtra("isNative", true);
		intent.putExtra("uri", file.getPath());
		open(intent);
		assertEquals(320, activity.bitmap.getWidth());
		assertEquals(activity.imageView.getLayoutParams().width, activity.scrollView.getWidth());

		intent.putExtra("uri", file.getPath() + ".missing");
		// A missing local file gives the load failure toast and hides progress during setup, with
		// no idling.
		activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
		assertEquals(activity.getString(R.string.load_iamge_falure), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.progressView.getVisibility());
	}
}
