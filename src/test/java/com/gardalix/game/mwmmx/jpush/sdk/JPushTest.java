/*
 * Tests JPushSet and JPushTime after StartActivity has started. Tags and alias are checked for
 * validity, posted to the main looper and sent through JPushInterface, which answers at once. Lua
 * is called back only on success. Push times and local notifications go straight through.
 */
package com.gardalix.game.mwmmx.jpush.sdk;

import static com.gardalix.game.mwmmx.egame.StartActivityTest.logs;
import static com.gardalix.game.mwmmx.egame.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Push tags, alias, times and local notifications after StartActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class JPushTest {
	private static final String JPUSH = "JPushInterface";
	private Context context;

	@Before
	public void setUp() {
		context = start();
	}

	@Test
	public void tagsAndAliasAreSentOnTheMainLooper() {
		// Nothing is sent until the main looper runs. The string is split on commas and the
		// duplicate "a" is dropped, but " b" keeps its leading space, which gives the double space
		// in the log.
		JPushSet.setTag("a, b,a", 9);
		assertTrue(logs(JPUSH).isEmpty());
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("setAliasAndTags null [a,  b]"), logs(JPUSH));
		// On success, Lua handle 9 receives an empty string and is then released.
		assertEquals(Arrays.asList("call 9 ", "release 9"), logs("Cocos2dxLuaJavaBridge"));

		// The alias is trimmed to "bob" and sent with null tags.
		JPushSet.setAlias(" bob ");
		ShadowLooper.idleMainLooper();
		assertEquals("setAliasAndTags bob null", logs(JPUSH).get(1));
	}

	@Test
	public void invalidOrEmptyInputSendsNothing() {
		// One invalid tag ("b#") drops the whole set. A blank string also sends nothing even
		// though spaces pass the pattern, and both aliases fail the pattern.
		JPushSet.setTag("a,b#", 9);
		JPushSet.setTag("  ", 9);
		JPushSet.setAlias("");
		JPushSet.setAlias("b-o");
		ShadowLooper.idleMainLooper();
		assertTrue(logs(JPUSH).isEmpty());
		assertTrue(logs("Cocos2dxLuaJavaBridge").isEmpty());
	}

	@Test
	public void withoutNetworkNothingIsRetried() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		JPushSet.setTag("a", 9);
		JPushSet.setAlias("bob");
		// Idling for two minutes shows that no retry follows the timeout: there is one send each
		// for the tag and the alias, two "No network" lines, and no Lua call.
		ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
		assertEquals(2, logs(JPUSH).size());
		assertEquals(2, Collections.frequency(logs("JPush"), "No network"));
		assertTrue(logs("Cocos2dxLuaJavaBridge").isEmpty());
	}

	@Test
	public void pushTimeAndLocalNotifications() {
		// The duplicate day 3 is dropped, giving the set [1, 3, 5].
		JPushTime.setPushTime("1,3,5,3", 9, 21);
		JPushTime.setSilenceTime(22, 30, 7, 0);
		// Empty extras are sent as null, while non-empty JSON extras are passed through unchanged.
		JPushTime.setLocalNotification(1, 5, "t", "m", "", 2026, 12, 17, 8, 0, 0);
		JPushTime.setLocalNotification(2, 5, "t", "m", "{\"k\":1}", 2026, 12, 17, 8, 0, 0);
		JPushTime.clearLocalNotifications();
		assertEquals(Arrays.asList("setPushTime [1, 3, 5] 9 21", "setSilenceTime 22:30 7:0",
				"addLocalNotification id=1 builder=5 title=t content=m extras=null time=2026-12-17 08:00:00",
				"addLocalNotification id=2 builder=5 title=t content=m extras={\"k\":1} time=2026-12-17 08:00:00",
				"clearLocalNotifications"), logs(JPUSH));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericPushDayThrows() {
		// Parsing the day "x" throws NumberFormatException out of setPushTime.
		JPushTime.setPushTime("1,x", 9, 21);
	}
}
