/*
 * Background task that downloads one page of the wallpaper list for a type, page size and page
 * number plus the screen size, and passes the text to the activity to parse. The loading view is
 * shown before the run and hidden after it. On success the adapter is refreshed. On failure the
 * page index is stepped back, so the same page is requested again.
 */
package com.driver.wallpaper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class LoadWallpapersTask extends AsyncTask<Integer, Integer, Boolean> {
	final MainActivity activity;

	LoadWallpapersTask(MainActivity activity) {
		this.activity = activity;
	}

	protected Boolean fetchWallpapers(Integer... args) {
		String url = "http://api.wallpapers.example/wallpaper/" + args[0] + "/" + args[1] + "/" + args[2] + "/0/"
				+ activity.screenWidth + "/" + activity.screenHeight;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			// Decoded with the platform's default charset.
			String result = new String(baos.toByteArray());
			// parseWallpapers runs on the background thread, and any exception it throws also
			// counts as a failure.
			if (!activity.loaded)
				activity.loaded = true;
			activity.parseWallpapers(result);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void handleResult(Boolean aBoolean) {
		super.onPostExecute(aBoolean);
		activity.loadingView.setVisibility(View.GONE);
		if (aBoolean) {
			activity.wallpaperAdapter.notifyDataSetChanged();
			activity.contentView.setVisibility(View.VISIBLE);
		} else {
			activity.pageIndex--;
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.check_net), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Boolean doInBackground(Integer... args) {
		return fetchWallpapers(args);
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		handleResult(aBoolean);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
