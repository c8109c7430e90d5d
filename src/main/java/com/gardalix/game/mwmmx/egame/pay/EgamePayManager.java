/*
 * Lazily created singleton that connects SnsPayManager pay requests to the Egame pay SDK. init
 * stores the activity, initialises the SDK and builds two PayListeners on the first call only. One
 * listener is for the stand-alone channel and one is for the online channel. Each call to init
 * registers both listeners with SnsPayManager. A listener's onPay builds a parameter map and calls
 * EgamePay.pay. Each of the three outcomes is turned into a result string by genCallBackResult and
 * passed to a Lua function handle. init must run before any onPay, because mActivity is read
 * there.
 */
package com.gardalix.game.mwmmx.egame.pay;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.gardalix.game.mwmmx.basesystem.PayListener;
import com.gardalix.game.mwmmx.basesystem.SnsPayManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class EgamePayManager {
	/**
	 * Passed into every result string built by genCallBackResult.
	 */
	private static final String APP_ID = "5092693";

	/**
	 * Created once in init and then reused; setChannelId binds each one to its pay channel.
	 */
	private PayListener _singleListener, _onlineListener;
	/**
	 * The activity from the latest init call, used by every EgamePay.pay call.
	 */
	private Activity mActivity;

	private static EgamePayManager singleInstance;

	private EgamePayManager() {

	}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public synchronized static EgamePayManager getInstance() {
		if (singleInstance == null) {
			singleInstance = new EgamePayManager();
		}
		return singleInstance;
	}

	/**
	 * Repeated calls re-initialise the SDK with the new activity and keep the existing listeners,
	 * but still pass both listeners to addPayListener again.
	 */
	public synchronized void init(Activity activity) {
		mActivity = activity;

		EgamePay.init(activity);

		if (_singleListener == null) {
			// For the stand-alone channel only costCode is sent, under the key "toolsAlias";
			// price, goods and order fields are not part of the request.
			_singleListener = new PayListener() {
				public void onPayRecord(String orderID, String itemID,
						String productName, int remainCount, int count,
						int uPrice) {
				}

				@Override
				public void onPay(String orderId, String goodsId,
						int currentNumber, float currentPrice,
						float originalPrice, int buyNumber,
						String goodsDescription, final String cpOrder,
						String costCode, String businessCode, final int luaCallBack) {

					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("toolsAlias", costCode);

					EgamePay.pay(mActivity, hashMap, new EgamePayListener() {

						@Override
						public void payFailed(Map arg0, int arg1) {
							// A handle of 0 or below means no Lua callback, so the outcome is
							// dropped. Otherwise the handle is called once and then released,
							// because each outcome ends that purchase.
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_ERROR, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

						@Override
						public void payCancel(Map<String, String> arg0) {
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_CANCEL, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

						@Override
						public void paySuccess(Map<String, String> map) {
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_SUCCESS, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

					});
				}
			};
			// Channel id that tells SnsPayManager which pay channel this listener serves.
			_singleListener.setChannelId(SnsPayManager.EGAME_STAND_ALONE_PAY);
		}
		
		if (_onlineListener == null) {
			_onlineListener = new PayListener() {
				@Override
				public void onPay(String orderId, String goodsId,
						int currentNumber, float currentPrice,
						float originalPrice, int buyNumber,
						String goodsDescription, final String cpOrder,
						String costCode, String businessCode, final int luaCallBack) {

					// For the online channel the price is sent as text and cpOrder travels as
					// "cpParams". For example, a currentPrice of 6.0f becomes "6.0".
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("toolsPrice", Float.toString(currentPrice));
					hashMap.put("cpParams", cpOrder);

					EgamePay.pay(mActivity, hashMap, new EgamePayListener() {

						@Override
						public void payFailed(Map arg0, int arg1) {
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_ERROR, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

						@Override
						public void payCancel(Map<String, String> arg0) {
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_CANCEL, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

						@Override
						public void paySuccess(Map<String, String> map) {
							if (luaCallBack > 0) {
								String result = SnsPayManager.genCallBackResult(
										SnsPayManager.PAY_SUCCESS, null, cpOrder, APP_ID);
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										luaCallBack, result);
								Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallBack);
							}
						}

					});
				}

				@Override
				public void onPayRecord(String orderID, String itemID,
						String productName, int remainCount, int count,
						int uPrice) {

				}
			};
			// This channel id differs from the stand-alone listener's, so the two listeners serve
			// separate channels.
			_onlineListener.setChannelId(SnsPayManager.EGAME_PAY);
		}
		
		// Both listeners are added on every init call.
		SnsPayManager.getInstance().addPayListener(_singleListener);
		SnsPayManager.getInstance().addPayListener(_onlineListener);
	}
}
