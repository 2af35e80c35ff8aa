// Stand-in for pin's device info provider: only the members DeviceInfoCollector calls, with no collection of its own (not the original).
package com.meituan.android.pin;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile DeviceInfoProvider instance;

    public final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                if (instance == null) {
                    instance = new DeviceInfoProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * A new, empty map on each call; callers add their own entries to it.
     */
    public Map<String, Object> buildDeviceParams() {
        return new HashMap<>();
    }
}
