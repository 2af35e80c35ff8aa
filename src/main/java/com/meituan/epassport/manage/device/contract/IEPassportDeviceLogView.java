package com.meituan.epassport.manage.device.contract;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;

/**
 * Callbacks of loading the account's login log.
 */
public interface IEPassportDeviceLogView extends IView {

    void getLoginLogSuccess(DeviceLogInfo info);

    void getLoginLogFailed(Throwable error);
}
