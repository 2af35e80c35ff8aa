package com.sankuai.android.share.common.util;

import android.content.Context;
import android.os.Build;

/**
 * Device-level share switches, read from the share config: WeChat and QQ sharing can be turned
 * off, and device models listed there are left out of WeChat or QQ sharing.
 */
public final class ShareDeviceUtils {

    private ShareDeviceUtils() {
    }

    public static boolean isWeChatShareEnabled(Context context) {
        return ShareCommonUtils.getBoolean("weChatShareEnabled", true);
    }

    public static boolean isQQShareEnabled(Context context) {
        return ShareCommonUtils.getBoolean("qqShareEnabled", true);
    }

    /**
     * False for a device model in the config's "unsupportedDevices" list.
     */
    public static boolean isSupportedDevice(Context context) {
        return !ShareCommonUtils.getStringList("unsupportedDevices").contains(Build.MODEL);
    }

    /**
     * False for a device model in the config's "qqUnsupportedDevices" list.
     */
    public static boolean isSupportedDeviceForQQ(Context context) {
        return !ShareCommonUtils.getStringList("qqUnsupportedDevices").contains(Build.MODEL);
    }
}
