package com.meituan.android.ptcommonim.protocol.rollback;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.JsonUtils2;

/**
 * Per-channel switch of the platform protocol, pushed by Horn as a JSON object from channel (as a
 * decimal string) to a boolean, e.g. {"5": true}. A channel that the config does not name, or any
 * channel before the first push, is off.
 */
public final class RollbackSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile RollbackSwitch instance;
    public static Context context;

    private volatile JsonObject switchConfig;

    public static RollbackSwitch getInstance() {
        if (instance == null) {
            synchronized (RollbackSwitch.class) {
                if (instance == null) {
                    instance = new RollbackSwitch();
                }
            }
        }
        return instance;
    }

    /**
     * Takes a pushed config; failed or empty pushes keep the last one.
     */
    public void applyHornConfig(boolean isSuccess, String config) {
        if (isSuccess && !TextUtils.isEmpty(config)) {
            JsonObject parsed = JsonUtils2.parse(config);
            if (parsed != null) {
                switchConfig = parsed;
            }
        }
    }

    public boolean isEnabled(String channel) {
        JsonObject config = switchConfig;
        return config != null && !TextUtils.isEmpty(channel) && JsonUtils2.getBoolean(config, channel, false);
    }
}
