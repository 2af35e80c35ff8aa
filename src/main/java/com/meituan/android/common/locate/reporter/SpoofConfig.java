/*
 * Holds the anti-spoofing switch and mark expiry, parsed once from the "spoof_config" JSON in the
 * locate preferences when the singleton is built. A missing, empty or unparsable value leaves
 * switchOn true and expiredTime at 300000.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.provider.AppContextHolder;

import org.json.JSONObject;

public class SpoofConfig {
    public static volatile SpoofConfig instance;

    // 防作弊开关
    public boolean switchOn = true;
    // 防作弊标记过期时间
    public static long expiredTime = 5 * 60 * 1000L;

    /**
     * Double-checked lazy singleton; later Context arguments are ignored.
     */
    public static SpoofConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SpoofConfig.class) {
                if (instance == null) {
                    instance = new SpoofConfig(context);
                }
            }
        }
        return instance;
    }

    public SpoofConfig(final Context context) {
        if (context != null && context.getApplicationContext() != null) {
            // Preferences come from AppContextHolder; the passed context only has to be non-null.
            final SharedPreferences sharedPreferences = LocatePreferences.getSharedPreferences(AppContextHolder.getAppContext());
            if (sharedPreferences != null) {
                String spoofConfig = sharedPreferences.getString("spoof_config", "");
                if ("".equals(spoofConfig)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(spoofConfig);
                    // expiredTime is static, so the loaded value is shared across the class; a
                    // missing "expired_time" key yields 300000.
                    this.expiredTime = jsonObject.optLong("expired_time", 5 * 60 * 1000L);
                    this.switchOn = jsonObject.optBoolean("sw", true);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
