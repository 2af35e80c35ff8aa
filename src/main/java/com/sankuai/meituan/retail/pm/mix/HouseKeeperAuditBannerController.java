package com.sankuai.meituan.retail.pm.mix;

/**
 * Holds the display scene type of the audit issue banner. Only the part its callers use is here:
 * a scene reports its int value, which orders banner items.
 */
public final class HouseKeeperAuditBannerController {

    public interface DisplayScene {
        int getScene();
    }
}
