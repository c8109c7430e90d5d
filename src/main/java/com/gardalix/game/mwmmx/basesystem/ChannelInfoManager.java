package com.gardalix.game.mwmmx.basesystem;

/**
 * What a channel tells SnsEnterManager about itself: its more-games entrance and the company name
 * shown in the disclaimer.
 */
public interface ChannelInfoManager {
	boolean hasMoreGame();

	void callMoreGame();

	String getChannelCompanyName();
}
