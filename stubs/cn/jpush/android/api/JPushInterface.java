package cn.jpush.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Set;

/**
 * Stand-in for the JPush client (no push server here): each call is logged, and tags and alias are
 * answered at once, with a timeout when the device has no network.
 */
public class JPushInterface {
	private static final String TAG = "JPushInterface";
	public static final int TIMEOUT = 6002;

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		Log.i(TAG, "setAliasAndTags " + alias + " " + tags);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Unlike JPush, which answers after reaching its server, this stub calls back at once on
		// the caller's thread, choosing 0 or TIMEOUT from the local network state.
		callback.gotResult(info != null && info.isConnected() ? 0 : TIMEOUT, alias, tags);
	}

	public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
		Log.i(TAG, "setPushTime " + days + " " + startHour + " " + endHour);
	}

	public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
		Log.i(TAG, "setSilenceTime " + startHour + ":" + startMinute + " " + endHour + ":" + endMinute);
	}

	public static void addLocalNotification(Context context, JPushLocalNotification notification) {
		Log.i(TAG, "addLocalNotification " + notification);
	}

	public static void clearLocalNotifications(Context context) {
		Log.i(TAG, "clearLocalNotifications");
	}
}
