/*
 * Holds the data for one wallpaper: pixel size, source url, author, local path, title and an
 * integer type, each stored as given through plain setters.
 */
package com.driver.wallpaper.model;

public class WallpaperInfo {
	/**
	 * Plain ints with no range check; both stay 0 until set.
	 */
	private int width;
	private int height;
	private String url;
	private String author;
	private String path;
	private String title;
	/**
	 * Not validated here; it stays 0 until set.
	 */
	private int type;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPath() {
		return path;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getUrl() {
		return url;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	
}
