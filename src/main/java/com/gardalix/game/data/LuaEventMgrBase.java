/*
 * Holds process-wide static state for a pluggable event manager: a subclass instance registered
 * with setMgr receives loginEvent calls through the abstract loginEvent_, alongside a shared
 * Context and a statistic-type string.
 */
package com.gardalix.game.data;

import android.content.Context;

public abstract class LuaEventMgrBase {
    private static LuaEventMgrBase s_MgrInstance = null;
    private static Context s_mainActivity = null;
    private static String s_statisticType = "";

    public synchronized static void setMgr(LuaEventMgrBase mgr) {
        // A null argument is ignored, keeping the previously registered manager.
        if (null != mgr) {
            s_MgrInstance = mgr;
        }
    }

    public synchronized static void setContext(Context mainActivity) {
        s_mainActivity = mainActivity;
    }

    public static Context getContext() {
        return s_mainActivity;
    }

    public static void setStatisticType(String aStatisticType) {
        s_statisticType = aStatisticType;
    }

    public static String getStatisticType() {
        return s_statisticType;
    }

    public static void loginEvent(String aUserID) {
        // Requires setMgr to have registered a manager first, since s_MgrInstance starts as null.
        s_MgrInstance.loginEvent_(aUserID);
    }

    public abstract void loginEvent_(String aUserID);


}
