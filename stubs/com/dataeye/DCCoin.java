/*
 * Only logs; DataEye's SDK sends these coin reports out.
 */
package com.dataeye;

import android.util.Log;

/**
 * Stand-in for DataEye's coin reporting: each call is logged.
 */
public class DCCoin {
	private static final String TAG = "DCCoin";

	public static void gainInLevel(String reason, String coinType, long gain, long left, String levelId) {
		Log.i(TAG, "gainInLevel " + reason + " " + coinType + " " + gain + " " + left + " " + levelId);
	}

	public static void lostInLevel(String reason, String coinType, long lost, long left, String levelId) {
		Log.i(TAG, "lostInLevel " + reason + " " + coinType + " " + lost + " " + left + " " + levelId);
	}
}
