/*
 * Wraps DeviceUtil.getDeviceLevel so callers always get a level. A null KnbContext, a null Context
 * or any exception during the lookup all map to LEVEL.UN_KNOW, and only the exception case is
 * logged.
 */
package com.meituan.android.knb.common;

import android.support.annotation.NonNull;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceUtils {

    public static final String TAG = "DeviceUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6729696132314552544L);
    }

    @NonNull
    public static DeviceUtil.LEVEL getDeviceLevel(KnbContext knbContext) {
        if (PatchProxy.isSupport(new Object[]{knbContext}, null, changeQuickRedirect, true, "3c627587b609acd797d1439c69403ff6", 4611686018427387904L)) {
            return (DeviceUtil.LEVEL) PatchProxy.accessDispatch(new Object[]{knbContext}, null, changeQuickRedirect, true, "3c627587b609acd797d1439c69403ff6");
        }
        try {
            // Checking getContext() for null first avoids handing a null Context to DeviceUtil.
            // The catch below keeps a failure inside DeviceUtil from reaching the caller.
            if (knbContext == null || knbContext.getContext() == null) {
                return DeviceUtil.LEVEL.UN_KNOW;
            }
            return DeviceUtil.getDeviceLevel(knbContext.getContext());
        } catch (Exception e) {
            KnbLog.logWithContext(knbContext, CommonConstants.MODULE_TAG, TAG, "getDeviceLevel: 获取设备等级异常", e);
            return DeviceUtil.LEVEL.UN_KNOW;
        }
    }
}
