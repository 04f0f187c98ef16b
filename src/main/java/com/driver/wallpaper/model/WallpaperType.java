/*
 * Mutable name and number pair for one wallpaper type, filled from JSON by
 * MainActivity.parseTypes.
 */
package com.driver.wallpaper.model;

public class WallpaperType {
	private String name;
	private int number;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	
}
