package com.meituan.msi.api.systeminfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getAppAuthorizeSetting 返回值: which permissions the app holds for the calling business.
 */
@MsiSupport
public class AppAuthorizeResponse {
    public boolean notificationAuthorized;
    public boolean locationAuthorized;
    public boolean cameraAuthorized;
    public boolean microphoneAuthorized;
    public boolean phoneCalendarAuthorized;
    public MTPermission _mt;

    /** Meituan-only permissions. */
    @MsiSupport
    public static class MTPermission {
        public boolean alertWindowAuthorized;
    }
}
