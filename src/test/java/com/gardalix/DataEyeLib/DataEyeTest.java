/*
 * Tests the DataEye wrapper by calling it directly after StartActivity has set it up, then reading
 * back what each logging DataEye class wrote under its own tag. The log lines show which DataEye
 * class was reached and with which arguments. Several cases clear DataEye.mContext to show which
 * calls still report without a context and which are dropped.
 */
package com.gardalix.DataEyeLib;

import static com.gardalix.game.mwmmx.egame.StartActivityTest.logs;
import static com.gardalix.game.mwmmx.egame.StartActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardalix.game.data.LuaEventMgrBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics and Lua events after StartActivity has started, read from the DataEye stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class DataEyeTest {

	@Before
	public void setUp() {
		// Robolectric clears its log between tests, so each test reads only its own calls plus the
		// lines written at startup, none of which are DCEvent lines.
		start();
	}

	@Test
	public void endLevelSendsTheEventsItsResultEarns() {
		// L1 has two earlier failures, a third argument of 1 and three stars, so it earns the
		// failure count, first-clear and three-star events, followed by the score map.
		DataEye.endLevel("L1", 2, 1, 3, 1200);
		List<String> events = logs("DCEvent");
		assertEquals(Arrays.asList("onEventCount 关卡L1过关前失败次数 2", "onEvent 关卡L1首次过关",
				"onEvent 关卡L1三星过关"), events.subList(0, 3));
		assertTrue(events.get(3), events.get(3).startsWith("onEvent 关卡L1得分 {")
				&& events.get(3).contains("star=3") && events.get(3).contains("score=1200"));

		// L2 has no failures, a third argument of 2 and two stars, so it adds only its score
		// event: 4 + 1 = 5.
		DataEye.endLevel("L2", 0, 2, 2, 10);
		assertEquals(5, logs("DCEvent").size());
		assertTrue(logs("DCEvent").get(4).startsWith("onEvent 关卡L2得分 "));

		DataEye.mContext = null;
		// Without a context, endLevel sends no DCEvent even for a result that earns events, but it
		// still reports the completed level to DCLevels.
		DataEye.endLevel("L3", 2, 0, 3, 10);
		assertEquals(5, logs("DCEvent").size());
		assertEquals(Arrays.asList("complete L1", "complete L2", "complete L3"), logs("DCLevels"));
	}

	@Test
	public void updateCoinBySignOfChange() {
		// A positive change is reported as a gain, a negative one as a loss of its magnitude (-50
		// becomes 50), and a change of 0 is not reported.
		DataEye.updateCoin(5, "gold", 105, "win", "L1");
		DataEye.updateCoin(-50, "gold", 55, "buy", "L1");
		DataEye.updateCoin(0, "gold", 55, "none", "L1");
		assertEquals(Arrays.asList("gainInLevel win gold 5 105 L1", "lostInLevel buy gold 50 55 L1"), logs("DCCoin"));
	}

	@Test
	public void exitAndLoginInGameNeedTheContextForTheirMaps() {
		// Both calls send a map event that carries their arguments, such as energy=4 and jewel=2.
		DataEye.exitGame("L1", 4);
		DataEye.loginInGame("u1", "L1", 4, 10, 300, 2);
		List<String> events = logs("DCEvent");
		assertTrue(events.get(0), events.get(0).startsWith("onEvent 退出游戏 {") && events.get(0).contains("energy=4"));
		assertTrue(events.get(1), events.get(1).startsWith("onEvent 开始游戏 {") && events.get(1).contains("jewel=2"));

		DataEye.mContext = null;
		// With the context cleared, neither map event is sent, but the account login is still
		// reported, so u2 appears.
		DataEye.exitGame("L1", 4);
		DataEye.loginInGame("u2", "L1", 4, 10, 300, 2);
		assertEquals(2, logs("DCEvent").size());
		assertEquals(Arrays.asList("login u1", "login u2"), logs("DCAccount"));
	}

	@Test
	public void otherCallsAreForwarded() {
		DataEye.startLevel("L1");
		DataEye.failLevel("L1", "time");
		DataEye.addTag("game", "area");
		DataEye.removeTag("game", "area");
		// A task type of 2 reaches DCTask as DCTaskType(2), and failTask reports the fixed reason
		// "failed".
		DataEye.startTask("T1", 2);
		DataEye.endTask("T1");
		DataEye.failTask("T1");
		DataEye.buyItem("i1", "tool", 1, 30, "gold", "shop", "L1");
		DataEye.getItem("i1", "tool", 2, "gift", "L1");
		DataEye.consumeItem("i1", "tool", 1, "use", "L1");
		DataEye.pay("o1", "pack", 6, "iap1", "CNY", "L1");
		DataEye.event("e1");
		DataEye.eventLabelOf("e2", "label");
		DataEye.eventMapOf("e3", Collections.singletonMap("k", "v"));
		DataEye.eventCount("e4", 3);
		DataEye.eventDuration("e5", 7);
		DataEye.eventBegin("e6");
		DataEye.eventEnd("e6");
		DataEye.usePet("pet", "p1", "L1", "s1");
		DataEye.mContext = null;
		// Unlike exitGame, usePet still sends its map event after the context is cleared, which is
		// why the p2 event is checked at index 8.
		DataEye.usePet("pet", "p2", "L1", "s1");

		assertEquals(Arrays.asList("begin L1", "fail L1 time"), logs("DCLevels"));
		assertEquals(Arrays.asList("addTag game area", "removeTag game area"), logs("DCAccount"));
		assertEquals(Arrays.asList("begin T1 DCTaskType(2)", "complete T1", "fail T1 failed"), logs("DCTask"));
		assertEquals(Arrays.asList("buyInLevel i1 tool 1 30 gold shop L1", "getInLevel i1 tool 2 gift L1",
				"consumeInLevel i1 tool 1 use L1"), logs("DCItem"));
		assertEquals(Arrays.asList("paymentSuccessInLevel o1 pack 6 iap1 CNY L1"), logs("DCVirtualCurrency"));
		List<String> events = logs("DCEvent");
		assertEquals(Arrays.asList("onEvent e1", "onEvent e2 label", "onEvent e3 {k=v}", "onEventCount e4 3",
				"onEventDuration e5 7", "onEventBegin e6", "onEventEnd e6"), events.subList(0, 7));
		assertTrue(events.get(7).startsWith("onEvent pet {") && events.get(7).contains("petId=p1"));
		assertTrue(events.get(8).contains("petId=p2"));
	}

	@Test
	public void luaLoginEventReachesDataEye() {
		// Even after the manager is cleared with null, loginEvent still reports the login to
		// DCAccount.
		LuaEventMgrBase.setMgr(null);
		LuaEventMgrBase.loginEvent("u1");
		assertEquals(Arrays.asList("login u1"), logs("DCAccount"));
	}
}
