package com.driver.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestUtil {
	private TestUtil() {
	}

	/** ImageLoader is a JVM-wide singleton: destroy it so that the next test's Application can init it. */
	static void resetImageLoader() {
		// Skipped when no test initialised the loader.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	/** Runs the main looper, a few ms at a time, until cond holds; fails after timeoutMs. */
	static void idleMainUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		while (true) {
			// Each round runs 10 ms of looper time, then sleeps 10 ms of real time so that
			// background threads can post their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (cond.getAsBoolean()) {
				return;
			}
			// Checked after the condition, so a condition met on the last round still passes.
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not met within " + timeoutMs + " ms");
			}
			Thread.sleep(10);
		}
	}

	/** Mobile data, and wifi when asked, connected; named as a phone names them (Robolectric leaves the names null). */
	static void useNetwork(boolean wifi) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String[] names = { "MOBILE", "WIFI" };
		int[] types = { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI };
		for (int i = 0; i < 2; i++) {
			// Mobile is always connected; wifi only when asked.
			boolean connected = i == 0 || wifi;
			NetworkInfo info = ShadowNetworkInfo.newInstance(null, types[i], 0, true,
					connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
			// Set by reflection, since newInstance takes no type name.
			ReflectionHelpers.setField(info, "mTypeName", names[i]);
			shadowOf(manager).setNetworkInfo(types[i], info);
		}
	}
}
