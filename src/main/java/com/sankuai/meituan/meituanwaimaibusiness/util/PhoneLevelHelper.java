/*
 * Turns the device performance level that DeviceUtil reports for the application context into an
 * int: 2 for high, 1 for middle, 0 for low, and -1 when the level is unknown or reading it fails.
 * One shared instance is created lazily through a nested holder class, and getPhoneLevel reads the
 * level again on every call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * 用于获取手机性能等级
 */

public final class PhoneLevelHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-734034520346641450L);
    }

    public static final String TAG = "PhoneModelLevel";

    /**
     * The JVM initialises this holder only on the first getInstance call, and only once, so no
     * locking is needed to get a single instance.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static PhoneLevelHelper INSTANCE = new PhoneLevelHelper();
    }

    public static PhoneLevelHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PhoneLevelHelper() {

    }

    /**
     * 通过 DeviceUtil 里面的计算函数
     *
     * @return 这个数字属于哪个等级
     */
    public final int getPhoneLevel() {
        Object[] objArr = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is installed and claims this method, its result is returned and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8c7d4c41f4ec266a8cf84726d0f854b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8c7d4c41f4ec266a8cf84726d0f854b");
        }
        DeviceUtil.LEVEL level;
        int ret;
        try {
            level = DeviceUtil.getDeviceLevel(AppEnv.getAppContext());
            // A null level makes this switch throw NullPointerException, which the catch below
            // turns into -1. A constant not listed here falls to default and counts as 0, the same
            // as LOW.
            switch (level) {
                case HIGH:
                    ret = 2;
                    break;
                case MIDDLE:
                    ret = 1;
                    break;
                case LOW:
                    ret = 0;
                    break;
                case UN_KNOW:
                    ret = -1;
                    break;
                default:
                    ret = 0;
                    break;
            }
        } catch (Exception e1) {
            AppLogger.logExceptionWithTag(TAG, e1);
            return -1;
        }
        return ret;
    }

}
