package com.dataeye;

import android.util.Log;

/**
 * Stand-in for DataEye's task reporting: each call is logged.
 */
public class DCTask {
	private static final String TAG = "DCTask";

	public static void begin(String taskId, DCTaskType type) {
		Log.i(TAG, "begin " + taskId + " " + type);
	}

	public static void complete(String taskId) {
		Log.i(TAG, "complete " + taskId);
	}

	public static void fail(String taskId, String reason) {
		Log.i(TAG, "fail " + taskId + " " + reason);
	}
}
