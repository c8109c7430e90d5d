package com.gardalix.game.mwmmx.basesystem;

/**
 * A channel's login, registered with SnsEnterManager.setLoginManager under its channel id.
 */
public interface LoginManager {
	void login(int luaCallBack);

	boolean checkCanGuestLogin();

	void loginGuest(int luaCallBack);

	boolean useNoBtnLogin();
}
