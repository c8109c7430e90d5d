/*
 * Checks used by the push code: a network check through MetaInfo, and a pattern check for tags and
 * aliases.
 */
package com.gardalix.game.mwmmx.jpush.sdk;

import android.content.Context;

import com.gardalix.game.mwmmx.basesystem.MetaInfo;

import java.util.regex.Pattern;

public class ExampleUtil {
	// Letters, digits, '_', Chinese characters and spaces.
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_ ]+$");

	public static boolean isConnected(Context context) {
		return MetaInfo.getNetworkInfo(context) != -1;
	}

	/**
	 * The pattern must match the whole string, so an empty string or one with any other character,
	 * such as '#' or '-', fails; a null argument throws.
	 */
	public static boolean isValidTagAndAlias(String s) {
		return TAG_ALIAS.matcher(s).matches();
	}
}
