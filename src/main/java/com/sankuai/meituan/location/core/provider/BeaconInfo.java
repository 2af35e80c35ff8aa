/*
 * Represents one beacon reading that lives on the native side. The constructor passes every field
 * to nativeInitialize and keeps only nativePtr in Java, which getNativePtr exposes so the object
 * can be handed on.
 */
package com.sankuai.meituan.location.core.provider;

import com.sankuai.meituan.location.core.utils.NativeChecker;

public class BeaconInfo {
    public BeaconInfo(
            String address, String id1, String id2, String id3,
            int beaconType, int rssi, int txPower, int battery, boolean isConnectable) {
        nativePtr = 0;
        // When the check fails, the object keeps nativePtr 0, so users of getNativePtr must treat
        // 0 as having no native object.
        if (!NativeChecker.check("BeaconInfo#Constructor")) {
            return;
        }
        nativeInitialize(
                address, id1, id2, id3,
                beaconType, rssi, txPower, battery, isConnectable);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    @Override
    public void finalize() throws Throwable {
        // This runs whether or not the constructor reached nativeInitialize.
        nativeFinalize();
        super.finalize();
    }

    public long nativePtr;

    private native void nativeInitialize(
            String address, String id1, String id2, String id3,
            int beaconType, int rssi, int txPower, int battery, boolean isConnectable);

    private native void nativeFinalize();
}
