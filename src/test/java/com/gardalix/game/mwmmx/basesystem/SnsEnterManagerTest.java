/*
 * Tests how SnsEnterManager answers the game's calls once StartActivity is running. StartActivity
 * serves as the exiter and the channel info, so the exit prompt and more games go to EgamePay.
 * Each test then clears one of these to show the built-in fallback. Login routing is checked with
 * no login manager registered, and version and time are checked against the Robolectric manifest
 * and clock.
 */
package com.gardalix.game.mwmmx.basesystem;

import static com.gardalix.game.mwmmx.egame.StartActivityTest.logs;
import static com.gardalix.game.mwmmx.egame.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gardalix.game.mwmmx.egame.StartActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Exit, more games, disclaimer, login routing, version and time as the game's Lua code calls them. */
@RunWith(RobolectricTestRunner.class)
public class SnsEnterManagerTest {
	private StartActivity activity;

	@Before
	public void setUp() {
		activity = start();
	}

	@Test
	public void cancellingEitherExitPromptKeepsTheGame() {
		// Index 0 of the EgamePay log is the init line written at startup, so the exit request is
		// at index 1.
		SnsEnterManager.showExitConfirm();
		assertEquals("exit", logs("EgamePay").get(1));
		cancel("确认退出游戏吗？");

		// Without an exiter SnsEnterManager asks by itself.
		SnsEnterManager.getInstance().setGameExiter(null);
		SnsEnterManager.showExitConfirm();
		cancel("确认退出吗？");
	}

	/**
	 * Clicks the dialog's negative button and idles the main looper so the dismissal runs, then
	 * checks that the activity is not finishing.
	 */
	private void cancel(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesAndDisclaimerComeFromTheChannel() {
		assertTrue(SnsEnterManager.hasMoreGame());
		SnsEnterManager.callMoreGameEntrance();
		assertTrue(logs("EgamePay").contains("moreGame"));
		assertEquals("本游戏由中国电信爱游戏提供运营和客户服务。", SnsEnterManager.getDisclaimer());

		// With the channel info cleared, more games reports false and the disclaimer falls back to
		// the developer text.
		SnsEnterManager.getInstance().setChannelInfoManager(null);
		assertFalse(SnsEnterManager.hasMoreGame());
		assertEquals("本游戏由游戏开发商提供运营和客户服务。", SnsEnterManager.getDisclaimer());
	}

	@Test
	public void loginRoutingWithoutLoginManagers() {
		// No login manager is registered for channel 1, so login does nothing visible, the channel
		// list is empty and both checks answer false.
		SnsEnterManager.login(1, 5);
		assertEquals("", SnsEnterManager.getLoginChannels());
		assertFalse(SnsEnterManager.loginGuest(1, 5));
		assertFalse(SnsEnterManager.getNoBtnLogin(1));

		SnsEnterManager.getInstance().setLoginLuaCallBack(1, 7);
		assertEquals(7, SnsEnterManager.getInstance().getLoginLuaCallBack(1));
		// Releasing frees handle 7 through the Lua bridge and resets the stored handle to 0.
		SnsEnterManager.getInstance().releaseLoginLuaCallBack(1);
		assertEquals(0, SnsEnterManager.getInstance().getLoginLuaCallBack(1));
		assertEquals(Arrays.asList("release 7"), logs("Cocos2dxLuaJavaBridge"));

		// The second argument is written first and the first second, and a null last field is
		// written as "null".
		assertEquals("1;2;k;v;c;null", SnsEnterManager.genLoginResult(2, 1, "k", "v", "c", null));
	}

	@Test
	public void versionFromManifestAndTimeInWholeSeconds() {
		assertEquals("1.0", VersionUtils.getAppVersionName());
		assertEquals("com.adwogame.mwmmx.egame", VersionUtils.getAppPackageName());

		// Idling the main looper for 3000 ms moves the Robolectric clock forward, and both
		// readings advance by exactly 3 because they count whole seconds.
		long elapsed = TimeUtils.getElapsedTime();
		long up = TimeUtils.getUpTime();
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(elapsed + 3, TimeUtils.getElapsedTime());
		assertEquals(up + 3, TimeUtils.getUpTime());
	}
}
