package com.meituan.msi.api.systeminfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of openAppAuthorizeSetting: _mt.type "notification" opens the notification settings,
 * anything else the app's detail page.
 */
@MsiSupport
public class AuthorizeSettingParam {
    public MTParam _mt;

    @MsiSupport
    public static class MTParam {
        public String type;
    }
}
