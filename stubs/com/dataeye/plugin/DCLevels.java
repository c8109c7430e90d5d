package com.dataeye.plugin;

import android.util.Log;

/**
 * Stand-in for DataEye's level reporting: each call is logged.
 */
public class DCLevels {
	private static final String TAG = "DCLevels";

	public static void begin(String levelId) {
		Log.i(TAG, "begin " + levelId);
	}

	public static void complete(String levelId) {
		Log.i(TAG, "complete " + levelId);
	}

	public static void fail(String levelId, String reason) {
		Log.i(TAG, "fail " + levelId + " " + reason);
	}
}
