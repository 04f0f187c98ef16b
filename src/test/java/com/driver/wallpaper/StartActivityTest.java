/*
 * Runs the app from its splash screen. StartActivity must start MainActivity and finish.
 * MainActivity is then built from that intent and prints its title, types and count, and it must
 * show the first 21 wallpapers of type 1.
 */
package com.driver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.WallpaperApiServer;

/** The app's start: opens it as a user would and prints what the main screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	final WallpaperApiServer server = new WallpaperApiServer();

	@After
	public void tearDown() {
		server.stop();
		TestUtil.resetImageLoader();
	}

	@Test
	public void splashOpensMainScreenWithFirstType() throws Exception {
		// Started in the test itself; tearDown stops it.
		server.start();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// A one-slot array lets the lambda keep the intent it polls for, since
		// getNextStartedActivity takes each intent off the queue.
		Intent[] next = new Intent[1];
		TestUtil.idleMainUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(start.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		TestUtil.idleMainUntil(() -> main.contentView.getAdapter().getCount() > 0, 10000);
		System.out.println("title: " + main.titleView.getText());
		for (int i = 0; i < main.typeAdapter.getCount(); i++) {
			System.out.println("type: " + main.wallpaperTypes.get(i).getName());
		}
		System.out.println("wallpapers shown: " + main.contentView.getAdapter().getCount());
		// The page size is 21, and the first wallpaper is n = 1 of type 1.
		assertEquals(21, main.contentView.getAdapter().getCount());
		assertTrue(main.wallpapers.get(0).getAuthor().endsWith("/1-1.png"));
	}
}
