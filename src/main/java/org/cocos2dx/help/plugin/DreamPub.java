package org.cocos2dx.help.plugin;

import android.app.Activity;

import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.sdk.ALYAnalysis;

/**
 * What the game's plug-ins share: the activity, the purchase tracker, the player's conversion
 * class and level, and the analytics events.
 */
public class DreamPub {
    public static Activity _activity = null;
    public static PubAdjust _adjust = null;
    // "M" or "H" users get no interstitials; the game sets it.
    public static String string_ConversionData = "";
    public static long il_max_level = 0;

    private static final GetUerIdListener guidListener = new GetUerIdListener() {
        @Override
        public void onSuccess(String userId) {
            AvidlyInterface.ls_guid_current = userId;
        }
    };

    /**
     * The analytics user id, "" until the SDK has one; it also reaches
     * AvidlyInterface.ls_guid_current as soon as the SDK registers.
     */
    public static String of_get_guid_current() {
        AnalysisApi.registGetUserIdListener(guidListener);
        return AvidlyInterface.ls_guid_current == null ? "" : AvidlyInterface.ls_guid_current;
    }

    public static void of_HolaAnalysis_more_log(String key, String value) {
        ALYAnalysis.log(key, value);
    }

    /**
     * One game event: its id is the key and the player's numbers and name, joined with ";", the
     * value.
     */
    public static void of_static_track_new_all_event(long event_id, long level, long a1, long a2, long coin, long life,
                                                     long a3, long a4, long a5, long lineline, long bombbomb, long same,
                                                     long hammer, long bombbomb2, long same2, String name) {
        String value = level + ";" + a1 + ";" + a2 + ";" + coin + ";" + life + ";" + a3 + ";" + a4 + ";" + a5 + ";"
                + lineline + ";" + bombbomb + ";" + same + ";" + hammer + ";" + bombbomb2 + ";" + same2 + ";" + name;
        ALYAnalysis.log(String.valueOf(event_id), value);
    }

    public static void of_umeng_pay_adjust(String orderid, String name, double money) {
        ALYAnalysis.log("pay", "O:" + orderid + ";N:" + name + ";M:" + money);
    }
}
