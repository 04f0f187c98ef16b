package com.driver.wallpaper.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.a.a.a.b_2;
import com.a.a.a.b.a.c;
import com.a.a.b.a.e;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.j;
import com.a.a.c.h;
import com.driver.wallpaper.AppConfig;

import java.io.File;

public class MyApplication extends Application {

	/**
	 * 创建配置过的DisplayImageOption对象
	 */
	public static d_2 createDisplayOptions(boolean isSimple) {
		f_2 builder = new f_2();
		builder.a(e.EXACTLY);
		builder.a(true);
		builder.b(true);
		builder.a(Bitmap.Config.RGB_565);
		return builder.a();
	}

	/**
	 * 初始化ImageLoader,在application 里面初始化
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context,String cacheFileName) {
		File cacheDir = h.a(context, cacheFileName);
		j config = new j(context);
		config.a(10);
		config.b(5);
		config.a(new c());
		config.a(480, 800);
		config.a();
		config.a(new b_2(cacheDir));
		config.a(new com.a.a.a.a.b.b_2());
		config.a(createDisplayOptions(true));
		g_2.a().a(config.b());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext(),AppConfig.imageCachePath);
	}
}
