/*
 * Fetches the wallpaper type list over HTTP off the UI thread and hands the response text to the
 * activity for parsing. Back on the UI thread it swaps in the parsed list, refreshes the type
 * adapter, saves the list locally and may start the first wallpaper load. The task reads and
 * writes the activity's fields directly, so parseTypes must have filled newTypeList before
 * onPostExecute runs.
 */
package com.driver.wallpaper;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.driver.wallpaper.database.WallpaperTypeDao;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class TypeLoadTask extends AsyncTask<Void, Void, Boolean> {

	final MainActivity activity;

	TypeLoadTask(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		boolean succeed = true;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					"http://service.example/wallpaper/type")
					.openConnection();
			InputStream stream = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte cache[] = new byte[1024];
			int num;
			// Reads until read returns -1 at end of stream, copying only the num bytes actually
			// read; a final short read of 300 bytes adds 300 bytes, not 1024.
			while ((num = stream.read(cache)) != -1) {
				out.write(cache, 0, num);
			}
			String returnStr = new String(out.toByteArray());
			activity.parseTypes(returnStr);
		} catch (Exception e1) {
			e1.printStackTrace();
			// Any exception, including one thrown inside parseTypes, counts as failure and leads
			// to the network toast.
			succeed = false;
		}
		return succeed;
	}

	@Override
	protected void onPostExecute(Boolean succeed) {
		super.onPostExecute(succeed);
		activity.loadingView.setVisibility(View.GONE);
		if (succeed) {
			activity.wallpaperTypes = activity.newTypeList;
			activity.typeAdapter.notifyDataSetChanged();
			// update local database
			WallpaperTypeDao helper = WallpaperTypeDao
					.getInstance(activity);
			helper.saveWallpaperTypes(activity.newTypeList);
			// load wallpaper
			if (activity.wallpaperTypes.size() > 0 && activity.typeId == 0) {
				activity.typeId = activity.wallpaperTypes.get(0).getNumber();
				new LoadWallpapersTask(activity)
						.execute(activity.typeId, 21, ++activity.pageIndex);
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), activity
					.getString(R.string.check_net), Toast.LENGTH_SHORT).show();
		}
	}
}
