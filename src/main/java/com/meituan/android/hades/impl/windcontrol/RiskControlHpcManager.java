/*
 * Keeps the risk-control switch for the process through one shared instance. A push receiver
 * merges each incoming message with the copy in storage, then writes both storage and the cached
 * field. Callers read through getRiskControlConfig, which falls back to storage only while the
 * field is null. A switch stored as enabled today stays in force until the local day changes; any
 * other stored value is replaced by the incoming one.
 */
package com.meituan.android.hades.impl.windcontrol;

import android.content.Context;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.pike.PikeCallback;
import com.meituan.android.hades.pike.PikeWrapper;
import com.meituan.android.hades.utils.HadesConfigStorage;

import java.util.Calendar;

import org.json.JSONObject;

public final class RiskControlHpcManager {

    public static final String TAG = "RiskControlHpcManager";

    /**
     * Null until the first read or the first accepted message; after that, reads skip storage.
     */
    public RiskControlHpcConfig riskControlConfig;


    /**
     * The JVM initializes this holder once, on the first getInstance call, so INSTANCE is built
     * lazily and exactly once.
     */
    private static final class InstanceHolder {
        public static final RiskControlHpcManager INSTANCE = new RiskControlHpcManager();

        public static RiskControlHpcManager getInstance() {
            return INSTANCE;
        }
    }

    public static RiskControlHpcManager getInstance() {
        return InstanceHolder.getInstance();
    }


    private void init(final Context context) {
        HadesLogger.logTagged(TAG, "init");

        // Each message is expected to carry an enable flag and a timestamp in seconds.
        PikeWrapper.registerReceiver("KK.Hades", "pin_req_risk_control", new PikeCallback() {
            @Override
            public final void onMessage(JSONObject requestData) {
                try {
                    HadesLogger.logTagged(TAG, "req risk control hpc :" + requestData);

                    // getBoolean and getLong throw if a key is missing or has the wrong type; the
                    // catch below logs it and nothing is stored.
                    boolean enable = requestData.getBoolean("enable");
                    long timestamp = requestData.getLong("timestamp");
                    RiskControlHpcConfig riskControlHpcConfig = new RiskControlHpcConfig(enable, timestamp);
                    RiskControlHpcConfig oldBean = HadesConfigStorage.getRiskControlHpcConfig(context);
                    // Example: stored {true, today} and incoming {false}, so the third branch runs
                    // and true survives. Stored {true, yesterday}, so the first branch stores the
                    // incoming value.
                    if (!isSameDay(oldBean.getTimestamp())) {
                        HadesConfigStorage.setRiskControlHpcConfig(context, riskControlHpcConfig);
                        RiskControlHpcManager.this.riskControlConfig = riskControlHpcConfig;
                        HadesLogger.logTagged(TAG, "oldBean timestamp is not belong today ,so cover");
                    } else if (isSameDay(oldBean.getTimestamp()) && !oldBean.isEnable()) {
                        HadesConfigStorage.setRiskControlHpcConfig(context, riskControlHpcConfig);
                        RiskControlHpcManager.this.riskControlConfig = riskControlHpcConfig;
                        HadesLogger.logTagged(TAG, "oldBean timestamp is  belong today ,but old enable is false,so cover");
                    } else if (isSameDay(oldBean.getTimestamp()) && oldBean.isEnable()) {
                        HadesLogger.logTagged(TAG, "oldBean timestamp is  belong today ,old enable is true,so do not cover");
                    }
                } catch (Exception e) {
                    HadesLogger.logTagged(TAG, "req risk control hpc error:" + e);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads storage once, then returns the cached object, which the receiver may replace later.
     */
    public final RiskControlHpcConfig getRiskControlConfig(Context context) {
        if (riskControlConfig == null) {
            riskControlConfig = HadesConfigStorage.getRiskControlHpcConfig(context);
        }
        return riskControlConfig;
    }

    /**
     * Whether the given timestamp (in seconds) falls on the current local day.
     */
    public static boolean isSameDay(long timestamp) {
        // calendar1 is the current time; calendar2 is the given seconds turned into milliseconds.
        // Both use the default time zone.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp * 1000);
        // All three fields must match, so 23:59 and 00:01 of the next day count as different days.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }


}
