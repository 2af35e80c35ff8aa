package com.meituan.android.common.babel;

import java.util.Map;

/**
 * Identity fields the app hands to Babel.init; Babel attaches them to every entry it records.
 * A value the app does not supply is null.
 */
public abstract class BabelConfig {

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getApkHash() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getUuid() {
        return null;
    }

    public Map<String, Object> getAppQuery() {
        return null;
    }
}
