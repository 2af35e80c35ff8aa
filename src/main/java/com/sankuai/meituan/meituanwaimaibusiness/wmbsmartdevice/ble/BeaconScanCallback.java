package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Result of a BeaconScanner scan.
 */
public interface BeaconScanCallback {
    /** A Banma beacon was seen; the scan has stopped. */
    void onBeaconFound(BluetoothDevice beacon);

    /** No beacon could be found (no Bluetooth, the scan did not start, or it timed out). */
    void onScanFailed();
}
