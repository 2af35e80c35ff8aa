package com.sankuai.waimai.touchmatrix.monitor;

/**
 * Monitoring configuration of the touch matrix.
 */
public final class MonitorConfig {

    private MonitorConfig() {
    }

    /**
     * Names the business a monitor report belongs to.
     */
    public abstract static class BackListCallback {

        public abstract String getBusinessName();
    }
}
