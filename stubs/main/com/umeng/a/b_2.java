/*
 * Stand-in for Umeng's analytics agent, an outside analytics service that can't be had here.
 * It holds only the members the app calls and sends nothing anywhere.
 */
package com.umeng.a;

import android.content.Context;

public class b_2 {
	// a screen pauses
	public static void a(Context context) {
	}

	// a screen resumes
	public static void b(Context context) {
	}

	// an event
	public static void a(Context context, String event) {
	}
}
