// Stand-in for the MTNN inference SDK's native bridge (outside code no registry serves; not the original): no model is ever loaded, so there is nothing to release.
package com.meituan.itc.android.mtnn;

public final class MTNNNetNative {

    private MTNNNetNative() {
    }

    public static void nativeReleaseModel(long handle) {
    }
}
