/*
 * Only holds the values for toString, with no getters, unlike the JPush class, whose fields can be
 * read back.
 */
package cn.jpush.android.data;

/**
 * Stand-in for JPush's local notification: it keeps what its setters are given.
 */
public class JPushLocalNotification {
	private long builderId;
	private long notificationId;
	private String title;
	private String content;
	private String extras;
	private String broadcastTime;

	public void setBuilderId(long builderId) {
		this.builderId = builderId;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public void setBroadcastTime(int year, int month, int day, int hour, int minute, int second) {
		this.broadcastTime = String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
	}

	@Override
	public String toString() {
		return "id=" + notificationId + " builder=" + builderId + " title=" + title + " content=" + content
				+ " extras=" + extras + " time=" + broadcastTime;
	}
}
