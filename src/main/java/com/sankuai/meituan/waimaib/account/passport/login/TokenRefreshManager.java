/*
 * Keeps the takeout bsid in step with the EPassport token. When the stored switch is on,
 * initTokenRefresh registers an EPassport hook that, on each successful token refresh, passes the
 * new access token to refreshWmToken. refreshWmToken posts that token as the bsid field of a
 * WMTokenRefreshRequest. initTokenRefresh also adds a foreground listener that calls
 * EPassportSdkManager.getToken() each time the app returns to the foreground. All state lives in
 * the hook and listener registered with those SDKs; the class itself holds none.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.plugins.callbacks.EPassportTokenRefreshHook;
import com.sankuai.meituan.waimaib.account.passport.login.request.WMTokenRefreshRequest;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ForegroundStateMonitor;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public final class TokenRefreshManager {

    static {
        Paladin.record(-3264674304234345993L);
    }

    /**
     * 刷新外卖bsid
     */
    public static void refreshWmToken(String wmToken) {
        RefreshWmTokenCallback refreshWmTokenCallback = new RefreshWmTokenCallback();
        HashMap<String, String> data = new HashMap<>();
        // A null or empty token leaves the map empty, so the request is still sent, only without a
        // bsid field.
        if (!TextUtils.isEmpty(wmToken)) {
            data.put("bsid", wmToken);
        }
        // Nothing is returned: the new RefreshWmTokenCallback only logs the outcome, so callers
        // never learn whether the refresh worked.
        WMNetwork.sendRequest(WMNetwork.getService(WMTokenRefreshRequest.class).request(data), refreshWmTokenCallback, "");
    }

    /**
     * 初始化token被动刷新
     */
    public static void initTokenRefresh() {
        // The switch defaults to false, so if the key was never stored, nothing below is
        // registered and the method only logs.
        boolean isTokenRefreshEnable = SpManager.getInstance().getBoolean("token_refresh_enable", false);
        AppLogger.logInfo("TokenRefreshManager", "isTokenRefreshEnable=" + isTokenRefreshEnable);
        if (!isTokenRefreshEnable) {
            return;
        }
        // enableShark is called only when AppEnv reports debug mode; release builds skip it.
        if (AppEnv.isDebugMode()) {
            EPassportSdkManager.enableShark();
        }
        EPassportSdkPlugins.registerEPassportTokenRefreshHook(new EPassportTokenRefreshHook() {
            @Override
            public boolean onTokenRefreshSuccess(RefreshToken refreshToken) {
                // A null result, or one without a token, is ignored; otherwise its access token
                // becomes the new bsid.
                if (refreshToken != null && refreshToken.getToken() != null) {
                    AppLogger.logInfo("TokenRefreshManager", "EPassport onTokenRefreshSuccess");
                    refreshWmToken(refreshToken.getToken().getAccessToken());
                }
                // Every callback in this hook returns false; failures and blocking are only
                // logged, with no retry here.
                return false;
            }

            @Override
            public boolean onTokenRefreshFailed(Throwable throwable) {
                AppLogger.logInfo("TokenRefreshManager", "EPassport onTokenRefreshFailed " + throwable);
                return false;
            }

            @Override
            public boolean onTokenRefreshBlocking() {
                AppLogger.logInfo("TokenRefreshManager", "EPassport onTokenRefreshBlocking");
                return false;
            }
        });
        ForegroundStateMonitor.getInstance().addListener(new ForegroundStateMonitor.StateListener() {
            @Override
            public void onForeground() {
                AppLogger.logInfo("TokenRefreshManager", "onForeground EPassportSdkManager.getToken()");
                // The returned token is not used here.
                EPassportSdkManager.getToken();
            }

            @Override
            public void onBackground() {

            }
        });
    }

    private static void requestWmTokenRefresh(String wmToken) {
        RefreshWmTokenCallback refreshWmTokenCallback = new RefreshWmTokenCallback();
        HashMap<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(wmToken)) {
            data.put("bsid", wmToken);
        }
        WMNetwork.sendRequest(WMNetwork.getService(WMTokenRefreshRequest.class).request(data), refreshWmTokenCallback, "");
    }
}
