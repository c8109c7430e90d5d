/*
 * Entry activity for the Egame channel build, running on top of the MeiWeiMMX base activity.
 * beforeOncreate and afterOncreate are hooks into the base class's creation. afterOncreate starts
 * the pay manager and the DataEye statistics, then registers this activity with SnsEnterManager as
 * both the exit handler and the channel info source. Resume and pause are forwarded to DCAgent,
 * and doExit hands exiting to the pay SDK's exit dialog.
 */
package com.gardalix.game.mwmmx.egame;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.gardalix.DataEyeLib.DataEye;
import com.gardalix.DataEyeLib.LuaEventManager;
import com.gardalix.game.data.LuaEventMgrBase;
import com.gardalix.game.mwmmx.MeiWeiMMX;
import com.gardalix.game.mwmmx.basesystem.ChannelInfoManager;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.gardalix.game.mwmmx.egame.pay.EgamePayManager;
import com.adwogame.mwmmx.egame.R;
import com.dataeye.DCAgent;

public class StartActivity extends MeiWeiMMX implements ChannelInfoManager, SnsEnterManager.GameExiter {

	/**
	 * Only sets the inherited usePureVersion flag; what it changes is decided in the base class.
	 */
	public void beforeOncreate() {
		usePureVersion = true;
	}

	/**
	 * Pay setup comes first so its listeners are registered with SnsPayManager, then statistics,
	 * then the SnsEnterManager hooks that route exit and channel queries to the overrides below.
	 */
	public void afterOncreate() {
		// 爱游戏SDK初始化
		EgamePayManager.getInstance().init(this);

		// DataEye 统计
		DataEye.init(this, "EGAME_CHANNEL");
		// Lua events go through LuaEventManager and are tagged with the "DataEye" statistic type.
		LuaEventMgrBase.setMgr(new LuaEventManager());
		LuaEventMgrBase.setStatisticType("DataEye");

		SnsEnterManager.getInstance().setGameExiter(this);
		SnsEnterManager.getInstance().setChannelInfoManager(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// DCAgent is told after the base class has handled the lifecycle step; pause mirrors this
		// below.
		DCAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		DCAgent.onPause(this);
	}

	@Override
	public void doExit() {
		// The exit dialog call is posted to the UI thread, so it runs there whichever thread calls
		// doExit.
		StartActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(StartActivity.this, new EgameExitListener() {
					@Override
					public void exit() {
						SnsEnterManager.exitGame();
					}

					// Cancelling the dialog leaves the game running; nothing else happens.
					@Override
					public void cancel() {

					}
				});
			}
		});
	}

	@Override
	public boolean hasMoreGame() {
		// Always true, so callers offering a "more games" entry can reach callMoreGame.
		return true;
	}

	@Override
	public void callMoreGame() {
		EgamePay.moreGame(this);
	}

	@Override
	public String getChannelCompanyName() {
		// The channel company name comes from the string resource, not from code.
		return this.getString(R.string.channel_name);
	}
}
