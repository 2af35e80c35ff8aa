/*
 * Declares the BLE report calls that IotLink.createProxy turns into a working implementation; on
 * each method, annotations set compression, the BLE device type and a link type code, and the bean
 * is sent as the body.
 */
package com.meituan.banma.matrix.ble;

import com.meituan.banma.matrix.link.IotType;
import com.meituan.banma.matrix.link.annotation.Body;
import com.meituan.banma.matrix.link.annotation.Compressed;
import com.meituan.banma.matrix.link.annotation.DeviceType;
import com.meituan.banma.matrix.link.annotation.LinkType;
import com.meituan.banma.matrix.link.annotation.RealTime;
import com.meituan.banma.matrix.location.LocationCollectBean;

public interface BleReportApi {
    /**
     * Link type codes for collect, advertise and location reports, one per method below.
     */
    String LINK_TYPE_COLLECT = "27";
    String LINK_TYPE_ADVERTISE = "28";
    String LINK_TYPE_LOCATION = "35";
    @Compressed
    @DeviceType(IotType.IOT_BLE)
    @LinkType(LINK_TYPE_COLLECT)
    void reportCollect(@Body BleCollectBean body);

    /**
     * Only the advertise report is marked real-time; BleAdvertiseModel.reportStatus sends it on
     * each status change.
     */
    @Compressed
    @DeviceType(IotType.IOT_BLE)
    @LinkType(LINK_TYPE_ADVERTISE)
    @RealTime
    void reportAdvertise(@Body BleAdvertiseReportBean body);

    @Compressed
    @DeviceType(IotType.IOT_BLE)
    @LinkType(LINK_TYPE_LOCATION)
    void reportLocation(@Body LocationCollectBean body);

}
