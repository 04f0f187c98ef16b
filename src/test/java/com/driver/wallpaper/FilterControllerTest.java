/*
 * Robolectric tests of the filter panel on the preview screen. Each test opens the BIG intent,
 * opens the panel with btn_filter and taps entries in filter_content. The helpers read which
 * entry's indicator is visible, which filter object the image view keeps and which bitmap it
 * shows. Cancel must return to entry 0 and the source bitmap, while finish and back keep the
 * choice.
 */
package com.driver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Native graphics, so that the light effect's colour matrix really draws. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterControllerTest extends PreviewTestBase {

	ViewGroup items() {
		return (ViewGroup) activity.findViewById(R.id.filter_content);
	}

	/**
	 * Visibility of the selection mark inside the entry at that position; the tests expect VISIBLE
	 * on the chosen entry and GONE on the others.
	 */
	int indicator(int item) {
		return items().getChildAt(item).findViewById(R.id.filter_indicator).getVisibility();
	}

	/**
	 * Casts the drawable, so the image view must hold a BitmapDrawable.
	 */
	Bitmap shown() {
		return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
	}

	void assertMenuBack() {
		assertEquals(View.GONE, visibility(R.id.bottom_filter_root));
		assertEquals(View.VISIBLE, visibility(R.id.bottom_menu));
		assertEquals(View.VISIBLE, visibility(R.id.btn_back));
	}

	@Test
	public void choosingFilterThenCancelGoesBackToSource() throws Exception {
		open(wallpaperIntent(BIG));
		Bitmap source = activity.bitmap;
		click(R.id.btn_filter);
		assertEquals(View.VISIBLE, visibility(R.id.bottom_filter_root));
		assertEquals(View.GONE, visibility(R.id.bottom_menu));
		// Seventeen entries, with entry 0 marked when the panel first opens.
		assertEquals(17, items().getChildCount());
		assertEquals(View.VISIBLE, indicator(0));
		assertEquals(View.GONE, indicator(3));

		items().getChildAt(3).performClick();
		assertEquals(View.VISIBLE, indicator(3));
		assertEquals(View.GONE, indicator(0));
		assertEquals(a.a.q.class, activity.imageView.getFilter().getClass());
		// Light is on before cancel, so cancel must undo both the filter and the light; assertSame
		// requires the very source object to be shown again.
		click(R.id.btn_light);
		click(R.id.btn_cancel);
		assertEquals(View.VISIBLE, indicator(0));
		assertEquals(a.a.j.class, activity.imageView.getFilter().getClass());
		assertSame(source, shown());
		assertMenuBack();
	}

	@Test
	public void finishAndBackKeepTheChoice() throws Exception {
		open(wallpaperIntent(BIG));
		click(R.id.btn_filter);
		items().getChildAt(5).performClick();
		click(R.id.btn_finish);
		assertMenuBack();
		assertEquals(a.a.d.class, activity.imageView.getFilter().getClass());

		// Reopening the panel still marks entry 5, and the back key closes it as finish does,
		// leaving a.a.d in place.
		click(R.id.btn_filter);
		assertEquals(View.VISIBLE, indicator(5));
		back();
		assertMenuBack();
		assertEquals(a.a.d.class, activity.imageView.getFilter().getClass());
	}

	@Test
	public void lightBrightensAndCarriesOverToBigImage() throws Exception {
		open(wallpaperIntent(BIG));
		Bitmap source = activity.bitmap;
		click(R.id.btn_filter);
		items().getChildAt(2).performClick();
		click(R.id.btn_light);
		// The first press raises the red of pixel (0,0), the second restores the exact source
		// bitmap, and the third turns light on again before finish.
		assertTrue(Color.red(shown().getPixel(0, 0)) > Color.red(source.getPixel(0, 0)));
		click(R.id.btn_light);
		assertSame(source, shown());
		click(R.id.btn_light);
		click(R.id.btn_finish);

		// Confirming the download dialog loads the big image, and the wait ends once the image
		// view carries a tag. The filter must then be a.a.b_2, and light must still show as a
		// bluer pixel than the new activity.bitmap.
		click(R.id.btn_download);
		ShadowDialog.getLatestDialog().findViewById(R.id.umeng_update_id_ok).performClick();
		TestUtil.idleMainUntil(() -> activity.imageView.getTag() != null, 10000);
		assertEquals(a.a.b_2.class, activity.imageView.getFilter().getClass());
		assertTrue(Color.blue(shown().getPixel(0, 0)) > Color.blue(activity.bitmap.getPixel(0, 0)));
	}
}
