package com.sankuai.waimai.yiyao.horn;

/**
 * Switches of the yiyao module. FAULT_NOTICE_OPEN lets PushDispatchManager start the Pike client
 * for fault notices; nothing in the tree sets it, so it stays off.
 */
public final class FeatureFlags {

    public static volatile boolean FAULT_NOTICE_OPEN = false;

    private FeatureFlags() {
    }
}
