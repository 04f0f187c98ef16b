/*
 * Main wallpaper screen: a grid of wallpapers plus a sliding drawer listing wallpaper types, with
 * a shade view behind the drawer. onCreate wires the views and adapters, and hands this activity
 * to separate listener, scroll and task objects, which share its package-visible fields. The type
 * list is first filled from the local DAO, and then TypeLoadTask is started. parseTypes builds a
 * fresh list into newTypeList, while parseWallpapers appends to wallpapers and records the total.
 * The drawer callbacks show the shade at full opacity on open and fade it out on close.
 */
package com.driver.wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import com.driver.wallpaper.database.WallpaperTypeDao;
import com.driver.wallpaper.model.WallpaperInfo;
import com.driver.wallpaper.model.WallpaperType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnDrawerOpenListener, OnDrawerCloseListener {
	TextView titleView;
	GridView contentView;
	View loadingView, menuView;
	SlidingDrawer typeMenu;
	/**
	 * Grows across pages: parseWallpapers only appends, and nothing in this class clears it.
	 */
	List<WallpaperInfo> wallpapers = new ArrayList<WallpaperInfo>();
	/**
	 * Taken from the "total" field of the most recently parsed wallpaper response.
	 */
	int totalCount;
	int pageIndex;
	boolean loaded;
	List<WallpaperType> wallpaperTypes;
	List<WallpaperType> newTypeList;
	int typeId;
	String[] typeColors = { "#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8" };
	WallpaperAdapter wallpaperAdapter;
	WallpaperTypeAdapter typeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		titleView = (TextView) findViewById(R.id.tv_title);
		loadingView = findViewById(R.id.loading);
		menuView = findViewById(R.id.menu_shade);
		menuView.setOnTouchListener(new NoTouchListener(this));

		wallpaperAdapter = new WallpaperAdapter(this);
		contentView = (GridView) findViewById(R.id.gv_content);
		contentView.setAdapter(wallpaperAdapter);
		contentView.setOnItemClickListener(new WallpaperItemClickListener(this));
		contentView.setOnScrollListener(new LoadMoreScrollListener(this));

		// 先显示本地缓存的分类
		wallpaperTypes = WallpaperTypeDao.getInstance(this).getWallpaperTypes();
		typeAdapter = new WallpaperTypeAdapter(this);
		ListView typeListView = (ListView) findViewById(R.id.lv_type);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(new WallpaperTypeClickListener(this));
		typeMenu = (SlidingDrawer) findViewById(R.id.type_menu);
		typeMenu.setOnDrawerOpenListener(this);
		typeMenu.setOnDrawerCloseListener(this);

		// Started last, after every field it is given access to through this activity has been
		// set.
		new TypeLoadTask(this).execute();
	}

	/**
	 * Expects a JSON array of objects with "name" and "number". newTypeList is replaced only after
	 * every element parses, so a JSONException leaves the previous list untouched. An empty array
	 * yields an empty list.
	 */
	void parseTypes(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		List<WallpaperType> types = new ArrayList<WallpaperType>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			WallpaperType type = new WallpaperType();
			type.setName(object.getString("name"));
			type.setNumber(object.getInt("number"));
			types.add(type);
		}
		newTypeList = types;
	}

	/**
	 * Expects an object with a "wallpapers" array and an int "total". A missing key throws midway,
	 * which leaves the items already appended in place and totalCount unchanged.
	 */
	void parseWallpapers(String json) throws JSONException {
		JSONObject result = new JSONObject(json);
		JSONArray array = result.getJSONArray("wallpapers");
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			WallpaperInfo info = new WallpaperInfo();
			info.setWidth(object.getInt("width"));
			info.setHeight(object.getInt("height"));
			info.setUrl(object.getString("url"));
			info.setAuthor(object.getString("author"));
			info.setPath(object.getString("path"));
			info.setTitle(object.getString("title"));
			info.setType(object.getInt("type"));
			wallpapers.add(info);
		}
		totalCount = result.getInt("total");
	}

	@Override
	public void onDrawerOpened() {
		// Alpha is reset because onDrawerClosed fades it to 0; without the reset, a reopened shade
		// would stay invisible.
		menuView.setAlpha(1f);
		menuView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDrawerClosed() {
		// Only the alpha is animated here; the view is still VISIBLE when the fade starts.
		menuView.animate().alpha(0f).setListener(new HideMenuAnimatorListener(this));
	}
}
