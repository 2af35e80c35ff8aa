/*
 * Builds a nested tag string that describes the device from Build fields: manufacturer, model,
 * release and incremental version, and display id, each in a name attribute.
 */
package com.meituan.android.pay.fingerprint.soter;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DeviceInfoBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2952993840085102699L);
    }

    public static String getDeviceInfo() {
        // Each element opens inside the previous one, and the closing tags follow in reverse
        // order, with DISPLAY first.
        return "<deviceinfo><MANUFACTURER name=\"" + Build.MANUFACTURER + "\"><MODEL name=\"" + Build.MODEL + "\"><VERSION_RELEASE name=\"" + Build.VERSION.RELEASE + "\"><VERSION_INCREMENTAL name=\"" + Build.VERSION.INCREMENTAL + "\"><DISPLAY name=\"" + Build.DISPLAY + "\"></DISPLAY></VERSION_INCREMENTAL></VERSION_RELEASE></MODEL></MANUFACTURER></deviceinfo>";
    }
}
