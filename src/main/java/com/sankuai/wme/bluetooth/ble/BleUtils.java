/*
 * Static checks for Bluetooth LE support, plus access to the system Bluetooth adapter.
 */
package com.sankuai.wme.bluetooth.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.sankuai.wme.common.AppEnv;

public final class BleUtils {

    @Deprecated
    static boolean isBleSupported(Context context) {
        // Needs API 18, the BLE system feature read from the application's PackageManager, and the
        // location permission checked through the passed context.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && AppEnv.getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && hasLocationPermission(context);
    }

    private static boolean hasLocationPermission(Context context) {
        // Before API 23 the permission is granted at install time, so the check passes; from 23
        // on, coarse location must be granted at runtime.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Nullable
    static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null when the device has no Bluetooth, hence @Nullable.
        return bluetoothManager.getAdapter();
    }
}
