/*
 * Applies JPush tags and aliases requested from Lua. setTag and setAlias check their input, then
 * post a message to a static Handler. The handler calls JPushInterface.setAliasAndTags with the
 * callback that matches the message. On timeout code 6002, when the network is connected, a
 * callback reposts the same message after 60 seconds, so retries cycle through the handler until
 * some other code arrives. Tag callback handles wait in setTagLuaCallbacks, keyed by tag set,
 * until a success removes them.
 */
package com.gardalix.game.mwmmx.jpush.sdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class JPushSet {
	private static final String TAG = "JPush";

	/**
	 * Message codes that tell the handler whether msg.obj is an alias String or a tag Set.
	 */
	private static final int MSG_SET_ALIAS = 1001;
	private static final int MSG_SET_TAGS = 1002;

	/**
	 * Lua function handles, where 0 means none. Each tag set sent keeps its caller's handle until
	 * its result arrives.
	 */
	static final Map<Set<String>, Integer> setTagLuaCallbacks = new HashMap<Set<String>, Integer>();
	/**
	 * A single Lua handle for alias results; on success it is called with an empty string.
	 */
	static int setAliasLuaCallback = 0;

	private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			// Code 0 is success, 6002 is a timeout that is retried, and any other code is only
			// logged.
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i(TAG, logs);
				if (setAliasLuaCallback > 0) {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(setAliasLuaCallback, "");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(setAliasLuaCallback);
				}
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i(TAG, logs);
				// The retry is scheduled only when the device is connected; otherwise this alias
				// is dropped after a log line.
				if (ExampleUtil.isConnected(SnsEnterManager.getInstance()
						.getMainActivity().getApplicationContext())) {
					// 1000 * 60 = 60000 ms, so the retry comes one minute later.
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_SET_ALIAS, alias),
							1000 * 60);
				} else {
					Log.i(TAG, "No network");
				}
				break;

			default:
				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);
			}
		}

	};

	private static final TagAliasCallback mTagsCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i(TAG, logs);
				// The lookup uses set equality, so the handle is found only if the returned tags
				// equal the set that was stored. Two setTag calls with the same tags share one
				// entry, and the later handle replaces the earlier one.
				Integer setTagLuaCallback = setTagLuaCallbacks.remove(tags);
				if (setTagLuaCallback != null && setTagLuaCallback > 0) {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(setTagLuaCallback, "");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(setTagLuaCallback);
				}
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i(TAG, logs);
				if (ExampleUtil.isConnected(SnsEnterManager.getInstance()
						.getMainActivity().getApplicationContext())) {
					// The same tag set is reposted, and its handle stays in the map until a
					// success removes it.
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_SET_TAGS, tags),
							1000 * 60);
				} else {
					Log.i(TAG, "No network");
				}
				break;

			default:
				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);
			}
		}

	};

	private static final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_SET_ALIAS:
				// Alias-only request: the tags argument is null.
				JPushInterface.setAliasAndTags(SnsEnterManager.getInstance()
						.getMainActivity().getApplicationContext(),
						(String) msg.obj, null, mAliasCallback);
				break;

			case MSG_SET_TAGS:
				// Tags-only request: the alias argument is null.
				JPushInterface.setAliasAndTags(SnsEnterManager.getInstance()
						.getMainActivity().getApplicationContext(), null,
						(Set<String>) msg.obj, mTagsCallback);
				break;

			default:
				Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	/**
	 * Package-private constructor; every member of the class is static.
	 */
	JPushSet() {}

	public static void setTag(String tagsstr, int luaCallback) {
		// When the input is rejected below, the handle is never called.
		String mTags = tagsstr.trim();
		if (TextUtils.isEmpty(mTags)) {
			return;
		}

		// Example: " a,b " trims to "a,b" and yields {"a","b"}, while "a,a" yields {"a"}. One
		// invalid item aborts the whole call before anything is stored.
		String[] sArray = mTags.split(",");
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String sTagItem : sArray) {
			if (!ExampleUtil.isValidTagAndAlias(sTagItem)) {
				return;
			}
			tagSet.add(sTagItem);
		}

		// The handle is stored before sending, so mTagsCallback can find it when the result
		// arrives.
		setTagLuaCallbacks.put(tagSet, luaCallback);
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
	}

	/**
	 * Takes no Lua handle, so alias results reach Lua only through setAliasLuaCallback.
	 */
	public static void setAlias(String alias) {
		String mAlias = alias.trim();
		if (TextUtils.isEmpty(mAlias)) {
			return;
		}
		if (!ExampleUtil.isValidTagAndAlias(mAlias)) {
			return;
		}

		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mAlias));
	}
}
