package com.meituan.passport.api;

import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;

/**
 * Service (key "passport.check.logout.service") asked whether a logout the app did not start may
 * go ahead, for the given token and logout info.
 */
public interface CheckLogoutServiceProvider {
    void canLogoutAsync(String token, LogoutInfo logoutInfo, ICallbackBase<LogoutResult> callback);
}
