/*
 * Central registry for login, exit and channel info, shared through one lazily created singleton.
 * It stores one login manager and one Lua callback handle per channel id, the main activity, other
 * activities to close on exit, a channel info manager, and exit handlers. Static methods fetch the
 * singleton and forward to the stored objects; lookups do nothing or return a default when nothing
 * is registered. setMainActivity must run before showExitConfirm, exitGame or getDisclaimer, since
 * they use the main activity without a null check. On exit, showExitConfirm either hands off to
 * the single exiter or asks the user, and exitGame then runs pooled exiters, the Lua exit
 * callback, closes activities and ends the process.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gardalix.game.mwmmx.MeiWeiMMX;
import com.gardalix.game.mwmmx.R;

import java.util.HashMap;
import java.util.Set;
import java.util.Stack;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Description:平台入口处理<br/>
 */
@SuppressLint("DefaultLocale")
public class SnsEnterManager {

	/**
	 * the game exit Interface
	 */
	public interface GameExiter {
		/**
		 * Called by showExitConfirm instead of the dialog when set through setGameExiter, and by
		 * exitGame once for each exiter in the pool.
		 */
		void doExit();
	}

	/**
	 * 相关操作的返回值说明
	 */
	public static final int LOGIN_NO_CONN           = 500;
	public static final int LOGIN_FAILED         = 401;
	public static final int LOGIN_CANCEL         = 301;
	public static final int LOGIN_SUCCESS        = 1 ;


	public static final int SNS_NONE                = 0;
	public static final int SNS_QQ                  = 1;
	public static final int SNS_WECHAT              = 2;
	public static final int SNS_XIAOMI              = 3;
	public static final int SNS_BAIDU               = 4;
	public static final int SNS_QIHU                = 5;
	public static final int SNS_WDJ                 = 6;
	public static final int SNS_OPPO                = 7;
	public static final int SNS_VIVO                = 8;
	public static final int SNS_ANZHI               = 9;
	public static final int SNS_ANWO                = 10;

	// 各个登录管理器
	private HashMap<Integer, LoginManager> loginManagerPool;

	// 对应登录返回的回调函数信息
	private HashMap<Integer, Integer>      loginLuaCallBackPool;

	// main activity
	private MeiWeiMMX                    mainActivity;

	// other record activities
	private Stack<Activity>          otherActivities;

	// 平台信息管理者
	private ChannelInfoManager       channelInfoManager;

	// 游戏退出回调接口
	private GameExiter               gameExiter;

	// 游戏退出回调接口池
	private Stack<GameExiter>        gameExiters;

	// 游戏退出时调用的lua回调,退出时去注销
	private int                      luaOnExit;

	// 单例
	private static SnsEnterManager      instance;

	/**
	 * Private so that getInstance is the only way to get an instance; every map and stack is
	 * created lazily on first write.
	 */
	private SnsEnterManager() {

	}

	/**
	 * Synchronized so two threads calling it at once cannot each create a separate instance.
	 */
	public static synchronized SnsEnterManager getInstance() {
		if (instance == null) {
			instance = new SnsEnterManager();
		}
		return instance;
	}


	public void setMainActivity(MeiWeiMMX mainactivity) {
		this.mainActivity = mainactivity;
	}

	public MeiWeiMMX getMainActivity() {
		return mainActivity;
	}


	/**
	 * Ignores an activity already on the stack, so exitGame finishes each one once, newest first.
	 */
	public synchronized void addOtherActivity(Activity activity) {
		if (otherActivities == null) {
			otherActivities = new Stack<Activity>();
		}
		if (!otherActivities.contains(activity)) {
			otherActivities.push(activity);
		}
	}

	/**
	 * Holds one Lua function handle per channel; a second call for the same channel replaces the
	 * stored value.
	 */
	@SuppressLint("UseSparseArrays")
	public void setLoginLuaCallBack(int channelId, int luaCallBack) {
		if (loginLuaCallBackPool == null) {
			loginLuaCallBackPool = new HashMap<Integer, Integer>();
		}
		loginLuaCallBackPool.put(channelId, luaCallBack);
	}

