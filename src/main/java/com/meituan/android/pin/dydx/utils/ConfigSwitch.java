/*
 * Reads typed values from the switches JSONObject of the config held by DyManager, falling back to
 * the caller's default at every step. Both getters walk the same chain: loader, then config, then
 * switches, then the key. A null at any link, a missing key, or any Throwable returns the default,
 * so callers never see an exception.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.dynamic2.ConfigJson;
import com.meituan.android.pin.dynamic2.DyManager;
import com.meituan.android.pin.dydx.fileloader.ConfigFileLoader;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class ConfigSwitch {
    public static final String KEY_A_F_DOUBLE = "a_f_double";
    public static final String KEY_E_W_W_F_R = "e_w_w_f_r";
    public static final String KEY_MAX_FT = "max_ft";
    public static final String KEY_OPT_D_F = "opt_d_f";
    public static final String KEY_U_O_S = "u_o_s";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6578101759051328387L);
    }

    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        JSONObject switches;
        try {
            ConfigFileLoader configFileLoader = DyManager.getInstance().infoStore;
            if (configFileLoader == null) {
                return defaultValue;
            }
            ConfigJson config = configFileLoader.getConfig();
            if (config == null || (switches = config.getSwitches()) == null) {
                return defaultValue;
            }
            // optBoolean also accepts the strings "true" and "false" in any letter case; any other
            // value type gives the default.
            return switches.optBoolean(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static int getIntConfig(String key, int defaultValue) {
        JSONObject switches;
        try {
            ConfigFileLoader configFileLoader = DyManager.getInstance().infoStore;
            if (configFileLoader == null) {
                return defaultValue;
            }
            ConfigJson config = configFileLoader.getConfig();
            if (config == null || (switches = config.getSwitches()) == null) {
                return defaultValue;
            }
            // optInt coerces numbers and numeric strings and truncates fractions, so 3.9 or "3.9"
            // gives 3. A non-numeric value gives the default.
            return switches.optInt(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
