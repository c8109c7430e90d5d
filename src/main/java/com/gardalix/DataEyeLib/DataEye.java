/*
 * Forwards game analytics calls to the DataEye SDK through static methods, turning level, task,
 * item, coin, payment and custom-event reports into DCLevels, DCTask, DCItem, DCCoin,
 * DCVirtualCurrency and DCEvent calls. init must run first: it configures DCAgent and stores the
 * Context in mContext, which endLevel, exitGame and loginInGame need to load event-name templates
 * from string resources. Those composite methods pack their statistics as strings in a HashMap and
 * send it through eventMapOf.
 */
package com.gardalix.DataEyeLib;

import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.example.dataeyelib.R;

import java.util.HashMap;
import java.util.Map;

public class DataEye {
    /**
     * Set only by init; while it is null, the resource-named events in endLevel, exitGame and
     * loginInGame are skipped.
     */
    public static Context mContext;

    public static void init(Context context, String channelName) {
        mContext = context;
        DCAgent.setDebugMode(true);
        DCAgent.setReportMode(2);
        DCAgent.initConfig(context, "YOUR_DATAEYE_APP_ID", channelName);
    }

    public static void login(String userID) {
        DCAccount.login(userID);
    }

    // 关卡开始
    public static void startLevel(String levelId) {
        DCLevels.begin(levelId);
    }

    // 关卡胜利
    public static void endLevel(String levelId, int levelFailNum, int levelPlayed, int star, int score) {
        // Completion is reported before the context check, so it is sent even if init has not run;
        // only the extra events below need mContext.
        DCLevels.complete(levelId);

        if (mContext != null) {
            if (levelFailNum > 0) {
                // String.format fills the resource template with levelId, so each level gets its
                // own event name, which is then counted levelFailNum times in one call.
                String event = String.format(mContext.getString(R.string.record_fail_num_when_success), levelId);
                DataEye.eventCount(event, levelFailNum);
            }

            // A levelPlayed of 0 or 1 counts as a first finish. Example: levelFailNum 2,
            // levelPlayed 1 and star 3 send the fail count of 2, the first-finish event, the
            // three-star event and the score map, while levelFailNum 0, levelPlayed 4 and star 2
            // send only the score map.
            if (levelPlayed <= 1) {
                String event = String.format(mContext.getString(R.string.record_first_finish), levelId);
                DataEye.event(event);
            }

            // Only exactly 3 stars qualifies.
            if (star == 3) {
                String event = String.format(mContext.getString(R.string.record_3star_level), levelId);
                DataEye.event(event);
            }

            String event = String.format(mContext.getString(R.string.record_level_score), levelId);
            HashMap<String, String> datas = new HashMap<String, String>();
            datas.put("star", Integer.toString(star));
            datas.put("score", Integer.toString(score));
            DataEye.eventMapOf(event, datas);
        }
    }

    // 关卡失败
    public static void failLevel(String levelId, String reason) {
        DCLevels.fail(levelId, reason);
    }

    public static void addTag(String gameName, String areaName) {
        DCAccount.addTag(gameName, areaName);
    }

    public static void removeTag(String gameName, String areaName) {
        DCAccount.removeTag(gameName, areaName);
    }

    public static void startTask(String levelId, int id) {
        // The integer id is converted to the SDK's task type by DCTaskType.typeId2Type, and
        // levelId serves as the task identifier.
        DCTask.begin(levelId, DCTaskType.typeId2Type(id));
    }

    public static void endTask(String levelId) {
        DCTask.complete(levelId);
    }

    public static void failTask(String levelId) {
        // Every failure is reported with the fixed reason "failed".
        DCTask.fail(levelId, "failed");
    }

    public static void buyItem(String itemId, String itemType, int itemNumber, int priceInVirtualCurrency,
                               String currencyType, String reason, String levelId) {
        DCItem.buyInLevel(itemId, itemType, itemNumber, priceInVirtualCurrency, currencyType, reason, levelId);

    }

    public static void getItem(String itemId, String itemType, int itemNumber, String reason, String levelId) {
        DCItem.getInLevel(itemId, itemType, itemNumber, reason, levelId);
    }

    public static void consumeItem(String itemId, String itemType, int itemNumber, String reason, String levelId) {
        DCItem.consumeInLevel(itemId, itemType, itemNumber, reason, levelId);
    }

    public static void updateCoin(int change, String coinType, int balance, String coinReason, String levelId) {
        // A change of 0 reports nothing; the sign of change picks gain or loss.
        if (change > 0)
            DCCoin.gainInLevel(coinReason, coinType, change, balance, levelId);

        // The loss call takes a positive amount, so change is negated: a change of -30 reports a
        // loss of 30, with balance passed as given.
        if (change < 0)
            DCCoin.lostInLevel(coinReason, coinType, (-change), balance, levelId);
    }

    public static void pay(String orderId, String item, int cash, String iapId, String currencyType, String levelId) {
        DCVirtualCurrency.paymentSuccessInLevel(orderId, item, cash, iapId, currencyType, levelId);
    }

    public static void event(String eventID) {
        DCEvent.onEvent(eventID);
    }

    public static void eventLabelOf(String eventID, String label) {
        DCEvent.onEvent(eventID, label);
    }

    public static void eventMapOf(String eventID, Map params) {
        DCEvent.onEvent(eventID, params);
    }

    // 统计事件发生的次数
    public static void eventCount(String eventID, int count) {
        DCEvent.onEventCount(eventID, count);
    }

    // 统计事件持续的时间
    public static void eventDuration(String eventID, int duration) {
        DCEvent.onEventDuration(eventID, duration);
    }

    // 开始事件
    public static void eventBegin(String eventID) {
        DCEvent.onEventBegin(eventID);
    }

    // 结束事件
    public static void eventEnd(String eventID) {
        DCEvent.onEventEnd(eventID);
    }

    // 结束游戏
    public static void exitGame(String levelId, int sp) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("levelId", levelId);
        // The sp argument is reported under the key "energy".
        maps.put("energy", Integer.toString(sp));

        // The map is always built, but it is only sent once init has stored a context to resolve
        // the event name.
        if (mContext != null)
            DataEye.eventMapOf(mContext.getString(R.string.record_exitgame), maps);
    }

    // 开始游戏
    public static void loginInGame(String userId, String levelId, int sp, int stars, int topcoins, int jewel) {
        // The account login is reported even when mContext is null; only the start-game event
        // depends on it.
        DataEye.login(userId);

        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("levelId", levelId);
        maps.put("energy", Integer.toString(sp));
        maps.put("star", Integer.toString(stars));
        maps.put("coin", Integer.toString(topcoins));
        maps.put("jewel", Integer.toString(jewel));

        if (mContext != null)
            DataEye.eventMapOf(mContext.getString(R.string.record_startgame), maps);
    }

    public static void usePet(String eventId, String petId, String levelId, String skillId) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("levelId", levelId);
        maps.put("petId", petId);
        maps.put("skillId", skillId);

        // Unlike the other composite events, the event id comes from the caller, so this needs no
        // context and works before init.
        DataEye.eventMapOf(eventId, maps);
    }
}
