package com.dataeye;

import android.util.Log;

/**
 * Stand-in for DataEye's payment reporting: each call is logged.
 */
public class DCVirtualCurrency {
	public static void paymentSuccessInLevel(String orderId, String item, int cash, String iapId,
			String currencyType, String levelId) {
		Log.i("DCVirtualCurrency", "paymentSuccessInLevel " + orderId + " " + item + " " + cash + " "
				+ iapId + " " + currencyType + " " + levelId);
	}
}
