/*
 * Reads the "logan" remote config from the Horn service found through NVLinker, and returns the
 * cached value, or an empty string when no Horn instance is linked. The first call that finds a
 * Horn instance also registers a shared callback, which passes each successfully delivered config
 * to LoganConfig.applyConfig.
 */
package com.dianping.networklog.config;

import android.support.annotation.VisibleForTesting;

import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.util.DebugLog;
import com.meituan.android.paladin.Paladin;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.IHorn;
import dianping.com.nvlinker.stub.IHornCallback;

import java.util.concurrent.atomic.AtomicBoolean;

@VisibleForTesting
public class HornConfigController {

    static {
        Paladin.record(-1657472585644038555L);
    }

    // 保证 Horn 回调只注册一次
    @VisibleForTesting
    public static final AtomicBoolean registered = new AtomicBoolean();

    public String fetchConfig() {

        IHorn horn = NVLinker.getHorn();
        String cache = "";
        if (horn != null) {
            // compareAndSet lets exactly one caller win, even when several threads fetch at once.
            // If horn is null on a call, the flag stays false and registration waits for a later
            // call.
            if (registered.compareAndSet(false, true)) {
                horn.register("logan", hornCallback);
            }
            cache = horn.accessCache("logan");
        }

        return cache;
    }

    public static final IHornCallback hornCallback = new IHornCallback() {
        @Override
        public final void onChanged(boolean success, String data) {
            // A failed update is dropped, so the config already applied stays in force.
            if (!success) {
                return;
            }
            DebugLog.log("HornConfigController", "onChanged: " + data);
            LoganConfig.applyConfig(data);
        }
    };
}
