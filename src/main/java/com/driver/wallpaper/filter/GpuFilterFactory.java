/*
 * Builds one of seventeen filters chosen by an integer type and keeps the latest instance of each
 * type in a shared static array. The caller gets either a freshly built filter or, when
 * construction throws, the instance stored earlier for that type.
 */
package com.driver.wallpaper.filter;

import a.a.c;
import a.a.d;
import a.a.e;
import a.a.g;
import a.a.h;
import a.a.i;
import a.a.j;
import a.a.k;
import a.a.l;
import a.a.m;
import a.a.n;
import a.a.o;
import a.a.p;
import a.a.q;
import a.a.r;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.f;

/**
 * @ClassName: GpuFilterFactory
 * @Description: 封装了滤镜工厂
 * 
 */
public class GpuFilterFactory extends f {
	/**
	 * Created on the first call and indexed by type. It has 18 slots, but the switch only fills
	 * slots 0 to 16.
	 */
	private static r[] filters;

	/**
	 * 按类型创建滤镜，创建失败时返回该位置原有的滤镜
	 */
	public static r createFilter(Context context, int type) {
		// Created once; every later call reuses and overwrites entries in the same array.
		if (filters == null) {
			filters = new r[18];
		}
		switch (type) {
		case 0:
			try {
				// Any Throwable from a constructor, errors included, is swallowed, so the slot
				// keeps its previous value.
				filters[type] = new j(context);
			} catch (Throwable e) {
			}
			break;
		case 1:
			try {
				filters[type] = new a.a.a_2(context);
			} catch (Throwable e) {
			}
			break;
		case 2:
			try {
				filters[type] = new a.a.b_2(context);
			} catch (Throwable e) {
			}
			break;
		case 3:
			try {
				filters[type] = new q(context);
			} catch (Throwable e) {
			}
			break;
		case 4:
			try {
				filters[type] = new c(context);
			} catch (Throwable e) {
			}
			break;
		case 5:
			try {
				filters[type] = new d(context);
			} catch (Throwable e) {
			}
			break;
		case 6:
			try {
				filters[type] = new e(context);
			} catch (Throwable e) {
			}
			break;
		case 7:
			try {
				filters[type] = new a.a.f(context);
			} catch (Throwable e) {
			}
			break;
		case 8:
			try {
				filters[type] = new h(context);
			} catch (Throwable e) {
			}
			break;
		case 9:
			try {
				filters[type] = new g(context);
			} catch (Throwable e) {
			}
			break;
		case 10:
			try {
				filters[type] = new i(context);
			} catch (Throwable e) {
			}
			break;
		case 11:
			try {
				filters[type] = new k(context);
			} catch (Throwable e) {
			}
			break;
		
		case 12:
			try {
				filters[type] = new l(context);
			} catch (Throwable e) {
			}
			break;
		
		case 13:
			try {
				filters[type] = new m(context);
			} catch (Throwable e) {
			}
			break;
		
		case 14:
			try {
				filters[type] = new n(context);
			} catch (Throwable e) {
			}
			break;
		case 15:
			try {
				filters[type] = new o(context);
			} catch (Throwable e) {
			}
			break;
		case 16:
			try {
				filters[type] = new p(context);
			} catch (Throwable e) {
			}
			break;
		}
		// Type 17 returns null, since nothing assigns that slot; a type below 0 or above 17 throws
		// ArrayIndexOutOfBoundsException. Example: if type 3 built once and then fails, the first
		// instance comes back; if it never succeeded, null.
		return filters[type];
	}

}
