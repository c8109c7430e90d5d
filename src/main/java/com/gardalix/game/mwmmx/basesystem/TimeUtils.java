/*
 * Returns seconds since boot, counting deep sleep or not, truncated from milliseconds.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.os.SystemClock;

public class TimeUtils {
	public static long getElapsedTime() {
		return SystemClock.elapsedRealtime() / 1000;
	}

	public static long getUpTime() {
		return SystemClock.uptimeMillis() / 1000;
	}
}
