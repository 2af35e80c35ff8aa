package com.sankuai.meituan.mapfoundation.cloudcontrol;

import android.content.Context;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import java.util.Map;

/** Subscribes the map SDKs to their Horn cloud configs. */
public final class Callback2 {

    private Callback2() {
    }

    /** Switches Horn's debug (test) config for the key. */
    public static void setDebug(Context context, String key, boolean debug) {
        Horn.debug(context, key, debug);
    }

    /** Registers for the key's config; each enabled delivery goes to the logger. */
    public static void subscribe(String key, final LoadLogger logger, Map<String, Object> query) {
        HornCallback callback = new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                if (enable && logger != null) {
                    logger.cloudConfig(result);
                }
            }
        };
        if (query != null) {
            Horn.register(key, callback, query);
        } else {
            Horn.register(key, callback);
        }
    }
}
