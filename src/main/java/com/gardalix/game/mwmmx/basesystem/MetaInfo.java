package com.gardalix.game.mwmmx.basesystem;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device facts the game asks for; init keeps the application context.
 */
public class MetaInfo {
	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * The active network's type, or -1 when no network is connected.
	 */
	public static int getNetworkInfo(Context context) {
		Context ctx = context != null ? context : appContext;
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}
}