	/**
	 * Returns 0 when the pool does not exist yet or the channel has no entry, so 0 means no
	 * callback.
	 */
	public int  getLoginLuaCallBack(int channelId) {
		if (loginLuaCallBackPool != null) {
			if (loginLuaCallBackPool.containsKey(channelId)) {
				return loginLuaCallBackPool.get(channelId);
			}
		}
		return 0;
	}

	/**
	 * Removes the entry before releasing the handle through the bridge; an unknown channel is a
	 * no-op.
	 */
	public void releaseLoginLuaCallBack(int channelId) {
		if (loginLuaCallBackPool != null) {
			if (loginLuaCallBackPool.containsKey(channelId)) {
				int i = loginLuaCallBackPool.get(channelId);
				loginLuaCallBackPool.remove(channelId);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(i);
			}
		}
	}

	/**
	 * One manager per channel id; a later call for the same id replaces the earlier manager.
	 */
	@SuppressLint("UseSparseArrays")
	public void setLoginManager(int channelId, LoginManager loginManager) {
		if (loginManagerPool == null) {
			loginManagerPool = new HashMap<Integer, LoginManager>();
		}
		loginManagerPool.put(channelId, loginManager);
	}


	/**
	 * Returns null both before any manager is registered and for an unknown channel; callers
	 * null-check.
	 */
	public LoginManager getLoginManager(int channelId) {
		if (loginManagerPool != null) {
			if (loginManagerPool.containsKey(channelId)) {
				return loginManagerPool.get(channelId);
			}
		}
		return null;
	}




	public void setChannelInfoManager(ChannelInfoManager channelInfoManager) {
		this.channelInfoManager = channelInfoManager;
	}

	public ChannelInfoManager getChannelInfoManager() {
		return channelInfoManager;
	}




	/**
	 * The single exiter takes over showExitConfirm completely, while the pool from
	 * addGameExiterPool runs inside exitGame.
	 */
	public void setGameExiter(GameExiter gameExiter) {
		this.gameExiter = gameExiter;
	}

	public GameExiter getGameExiter() {
		return gameExiter;
	}
	/**
	 * Duplicates are allowed, and exitGame pops them last-added-first.
	 */
	public synchronized void addGameExiterPool(GameExiter gameExiter) {
		if (gameExiters == null) {
			gameExiters = new Stack<GameExiter>();
		}
		gameExiters.push(gameExiter);
	}


