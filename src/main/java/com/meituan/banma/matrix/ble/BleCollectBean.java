package com.meituan.banma.matrix.ble;

import android.support.annotation.Keep;

/**
 * Body of the BLE collect link (BleReportApi.reportCollect); nothing in this app sends it.
 */
@Keep
public class BleCollectBean {
}
