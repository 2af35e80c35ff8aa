package com.meituan.android.common.metricx.config;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners that follow MetricX's remote configuration; a listener registered after a
 * configuration is known gets it at once.
 */
public final class MetricXConfigManager {
    private static final MetricXConfigManager INSTANCE = new MetricXConfigManager();

    private final List<ConfigChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile MetricXConfigBean config;

    public static MetricXConfigManager getInstance() {
        return INSTANCE;
    }

    public void register(ConfigChangedListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        MetricXConfigBean current = config;
        if (current != null) {
            listener.onConfigChanged(current);
        }
    }

    public interface ConfigChangedListener {
        void onConfigChanged(@NonNull MetricXConfigBean config);
    }
}
