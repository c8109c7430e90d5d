/*
 * Routes payment requests by pay-type id to registered PayListener objects and builds the result
 * strings that go back to Lua. A single lazily created instance holds one listener per channel id
 * and one Lua handle for pay status updates. pay first checks the network through MetaInfo; with
 * no network it reports an error to the caller's Lua callback and releases it, otherwise it
 * forwards the whole request to the listener. The static methods at the end wrap instance methods
 * for Lua callers.
 */
package com.gardalix.game.mwmmx.basesystem;

import android.annotation.SuppressLint;

import com.gardalix.game.mwmmx.R;

import java.util.HashMap;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Description: 平台相关支付管理器<br/>
 */
public class SnsPayManager {
    // 支付成功
    public static final int PAY_SUCCESS     = 0;
    // 支付失败
    public static final int PAY_ERROR       = 1;
    // 支付取消
    public static final int PAY_CANCEL      = 2;
    // 调试
    public static final int PAY_DEBUG       = 3;
    // 需要重新登录再支付
    public static final int PAY_NEED_RELOGIN= 4 ;


    // 计费方式，未知
    public static final int UNKNOWN         = -1;
    // 计费方式，IAP
    public static final int APPLE_IAP       = 1;
    // 计费方式，支付宝
    public static final int ALI_PAY         = 2;
    // 计费方式，微信
    public static final int WX_PAY          = 3;
    // 计费方式，MiStore
    public static final int XIAOMI_PAY      = 4;
    // 计费方式，Adwo
    public static final int ADWO_PAY        = 5;
    // 计费方式，WoStore
    public static final int WOSTORE_PAY     = 6;
    // 计费方式，EGame
    public static final int EGAME_PAY       = 7;
    // 计费方式，Migu
    public static final int MIGU_PAY        = 8;
    // 计费方式，WoStore单机版
    public static final int WOSTORE_STAND_ALONE_PAY     = 9;
    // 电信单机版
    public static final int EGAME_STAND_ALONE_PAY       = 10;
    // 咪咕单机版
    public static final int MIGU_STAND_ALONE_PAY        = 11;
    // 计费方式，360在线支付
    public static final int QIHU_ONLINE_PAY = 12;
    // 计费方式，百度单机
    public static final int BAIDU_SINGLE_PAY = 13;
    //计费方式,豌豆荚
    public static final int WANDOUJIA_PAY = 14;
    //计费方式，米大师
    public static final int MIDASI_PAY = 15;
    //计费方式，OPPO
    public static final int OPPO_PAY = 16;
    //计费方式，VIVO
    public static final int VIVO_PAY = 17;
    //计费方式，安智单机
    public static final int ANZHI_SINGLE_PAY = 18;
    
    // 单例
    private static SnsPayManager            instance;
    
    // 一个平台支付只有一个监听者
    private HashMap<Integer, PayListener> payListenerPool;
    
    /**
     * Lua function handle for pay status updates; 0 means none, and any positive value is released
     * before being replaced or cleared.
     */
    private int payStatusListener;

    /**
     * The map is created up front, so later methods use it without null checks.
     */
    @SuppressLint("UseSparseArrays")
	private SnsPayManager() {
        payListenerPool = new HashMap<Integer, PayListener>();
    }
    
    public static synchronized SnsPayManager getInstance() {
        if (instance == null) {
            instance = new SnsPayManager();
        }
        return instance;
    }
    
    /**
     * Keyed by the listener's own channel id, so a second listener for the same id replaces the
     * first.
     */
    public void addPayListener(PayListener payListener) {
        payListenerPool.put(payListener.getChannelId(), payListener);
    }
    
    public PayListener getPayListenerByChannelId(int channelId){
        return payListenerPool.get(channelId);
    }
    
    /**
     * Copies the keys to an int array in HashMap iteration order; with no listeners the array is
     * empty.
     */
    public int[] getPayChannel() {
        Set<Integer> channelSet = payListenerPool.keySet();
        int[] channels = new int[channelSet.size()];
        Integer[] channelArr = channelSet.toArray(new Integer[channelSet.size()]);
        for (int i = 0; i < channelSet.size(); i++) {
            channels[i] = channelArr[i];
        }
        return  channels;
    }
    
