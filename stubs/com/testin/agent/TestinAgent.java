package com.testin.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Testin's crash reporting agent: it logs the call.
 */
public class TestinAgent {
	public static void init(Context context, String appKey, String channel) {
		Log.i("TestinAgent", "init " + appKey + " " + channel);
	}
}
