/*
 * Callbacks for listing and deleting devices. Each operation reports success or failure, and a
 * failure carries an int code and a message. tokenExpired is a separate outcome with no arguments.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.response.DeviceListResponse;
import com.meituan.ssologin.retrofit.IBaseView;

import java.util.List;

public interface DeviceManageView extends IBaseView {
    void onDeleteDeviceFailed(int i, String str);

    void onDeleteDeviceSuccess(String str);

    void onQueryDeviceListFailed(int i, String str);

    void onQueryDeviceListSuccess(List<DeviceListResponse.DeviceInfo> list);

    void tokenExpired();
}
