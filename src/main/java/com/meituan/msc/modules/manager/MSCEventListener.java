package com.meituan.msc.modules.manager;

/**
 * Told when the meta info of the runtime's app is ready.
 */
public interface MSCEventListener {
    void onMetaInfoReady(MSCEvent event);
}
