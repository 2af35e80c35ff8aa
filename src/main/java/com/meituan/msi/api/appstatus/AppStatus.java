package com.meituan.msi.api.appstatus;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Data of the app status change event: the app's status code as OnAppStatusChangeEvent reports it.
 */
@MsiSupport
public class AppStatus {
    public int appStatus;
}
