/*
 * Listener contract: names an appId and wanted lifecycles, and receives changes with their params.
 */
package com.meituan.msc.modules.api.appLifecycle;

import java.util.List;

public interface MSCAppLifecycleObserver {
    String getAppId();

    List<MSCAppLifecycle> getLifecycles();

    void onLifecycleChanged(MSCAppLifecycle lifecycle, MSCAppLifecycleParams params);
}
