package com.meituan.banma.matrix.ble;

import android.support.annotation.Keep;

import com.meituan.banma.matrix.location.LocationInfo;

/**
 * BLE advertising state report: the current location, the matrix id and the advertiser state.
 */
@Keep
public class BleAdvertiseReportBean {
    public double latitude = -1.0d;
    public double longitude = -1.0d;
    public long matrixId;
    public int state;

    public BleAdvertiseReportBean(LocationInfo location, long matrixId, int state) {
        if (location != null) {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }
        this.matrixId = matrixId;
        this.state = state;
    }
}
