package com.sankuai.wme.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

/**
 * BLE checks of the device screens: whether this device can use BLE (platform, feature and location
 * permission) and its Bluetooth adapter. Hands on to BleUtils.
 */
public final class BleSupportChecker {

    private BleSupportChecker() {
    }

    public static boolean isBleSupported(Context context) {
        return BleUtils.isBleSupported(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Nullable
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        return BleUtils.getBluetoothAdapter(context);
    }
}
