/*
 * Tests SnsPayManager as the game's Lua code calls it, through the egame listeners that
 * StartActivity registers for channels 7 and 10. EgamePay fails every purchase, so Lua always
 * receives a failure string followed by the release of its handle. Other tests cover the network
 * check, verify URLs, the status listener and the result strings.
 */
package com.gardalix.game.mwmmx.basesystem;

import static com.gardalix.game.mwmmx.egame.StartActivityTest.logs;
import static com.gardalix.game.mwmmx.egame.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay as the game's Lua code calls it, through the egame listeners that StartActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class SnsPayManagerTest {
	private static final String LUA = "Cocos2dxLuaJavaBridge";

	@Before
	public void setUp() {
		start();
	}

	@Test
	public void bothEgameChannelsAreOffered() {
		// The order depends on how the listeners are iterated, so either order is accepted.
		String channels = SnsPayManager.getPayChannel_Lua();
		assertTrue(channels, channels.equals("7;10;") || channels.equals("10;7;"));
	}

	@Test
	public void unpaidPurchaseReachesLuaAsFailure() {
		// Channel 10 sends the cost code as toolsAlias. The failed purchase reaches Lua as
		// "1;支付失败", which matches genCallBackResult for PAY_ERROR, and the handle is then
		// released.
		SnsPayManager.pay(10, "o1", "item1", 0, 2f, 2f, 1, "desc", "cp1", "CODE1", "tag", 5);
		assertEquals("pay {toolsAlias=CODE1}", logs("EgamePay").get(1));
		assertEquals(Arrays.asList("call 5 1;支付失败", "release 5"), logs(LUA));

		SnsPayManager.pay(7, "o2", "item2", 0, 2f, 2f, 1, "desc", "cp2", "CODE2", "tag", 0);
		String sent = logs("EgamePay").get(2);
		// Channel 7 sends the price and cpParams instead of a tools alias.
		assertTrue(sent, sent.contains("toolsPrice=2.0") && sent.contains("cpParams=cp2"));
		// A handle of 0 calls nothing.
		assertEquals(2, logs(LUA).size());
	}

	@Test
	public void withoutNetworkLuaGetsTheNetworkError() {
		ConnectivityManager cm = (ConnectivityManager) SnsEnterManager.getInstance().getMainActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network, pay answers Lua with the network error before EgamePay is
		// reached, so its log holds only the startup init line.
		shadowOf(cm).setActiveNetworkInfo(null);
		SnsPayManager.pay(10, "o1", "item1", 0, 2f, 2f, 1, "desc", "cp1", "CODE1", "tag", 5);
		assertEquals(Arrays.asList("call 5 1;网络不可用，请连接网络后再支付", "release 5"), logs(LUA));
		assertEquals(1, logs("EgamePay").size());
	}

	@Test
	public void verifyUrlRecordAndStatusListener() {
		SnsPayManager.setPayVerifyUrl(7, "http://localhost/verify");
		// Channel 99 has no listener. Setting its URL and recording a payment for it must not
		// throw.
		SnsPayManager.setPayVerifyUrl(99, "http://localhost/none");
		assertEquals("http://localhost/verify", SnsPayManager.getInstance().getPayListenerByChannelId(7).payVerifyUrl);
		SnsPayManager.payRecord(10, "o1", "u1", "type", 1, 2, 2);
		SnsPayManager.payRecord(99, "o1", "u1", "type", 1, 2, 2);

		SnsPayManager.addPayStatusListener_Lua(3);
		// Two adds and two releases give one release for each handle, in the order they were
		// added, and leave the listener at 0.
		SnsPayManager.addPayStatusListener_Lua(4);
		SnsPayManager.getInstance().releasePayStatusListener();
		SnsPayManager.getInstance().releasePayStatusListener();
		assertEquals(Arrays.asList("release 3", "release 4"), logs(LUA));
		assertEquals(0, SnsPayManager.getInstance().getPayStatusListener());
	}

	@Test
	public void callBackResultPerStatus() {
		// Only a success appends the cp order and the extra field. An error with no message uses
		// the default text, while a message replaces it.
		assertEquals("0;支付成功;cp1;5092693", SnsPayManager.genCallBackResult(SnsPayManager.PAY_SUCCESS, null, "cp1", "5092693"));
		assertEquals("1;支付失败", SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, null, "cp1", "5092693"));
		assertEquals("2;支付已取消", SnsPayManager.genCallBackResult(SnsPayManager.PAY_CANCEL, null, null, null));
		assertEquals("1;no", SnsPayManager.genCallBackResult(SnsPayManager.PAY_ERROR, "no", null, null));
		// PAY_DEBUG gives only the status code and ignores the message.
		assertEquals("3", SnsPayManager.genCallBackResult(SnsPayManager.PAY_DEBUG, "x", null, null));
	}
}
