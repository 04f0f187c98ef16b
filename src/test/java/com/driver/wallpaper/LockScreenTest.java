/*
 * Tests setting the lock screen from the download panel on wifi, for two brands set through
 * ShadowBuild. For the first brand, a Binder is registered for the theme service action, and the
 * app must bind to it and hand it the path of a cached image file.
 */
package com.driver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.ThemeManagerService;

/**
 * Without this, a bind by action alone would be rejected as an implicit service intent.
 */
@Config(shadows = ShadowContextImplAllowImplicitService.class)
public class LockScreenTest extends PreviewTestBase {

	/**
	 * Expects the is_setting toast right after the click. It then idles up to 10 s until the given
	 * toast is the latest and busy is cleared, and finally checks that the panel closed.
	 */
	void setAndWait(int button, int toast) throws Exception {
		click(R.id.btn_download);
		assertEquals(View.VISIBLE, visibility(R.id.bottom_download));
		click(button);
		assertEquals(activity.getString(R.string.is_setting), ShadowToast.getTextOfLatestToast());
		String text = activity.getString(toast);
		TestUtil.idleMainUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()) && !activity.busy, 10000);
		assertEquals(View.GONE, visibility(R.id.bottom_download));
	}

	@Test
	public void xiaomiSetsLockScreenThroughThemeService() throws Exception {
		ShadowBuild.setBrand("xiaomi");
		ThemeManagerService service = new ThemeManagerService();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("miui.app.resourcebrowser.service.IThemeManagerService"),
				new ComponentName("com.android.thememanager", "ThemeManagerService"), service);
		TestUtil.useNetwork(true);
		open(wallpaperIntent(BIG));
		assertEquals(View.VISIBLE, visibility(R.id.btn_lock));

		setAndWait(R.id.download_lock, R.string.set_lock_succed);
		assertTrue(service.lockScreenPath.startsWith(AppConfig.rootPath + AppConfig.imageCachePath));
		assertTrue(new File(service.lockScreenPath).isFile());

		// Cleared so that the later assertNotNull proves download_alluse also goes through the
		// service, as well as setting the home wallpaper.
		service.lockScreenPath = null;
		setAndWait(R.id.download_alluse, R.string.set_lock_succed);
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertNotNull(service.lockScreenPath);
	}

	@Test
	public void meizuWithoutLockWallpaperMethodFails() throws Exception {
		ShadowBuild.setBrand("meizu");
		TestUtil.useNetwork(true);
		open(wallpaperIntent(BIG));
		// The second brand ends with the failure toast, and busy is still cleared.
		setAndWait(R.id.download_lock, R.string.set_lock_failed);
		assertFalse(activity.busy);
	}
}
