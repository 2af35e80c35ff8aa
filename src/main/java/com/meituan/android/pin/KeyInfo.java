// Stand-in for pin's key info entry: only the members DeviceInfoCollector reads, with no collection of its own (not the original).
package com.meituan.android.pin;

public final class KeyInfo {
    public static final String key = "keyInfo";

    private KeyInfo() {
    }

    public static String getValue() {
        return "";
    }
}
