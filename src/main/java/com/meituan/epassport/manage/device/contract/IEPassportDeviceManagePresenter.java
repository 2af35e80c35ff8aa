package com.meituan.epassport.manage.device.contract;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Loads the account's logged-in devices, a page at a time, and logs a device out.
 */
public interface IEPassportDeviceManagePresenter extends IBasePresenter {

    void getLoginDevice(String accessToken, long loginTimestamp, int pageSize);

    void logoutByDevice(String accessToken, String uuid);
}
