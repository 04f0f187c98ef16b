/*
 * Stand-in for the SDK 36 class android.app.wallpaper.WallpaperDescription, which android-all 15 lacks:
 * Robolectric 4.18.1's ShadowWallpaperManager names it in its methods, and WallpaperManager fails to
 * load without it. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
	private WallpaperDescription() {
	}
}
