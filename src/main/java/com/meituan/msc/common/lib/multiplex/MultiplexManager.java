package com.meituan.msc.common.lib.multiplex;

import android.content.Context;

import com.meituan.msc.modules.preload.PreloadManager;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of engine multiplexing shared by the MSC and MMP containers; multiplexEnabled says whether
 * one preloaded engine may serve both.
 */
public final class MultiplexManager {
    private static final MultiplexManager INSTANCE = new MultiplexManager();

    public volatile boolean multiplexEnabled;

    /**
     * Values one container leaves for the other, by key, e.g. "Wscurrent": the last WebView
     * step-by-step stage run.
     */
    public final Map<String, Object> cachedValues = new ConcurrentHashMap<>();

    public static MultiplexManager getInstance() {
        return INSTANCE;
    }

    public void cache(String key, Object value) {
        cachedValues.put(key, value);
    }

    /**
     * Runs the preload named by key: "mmp_preload" hands it to the MMP container's preload entry
     * (IMMPPreloadInvoke, "mmpPreload"); "msc_preload" readies MSC's own preloading.
     */
    public void preload(String key, Context context) {
        if ("mmp_preload".equals(key)) {
            List<IMMPPreloadInvoke> services = ServiceLoader.getServices(IMMPPreloadInvoke.class, "mmpPreload");
            if (services != null) {
                for (IMMPPreloadInvoke service : services) {
                    service.invoke(context);
                }
            }
        } else if ("msc_preload".equals(key)) {
            PreloadManager.getInstance().prepare();
        }
    }
}
