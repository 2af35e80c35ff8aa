package com.meituan.epassport.manage.device.contract;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Loads the account's login log, a page at a time before a timestamp.
 */
public interface IEPassportDeviceLogPresenter extends IBasePresenter {

    void getLoginLog(String accessToken, long loginTimestamp, int pageSize);
}