	/**
	 * With no exiter set, the dialog is posted through runOnUiThread because Android dialogs must
	 * be built on the main thread.
	 */
	public static void showExitConfirm() {
		if (SnsEnterManager.getInstance().getGameExiter() != null) {
			SnsEnterManager.getInstance().getGameExiter().doExit();
		}
		else {
			SnsEnterManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(SnsEnterManager.getInstance().getMainActivity())
					.setTitle("确认退出吗？")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int which) {
							exitGame();
						}
					})
					.setNegativeButton("返回",
							new DialogInterface.OnClickListener() {
						// Does nothing, so the dialog closes and the game keeps running.
						public void onClick(
								DialogInterface dialog,
								int which) {
						}
					})
					.show();
				}
			});
		}
	}

	/**
	 * Steps run in a fixed order: pooled exiters, the Lua exit callback, secondary activities, the
	 * main activity, then System.exit(0), which ends the process so nothing after it runs.
	 */
	public static void exitGame() {
		// 允许平台做退出操作
		if (SnsEnterManager.getInstance().gameExiters != null) {
			Stack<GameExiter> gameExiters = SnsEnterManager.getInstance().gameExiters;
			while(!gameExiters.empty()) {
				// Popping empties the pool, so each exiter runs at most once.
				GameExiter exiter = gameExiters.pop();
				exiter.doExit();
			}
		}

		// 调用退出lua回调后注销
		if (SnsEnterManager.getInstance().luaOnExit > 0) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(SnsEnterManager.getInstance().luaOnExit,"");
			SnsEnterManager.getInstance().releaseLuaOnExit();
		}

		if (SnsEnterManager.getInstance().otherActivities != null) {
			while(!SnsEnterManager.getInstance().otherActivities.empty()) {
				Activity t = SnsEnterManager.getInstance().otherActivities.pop();
				t.finish();
			}
		}

		SnsEnterManager.getInstance().getMainActivity().finish();
		System.exit(0);
	}

	// 注册游戏退出时的lua回调
	public static void registerLuaOnExit(int callBack) {
		// Stores the handle that exitGame calls; releaseLuaOnExit frees it.
		SnsEnterManager.getInstance().luaOnExit = callBack;
	}

	// 释放lua方法
	public void releaseLuaOnExit() {
		// Resetting to 0 makes a repeat call a no-op and stops exitGame from calling a freed
		// handle.
		if (luaOnExit > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaOnExit);
			luaOnExit = 0;
		}
	}

	/**
	 * Does nothing when no manager is registered for the channel.
	 */
	public static void login(int channelId, int luaCallBack) {
		if (SnsEnterManager.getInstance().getLoginManager(channelId) != null) {
			SnsEnterManager.getInstance().getLoginManager(channelId).login(luaCallBack);
		}
	}

	/**
	 * Returns false when the channel has no manager or its manager refuses guest login; only a
	 * true check starts the guest login.
	 */
	public static boolean loginGuest(int channelId, int luaCallBack) {
		boolean canGuestLogin = false;
		LoginManager loginManager = SnsEnterManager.getInstance().getLoginManager(channelId);
		if (loginManager != null) {
			canGuestLogin = loginManager.checkCanGuestLogin();
			if (canGuestLogin) {
				loginManager.loginGuest(luaCallBack);
			}
		}
		return canGuestLogin;
	}

	/**
	 * Joins the registered channel ids with ";", for example ids 1 and 3 give "1;3"; order follows
	 * HashMap iteration, and with no managers the result is "".
	 */
	public static String getLoginChannels() {
		String value = "";
		Set<Integer> channels = null;
		if (SnsEnterManager.getInstance().loginManagerPool != null) {
			channels = SnsEnterManager.getInstance().loginManagerPool.keySet();
		}
		if (channels != null && channels.size() > 0) {
			Integer[] channelArr = new Integer[channels.size()];
			channelArr = channels.toArray(channelArr);
			for (int i = 0; i < channelArr.length; i++) {
				value += channelArr[i];
				if (i != channelArr.length - 1) {
					value += ";";
				}
			}
		}
		return value;
	}
	public static boolean getNoBtnLogin(int channelId){
		LoginManager loginManager = getInstance().getLoginManager(channelId);
		if(loginManager!=null){
			return loginManager.useNoBtnLogin();
		}else{
			return false;
		}
	}

	/**
	 * The result code comes before the channel type: snsType 2 and loginResult 1 with strings k,
	 * v, c, t give "1;2;k;v;c;t"; a null string is written as "null".
	 */
	public static String genLoginResult(int snsType, int loginResult, String key, String value,String cookies, String accesstoken) {
		return String.format("%d;%d;%s;%s;%s;%s", loginResult, snsType, key,value, cookies, accesstoken);
	}

	public static boolean hasMoreGame() {
		boolean hasMoreGame =false;
		ChannelInfoManager channelInfoManager = SnsEnterManager.getInstance().getChannelInfoManager();
		if (channelInfoManager != null) {
			hasMoreGame = channelInfoManager.hasMoreGame();
		}
		return hasMoreGame;
	}
	public static void callMoreGameEntrance(){
		ChannelInfoManager channelInfoManager = SnsEnterManager.getInstance().getChannelInfoManager();
		if (channelInfoManager != null) {
			channelInfoManager.callMoreGame();
		}
	}
	/**
	 * 获取免责声明信息
	 */
	public static String getDisclaimer(){
		// The resource string is used as a format pattern, filled with the channel's company name
		// or, with no channel info manager, the common company name resource.
		String disclaimer = SnsEnterManager.getInstance().getMainActivity().getString(R.string.disclaimer);
		ChannelInfoManager channelInfoManager = SnsEnterManager.getInstance().getChannelInfoManager();
		if (channelInfoManager != null) {
			disclaimer = String.format(disclaimer,channelInfoManager.getChannelCompanyName());
		}else {
			disclaimer = String.format(disclaimer,SnsEnterManager.getInstance().getMainActivity().getString(R.string.common_disclaimer_company));
		}
		return disclaimer;
	}
}
