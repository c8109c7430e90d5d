/*
 * Only logs; DataEye's SDK sends these item buys, gains and uses to its server.
 */
package com.dataeye;

import android.util.Log;

/**
 * Stand-in for DataEye's item reporting: each call is logged.
 */
public class DCItem {
	private static final String TAG = "DCItem";

	public static void buyInLevel(String itemId, String itemType, int itemCount, long virtualCurrency,
			String currencyType, String consumePoint, String levelId) {
		Log.i(TAG, "buyInLevel " + itemId + " " + itemType + " " + itemCount + " " + virtualCurrency
				+ " " + currencyType + " " + consumePoint + " " + levelId);
	}

	public static void getInLevel(String itemId, String itemType, int itemCount, String reason, String levelId) {
		Log.i(TAG, "getInLevel " + itemId + " " + itemType + " " + itemCount + " " + reason + " " + levelId);
	}

	public static void consumeInLevel(String itemId, String itemType, int itemCount, String reason, String levelId) {
		Log.i(TAG, "consumeInLevel " + itemId + " " + itemType + " " + itemCount + " " + reason + " " + levelId);
	}
}
