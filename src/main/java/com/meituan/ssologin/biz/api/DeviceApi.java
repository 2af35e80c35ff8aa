package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.response.DeleteDeviceResponse;
import com.meituan.ssologin.entity.response.DeviceBaseResponse;
import com.meituan.ssologin.entity.response.DeviceListResponse;

import io.reactivex.Observable;

/**
 * Trusted-device management of the account identified by ssoId.
 */
public interface DeviceApi {
    Observable<DeviceBaseResponse<DeviceListResponse>> queryDevices2(String ssoId);

    Observable<DeviceBaseResponse<DeleteDeviceResponse>> deleteDevice2(String ssoId, String deviceId);
}
