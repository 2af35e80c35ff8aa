package com.meituan.epassport.manage.device.contract;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;

/**
 * Callbacks of loading the account's logged-in devices and logging one of them out.
 */
public interface IEPassportDeviceManageView extends IView {

    void getLoginDeviceSuccess(DeviceManageInfo loginDeviceInfo);

    void getLoginDeviceFailed(Throwable throwable);

    void logoutByDeviceSuccess();

    void logoutByDeviceFailed(Throwable throwable);
}
