/*
 * Keeps one process-wide JSON object of switches received from Horn under CONFIG_KEY.
 * registerHornListener swaps in a new object whenever Horn reports an enabled, non-empty result
 * that parses as JSON. isSwitchEnabled reads a boolean key from whatever object is current. Until
 * the first successful parse, every lookup returns the caller's default; a parse failure is logged
 * and the previous object stays in place.
 */
package com.sankuai.meituan.retail.common.authorization.horn;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailHornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7086822691939805908L);
    }

    public static final String TAG = RetailHornConfig.class.getSimpleName();
    public static final String CONFIG_KEY = "retail_horn_switch_new_config";
    /**
     * Null until a result parses; it is replaced as a whole rather than merged, so keys missing
     * from a new payload fall back to their defaults.
     */
    public static JSONObject switchConfig = null;

    public static JSONObject setSwitchConfig(final JSONObject jsonObject) {
        switchConfig = jsonObject;
        return jsonObject;
    }

    public static String getTag() {
        return TAG;
    }

    public static void registerHornListener() {
        Horn.register(CONFIG_KEY, new HornCallback() {
            @Override
            public final void onChanged(final boolean enable, final String result) {
                AppLogger.logInfo(getTag(), String.format("retail_horn_new_switch enable: %s", enable));
                // A disabled or empty result leaves the current config unchanged, so switches are
                // not reset to defaults.
                if (enable && !TextUtils.isEmpty(result)) {
                    AppLogger.logInfo(getTag(), String.format("retail_horn_new_switch result: %s", result));
                    try {
                        setSwitchConfig(new JSONObject(result));
                    } catch (final JSONException e) {
                        AppLogger.logError(getTag(),
                                String.format("retail_horn_new_switch fail exception: %s", e.getMessage()));
                    }
                }
            }
        });
    }

    public static boolean isSwitchEnabled(@RetailHornNewSwitch final String switchKey) {
        // Unknown or missing switches count as off.
        return isSwitchEnabled(switchKey, false);
    }

    public static boolean isSwitchEnabled(@RetailHornNewSwitch final String switchKey, final boolean defaultValue) {
        // Reading the field once means the null check and the lookup use the same object, even if
        // the callback replaces it between them.
        final JSONObject config = switchConfig;
        if (config == null) {
            return defaultValue;
        }
        // For a config of {"Retail_API_Monitor_Horn_Switch":true}, that key gives true, and any
        // other key gives defaultValue.
        return config.optBoolean(switchKey, defaultValue);
    }

}
