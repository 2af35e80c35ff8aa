package com.meituan.passport.utils;

import android.text.TextUtils;

import com.meituan.passport.plugins.LoginEntryStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Login switch configuration: key (e.g. "sms_login", "china_mobile_onekey_login") to that switch's
 * extra config. A key present in loginSwitchConfig is switched on. version is the config version
 * that Pike pushes are compared with.
 */
public final class ABTestUtils {
    private static volatile ABTestUtils instance;

    public volatile Map<String, String> loginSwitchConfig = new HashMap<>();
    public volatile String version = "";

    public static ABTestUtils getInstance() {
        if (instance == null) {
            synchronized (ABTestUtils.class) {
                if (instance == null) {
                    instance = new ABTestUtils();
                }
            }
        }
        return instance;
    }

    public boolean isSwitchOn(String key) {
        Map<String, String> config = loginSwitchConfig;
        return config != null && config.containsKey(key);
    }

    public boolean isEnabled(String key) {
        return isSwitchOn(key);
    }

    public String getConfig(String key) {
        Map<String, String> config = loginSwitchConfig;
        return config == null ? null : config.get(key);
    }

    public String getVersion() {
        return version;
    }

    /** Switch of the entry style's operator: "0" telecom, "1" mobile, "2" unicom. */
    public boolean isOperatorEnabled(LoginEntryStyle loginEntryStyle) {
        if (loginEntryStyle == null) {
            return false;
        }
        String type = loginEntryStyle.getOperatorType();
        if (TextUtils.equals(type, "0")) {
            return isSwitchOn(PassportConstants.chinaTelecomOnekeyLogin);
        }
        if (TextUtils.equals(type, "1")) {
            return isSwitchOn(PassportConstants.chinaMobileOnekeyLogin);
        }
        if (TextUtils.equals(type, "2")) {
            return isSwitchOn(PassportConstants.chinaUnicomOnekeyLogin);
        }
        return false;
    }

    public boolean isSwitchOpen(LoginEntryStyle loginEntryStyle) {
        return isOperatorEnabled(loginEntryStyle);
    }

    /**
     * Called when Pike announces a new config version. The switch config is served by the passport
     * server, whose request is not in this tree, so the held config stays as it is.
     */
    public void refresh() {
        LogUtils3.log("ABTestUtils.refresh", "version = " + version, "");
    }
}
