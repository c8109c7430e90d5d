/*
 * Static wrappers that forward push time windows, silence hours and local notifications to
 * JPushInterface. The context comes from the main activity held by SnsEnterManager.
 */
package com.gardalix.game.mwmmx.jpush.sdk;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;

import java.util.HashSet;
import java.util.Set;

public class JPushTime {
	
	public static void setPushTime(String daysStr, int startTime, int endTime) {
		Set<Integer> days = new HashSet<Integer>();
		// daysStr is a comma list, so "1,3,5" gives {1,3,5} and repeated days collapse into one.
		// An item such as " 3" or "" makes parseInt throw NumberFormatException before anything is
		// sent.
		String[] splits = daysStr.split(",");
		for (int i = 0; i < splits.length; i++) {
			days.add(Integer.parseInt(splits[i]));
		}

		JPushInterface.setPushTime(SnsEnterManager.getInstance()
				.getMainActivity().getApplicationContext(), days, startTime, endTime);
	}

	public static void setSilenceTime(int startHour, int startMinute, int endHour,
			int endMinute) {
		JPushInterface
				.setSilenceTime(SnsEnterManager.getInstance().getMainActivity(), startHour,
						startMinute, endHour, endMinute);
	}

	public static void setLocalNotification(int notificationId,
			int builderId, String title, String message, String extras,
			int year, int month, int day, int hour, int minute, int second) {
		JPushLocalNotification ln = new JPushLocalNotification();
		ln.setBuilderId(builderId);
		ln.setContent(message);
		ln.setTitle(title);
		ln.setNotificationId(notificationId);
		// Date and time fields are passed on exactly as given, without any adjustment here.
		ln.setBroadcastTime(year, month, day, hour, minute, second);
		// Only the empty string skips setExtras; null is still passed through.
		if (!"".equals(extras)) {
			ln.setExtras(extras);	
		}
		JPushInterface.addLocalNotification(SnsEnterManager.getInstance().getMainActivity()
				.getApplicationContext(), ln);

	}
	
	/**
	 * Clears every local notification added through JPushInterface.
	 */
	public static void clearLocalNotifications() {
		JPushInterface.clearLocalNotifications(SnsEnterManager.getInstance().getMainActivity()
				.getApplicationContext());
	}
}