    /**
     * Releases the previous handle first, so at most one status listener is held at a time.
     */
    public void addPayStatusListener(int luaListener){
        if(payStatusListener > 0){
            Cocos2dxLuaJavaBridge.releaseLuaFunction(payStatusListener);
        }
        payStatusListener = luaListener ;
    }
    
    public int getPayStatusListener(){
        return payStatusListener ;
    }
    
    public void releasePayStatusListener(){
        if(payStatusListener > 0){
            Cocos2dxLuaJavaBridge.releaseLuaFunction(payStatusListener);
            payStatusListener = 0 ;
        }
    }
    
    @SuppressLint("DefaultLocale")
    public static String genCallBackResult(int payStatus, String msg, String profileExtraInfo, String appExtensionInfo) {
        String value = "";
        if (payStatus == PAY_SUCCESS) {
            if (msg == null) {
                msg = SnsEnterManager.getInstance().getMainActivity().getString(R.string.pay_success);
            }
            value = String.format("%d;%s;%s;%s", PAY_SUCCESS, msg, profileExtraInfo, appExtensionInfo);
        }
        else if(payStatus == PAY_ERROR || payStatus == PAY_CANCEL){
            if (msg == null) {
                int strId = (payStatus == PAY_ERROR ? R.string.pay_failed : R.string.pay_cancel);
                msg = SnsEnterManager.getInstance().getMainActivity().getString(strId);
            }
            value = String.format("%d;%s", payStatus, msg);
        }
        else if(payStatus == PAY_NEED_RELOGIN){
            if(msg == null){
                msg = SnsEnterManager.getInstance().getMainActivity().getString(R.string.pay_needRelogin);
            }
            value = String.format("%d%s", payStatus, msg);
            
        }
        else if(payStatus == PAY_DEBUG){
            value = Integer.toString(PAY_DEBUG);
        }
        return value;
    }

    public static void pay(int payType, String orderID, String itemID, int currentGold, float currentRmb, float currentReferRmb, int totalItems, String itemDesc, String appExtension, String payCode, String payCodeTag, int objFuncID) {

        PayListener payListener = SnsPayManager.getInstance().getPayListenerByChannelId(payType);
        //判断网络是否可用
        int ret = MetaInfo.getNetworkInfo(SnsEnterManager.getInstance().getMainActivity());
        if (ret == -1) {//网络不可用
        	// 回调信息
            if (objFuncID > 0) {
                String strErrmsg = SnsEnterManager.getInstance().getMainActivity().getString(R.string.pay_needNetwork);
                String strRet = SnsPayManager.genCallBackResult(PAY_ERROR, strErrmsg,null,null);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(objFuncID, strRet);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(objFuncID);
            }
        }else if (payListener != null) {   // 可以直接支付
        	// The listener receives objFuncID and is then responsible for answering through it.
        	payListener.onPay(orderID,itemID,currentGold,currentRmb,currentReferRmb,totalItems,itemDesc,appExtension,payCode,payCodeTag,objFuncID);
        }
    }
    
    /**
     * Passes a finished-payment record to the channel's listener; unknown channels are ignored.
     */
    public static void payRecord(int channelId,String orderID, String uniqID,String payType, int payCount,int currentRmb, int currentReferRmb){
    	
    	PayListener payListener = SnsPayManager.getInstance().getPayListenerByChannelId(channelId);
        if(payListener !=null){
        	payListener.onPayRecord(orderID, uniqID,payType,payCount,currentRmb,currentReferRmb);
        }
    }
    
    
    /*************************************
     *  以下接口为供CocosLua调用的接口
     ************************************/
    public static String getPayChannel_Lua() {
        // Every id is followed by ";", so ids 2 and 3 give "2;3;" and no channels give "".
        int[] channels = SnsPayManager.getInstance().getPayChannel();
        String strRet = "";
        for (int i = 0;i < channels.length; i++) {
            strRet += String.format("%d;", channels[i]);
        }
        return strRet;
    }
    
    public static void addPayStatusListener_Lua(int savedListener) {
        SnsPayManager.getInstance().addPayStatusListener(savedListener);
    }
    
    /**
     * Forwards the verification URL to the listener for payType; does nothing if none is
     * registered.
     */
    public static void setPayVerifyUrl(int payType,String verifyUrl){
    	 PayListener payListener = SnsPayManager.getInstance().getPayListenerByChannelId(payType);
         if(payListener!=null){
        	 payListener.setPayVerifyUrl(verifyUrl);
         }
    }
    
}
