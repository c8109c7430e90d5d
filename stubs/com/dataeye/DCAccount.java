/*
 * Only logs, where DataEye's SDK reports upstream.
 */
package com.dataeye;

import android.util.Log;

/**
 * Stand-in for DataEye's account reporting: each call is logged.
 */
public class DCAccount {
	private static final String TAG = "DCAccount";

	public static void login(String accountId) {
		Log.i(TAG, "login " + accountId);
	}

	public static void addTag(String tag, String subTag) {
		Log.i(TAG, "addTag " + tag + " " + subTag);
	}

	public static void removeTag(String tag, String subTag) {
		Log.i(TAG, "removeTag " + tag + " " + subTag);
	}
}
