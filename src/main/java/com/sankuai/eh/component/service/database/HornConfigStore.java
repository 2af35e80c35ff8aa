package com.sankuai.eh.component.service.database;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

/**
 * Subscribes EH components to their Horn config keys.
 */
public final class HornConfigStore {

    private HornConfigStore() {
    }

    public static void register(String key, HornCallback callback) {
        Horn.register(key, callback);
    }
}
