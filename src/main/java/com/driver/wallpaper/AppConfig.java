/*
 * Holds static path settings built from the external storage root, plus the fixed list of filter
 * name keys.
 */
package com.driver.wallpaper;

import android.os.Environment;

import java.io.File;

public class AppConfig {
	// 根目录的名字
	public static String folderName = "wallpaper";
	// sdcard的根目录的路径
	public static String rootPath = Environment.getExternalStorageDirectory()
			.toString() + File.separator;
	// 图片缓存目录
	public static String imageCachePath = folderName + File.separator
			+ "imageCache";
	// 图片拍摄保存后路径
	public static String imageCapturePath = rootPath + folderName
			+ File.separator + "imageCapture";

	public final static String[] filterNames = { "filter_normal",
			"filter_amaro", "filter_brannan", "filter_x_pro_ii",
			"filter_earlybiro", "filter_hefe", "filter_hudson", "filter_inkwell",
			"filter_kelvin", "filter_lo_fi", "filter_nashville",
			"filter_rise", "filter_sierra", "filter_sutro", "filter_toaster",
			"filter_velencia", "filter_walden"};

}
