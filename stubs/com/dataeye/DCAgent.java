/*
 * Only logs; DataEye's agent would start session tracking and send reports.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for DataEye's analytics agent: each call is logged.
 */
public class DCAgent {
	private static final String TAG = "DCAgent";

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void setReportMode(int mode) {
		Log.i(TAG, "setReportMode " + mode);
	}

	public static void initConfig(Context context, String appId, String channelId) {
		Log.i(TAG, "initConfig " + appId + " " + channelId);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
