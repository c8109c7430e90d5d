/*
 * Concrete manager that routes login events from the base dispatcher to DataEye.login.
 */
package com.gardalix.DataEyeLib;

import com.gardalix.game.data.LuaEventMgrBase;

public class LuaEventManager extends LuaEventMgrBase {

    @Override
    public void loginEvent_(String aUserID) {
        DataEye.login(aUserID);
    }
}
