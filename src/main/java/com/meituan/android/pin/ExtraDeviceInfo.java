// Stand-in for pin's extra device info: only the member DeviceInfoCollector calls, with no collection of its own (not the original).
package com.meituan.android.pin;

public final class ExtraDeviceInfo {

    private ExtraDeviceInfo() {
    }

    public static String getReportValue() {
        return "";
    }
}
