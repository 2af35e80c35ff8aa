package com.meituan.metrics;

import java.util.Map;

/**
 * The service (ServiceLoader key "metrics_change_release") through which changes released to the
 * app (configuration switches and the like) are reported, and which describes what has been
 * released so far.
 */
public interface MetricsChangeRelease {

    /**
     * The kind of a released change. No caller in the tree names a kind yet.
     */
    enum ChangeType {
    }

    void reportChange(ChangeType changeType, String key, String value, Map<String, String> extras);

    String getReleaseInfo();
}
