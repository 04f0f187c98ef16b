package com.driver.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestUtil {
	private TestUtil() {
	}

	/** ImageLoader is a JVM-wide singleton: destroy it so that the next test's Application can init it. */
	static void resetImageLoader() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	/** Runs the main looper, a few ms at a time, until cond holds; fails after timeoutMs. */
	static void idleMainUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not met within " + timeoutMs + " ms");
			}
			Thread.sleep(10);
		}
	}
}
