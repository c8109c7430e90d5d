/*
 * Only logs, with no begin/end pairing; DataEye's SDK would send events to its server.
 */
package com.dataeye;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for DataEye's custom events: each call is logged.
 */
public class DCEvent {
	private static final String TAG = "DCEvent";

	public static void onEvent(String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(String eventId, String label) {
		Log.i(TAG, "onEvent " + eventId + " " + label);
	}

	public static void onEvent(String eventId, Map<String, String> params) {
		Log.i(TAG, "onEvent " + eventId + " " + params);
	}

	public static void onEventCount(String eventId, int count) {
		Log.i(TAG, "onEventCount " + eventId + " " + count);
	}

	public static void onEventDuration(String eventId, long duration) {
		Log.i(TAG, "onEventDuration " + eventId + " " + duration);
	}

	public static void onEventBegin(String eventId) {
		Log.i(TAG, "onEventBegin " + eventId);
	}

	public static void onEventEnd(String eventId) {
		Log.i(TAG, "onEventEnd " + eventId);
	}
}
