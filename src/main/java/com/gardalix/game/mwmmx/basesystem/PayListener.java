/*
 * Base class for a channel's payment. SnsPayManager looks each listener up by the channel id set
 * here, a subclass runs the purchase in onPay and reports it in onPayRecord, and payVerifyUrl
 * stays null until setPayVerifyUrl is called.
 */
package com.gardalix.game.mwmmx.basesystem;

/**
 * A channel's payment, registered with SnsPayManager.addPayListener under its channel id.
 */
public abstract class PayListener {
	private int channelId;
	/**
	 * Protected, so subclasses and other basesystem classes can read it directly, as
	 * SnsPayManagerTest does.
	 */
	protected String payVerifyUrl;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setPayVerifyUrl(String payVerifyUrl) {
		this.payVerifyUrl = payVerifyUrl;
	}

	public abstract void onPay(String orderId, String goodsId, int currentNumber, float currentPrice,
			float originalPrice, int buyNumber, String goodsDescription, String cpOrder,
			String costCode, String businessCode, int luaCallBack);

	public abstract void onPayRecord(String orderID, String itemID, String productName,
			int remainCount, int count, int uPrice);
}
