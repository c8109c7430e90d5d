/*
 * Starts the program as Android does and checks that StartActivity connects the parts. The checks
 * cover SnsEnterManager's activity, exiter and channel info, the egame pay listeners, DataEye's
 * context and config, and the engine view. The start and logs helpers are shared with the other
 * tests, which start a fresh activity and read the log lines written under each tag.
 */
package com.gardalix.game.mwmmx.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.gardalix.DataEyeLib.DataEye;
import com.gardalix.game.data.LuaEventMgrBase;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The program's start: StartActivity launched as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startJoinsTheGlue() {
		// setup runs create, start and resume. The extra pause and resume produce the DCAgent
		// onPause and onResume lines checked below.
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		StartActivity activity = controller.get();
		controller.pause().resume();

		SnsEnterManager enter = SnsEnterManager.getInstance();
		assertSame(activity, enter.getMainActivity());
		assertSame(activity, enter.getGameExiter());
		assertSame(activity, enter.getChannelInfoManager());
		assertTrue(SnsPayManager.getPayChannel_Lua().length() > 0);
		assertSame(activity, DataEye.mContext);
		assertTrue(logs("DCAgent").contains("initConfig YOUR_DATAEYE_APP_ID EGAME_CHANNEL"));
		assertTrue(logs("DCAgent").contains("onPause StartActivity"));
		assertTrue(logs("DCAgent").contains("onResume StartActivity"));
		assertEquals("DataEye", LuaEventMgrBase.getStatisticType());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first content child is the engine view that Cocos2dxActivity.onCreate sets from
		// onCreateView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The voice flag goes to the engine's native side, a no-op under Robolectric.
		activity.setGameVoiceFlag(false);
	}

	/** The program as Android starts it. */
	public static StartActivity start() {
		// Returns the activity after create, start and resume.
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	/** What a stand-in logged under its tag, in order. */
	public static List<String> logs(String tag) {
		// Copies only the messages, in logging order. A tag that logged nothing gives an empty
		// list.
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}
}
