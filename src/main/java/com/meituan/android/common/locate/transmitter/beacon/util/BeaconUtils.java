// Stand-in for the locate SDK's beacon helpers (outside code no registry serves; not the original): the device checks and the config-to-packet step BleBeaconTransmitter calls.
package com.meituan.android.common.locate.transmitter.beacon.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.locate.transmitter.beacon.BeaconPacket;
import com.meituan.android.common.locate.transmitter.beacon.bean.BeaconNetConfBean;

public final class BeaconUtils {
    /** Returned by checkSupport when the device can advertise. */
    public static final int SUPPORT_OK = 0;
    public static final int SUPPORT_LOW_VERSION = 1;
    public static final int SUPPORT_NO_HARDWARE = 2;

    private BeaconUtils() {
    }

    private static BluetoothAdapter getAdapter(Context context) {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** 0 when the device can advertise BLE beacons; otherwise the reason it cannot. */
    public static int checkSupport(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return SUPPORT_LOW_VERSION;
        }
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return SUPPORT_NO_HARDWARE;
        }
        BluetoothAdapter adapter = getAdapter(context);
        if (adapter == null || !adapter.isMultipleAdvertisementSupported()) {
            return SUPPORT_NO_HARDWARE;
        }
        return SUPPORT_OK;
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** The packet for a fetched config, or null when there is no config or it has no uuid. */
    public static BeaconPacket parsePacket(Object msg) {
        if (!(msg instanceof BeaconNetConfBean)) {
            return null;
        }
        BeaconNetConfBean bean = (BeaconNetConfBean) msg;
        if (TextUtils.isEmpty(bean.uuid)) {
            return null;
        }
        return new BeaconPacket(bean.uuid, bean.major, bean.minor);
    }
}
