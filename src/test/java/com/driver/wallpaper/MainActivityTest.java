/*
 * Drives MainActivity against the local API server, which is started before each test and stopped
 * after it. Types come from /wallpaper/type. Wallpapers come in pages of 21 whose paths read
 * /wallpaper/{type}/21/{page}/, and scrolling to the end asks for the next page until the type's
 * total is shown. Tapping a wallpaper starts ShowImageActivity with its URIs, colour and size.
 */
package com.driver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.driver.wallpaper.database.WallpaperTypeDao;
import com.driver.wallpaper.model.WallpaperInfo;
import com.driver.wallpaper.model.WallpaperType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import stubs.WallpaperApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	final WallpaperApiServer server = new WallpaperApiServer();
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
		TestUtil.resetImageLoader();
	}

	private void openFirstPage() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first page of type 1 holds 21 wallpapers, so the wait ends when the adapter counts
		// 21.
		TestUtil.idleMainUntil(() -> activity.wallpaperAdapter.getCount() == 21, 10000);
	}

	/**
	 * Selecting the last wallpaper may start the next page's load; the wait ends when loadingView
	 * is GONE again.
	 */
	private void scrollToEnd() throws Exception {
		activity.contentView.setSelection(activity.wallpapers.size() - 1);
		TestUtil.idleMainUntil(() -> activity.loadingView.getVisibility() == View.GONE, 10000);
	}

	@Test
	public void listsTypesShowsPagesUpToTotalAndOpensTappedWallpaper() throws Exception {
		openFirstPage();
		assertEquals(3, activity.typeAdapter.getCount());
		assertEquals("动漫", activity.wallpaperTypes.get(1).getName());
		TestUtil.idleMainUntil(() -> activity.contentView.getChildCount() > 0
				&& ((ImageView) activity.contentView.getChildAt(0).findViewById(R.id.item_iv)).getDrawable() != null, 10000);

		scrollToEnd();
		// Type 1 totals 30: page 2 adds 9 to the 21, and a further scroll must not ask for page 3.
		TestUtil.idleMainUntil(() -> activity.wallpapers.size() == 30, 10000);
		scrollToEnd();
		assertEquals(30, activity.wallpaperAdapter.getCount());
		assertFalse(server.requests.stream().anyMatch(path -> path.startsWith("/wallpaper/1/21/3/")));

		// Position 4 is the fifth wallpaper, n = 5, hence 1-5.png. uri_big carries the author
		// field and uri_little carries the url. The colour is the server's 0xFF000000 | 3366AA.
		activity.contentView.performItemClick(null, 4, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		WallpaperInfo info = activity.wallpapers.get(4);
		assertEquals(ShowImageActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("uri_big").endsWith("/1-5.png"));
		assertEquals(info.getAuthor(), intent.getStringExtra("uri_big"));
		assertEquals(info.getUrl(), intent.getStringExtra("uri_little"));
		assertEquals(0xFF3366AA, intent.getIntExtra("color", 0));
		assertEquals(info.getWidth(), intent.getIntExtra("width", 0));
		assertEquals(info.getHeight(), intent.getIntExtra("height", 0));
	}

	@Test
	public void choosingTypeClosesMenuAndPagesThatType() throws Exception {
		openFirstPage();
		scrollToEnd();
		activity.contentView.setSelection(0);
		activity.typeMenu.open();
		assertEquals(View.VISIBLE, activity.menuView.getVisibility());

		ListView typeList = (ListView) activity.findViewById(R.id.lv_type);
		// Choosing position 1 closes the type menu at once and sets the title, but menuView turns
		// GONE only after a further second of looper time.
		typeList.performItemClick(null, 1, 0);
		assertFalse(activity.typeMenu.isOpened());
		assertEquals("动漫", activity.titleView.getText().toString());
		TestUtil.idleMainUntil(() -> activity.wallpaperAdapter.getCount() == 21, 10000);
		assertTrue(activity.wallpapers.get(0).getAuthor().endsWith("/2-1.png"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.menuView.getVisibility());

		// Type 2 totals 24, so its page 2 request adds the last 3.
		scrollToEnd();
		assertTrue(server.requests.stream().anyMatch(path -> path.startsWith("/wallpaper/2/21/2/")));
		assertEquals(24, activity.wallpaperAdapter.getCount());
	}

	@Test
	public void serverDownToastsAndKeepsCachedTypes() throws Exception {
		// A type saved to the DAO before the server stops must show at once from the cache. It
		// must stay after the failed request raises the check_net toast, and must still build a
		// row view with a null convertView and parent.
		WallpaperType cached = new WallpaperType();
		cached.setName("缓存");
		cached.setNumber(7);
		WallpaperTypeDao.getInstance(RuntimeEnvironment.getApplication()).saveWallpaperTypes(Collections.singletonList(cached));
		server.stop();

		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(1, activity.typeAdapter.getCount());
		TestUtil.idleMainUntil(() -> activity.getString(R.string.check_net).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("缓存", activity.wallpaperTypes.get(0).getName());
		assertNotNull(activity.typeAdapter.getView(0, null, null));
	}
}
