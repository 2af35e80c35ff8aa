package com.sankuai.meituan.health.service;

import com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfoUtils;

/**
 * Device info reporting for the health (pharmacy) home. Both calls go to the app's device info
 * upload, which itself skips when not logged in, when no host is configured or when the last
 * upload is within the configured gap, so calling it on every resume is cheap.
 */
public final class HealthBadgeManager {

    private HealthBadgeManager() {
    }

    /**
     * Called once when the retail main screen is set up.
     */
    public static void syncDeviceInfo() {
        DeviceReportInfoUtils.uploadDeviceInfo();
    }

    /**
     * Called on every resume of the health home page.
     */
    public static void uploadDeviceInfo() {
        DeviceReportInfoUtils.uploadDeviceInfo();
    }
}
