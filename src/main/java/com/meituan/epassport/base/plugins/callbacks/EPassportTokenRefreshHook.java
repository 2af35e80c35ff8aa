/*
 * Base token-refresh callbacks, all returning false without using their arguments.
 * EPassportSdkPlugins keeps one instance and creates this plain class when no subclass has been
 * registered.
 */
package com.meituan.epassport.base.plugins.callbacks;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * TokenRefresh Hook
 */
@SuppressWarnings("unused")
public class EPassportTokenRefreshHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2421644793216817003L);
    }

    /**
     * 刷新Token成功后的回调
     */
    public boolean onTokenRefreshSuccess(RefreshToken refreshToken) {
        return false;
    }

    /**
     * 刷新Token失败后的回调
     */
    public boolean onTokenRefreshFailed(Throwable throwable) {
        //不做处理
        return false;
    }

    /**
     * 刷新Token失败且无法恢复时的回调
     */
    public boolean onTokenRefreshFailedUnrecoverable(Throwable throwable) {
        //不做处理
        return false;
    }

    /**
     * 刷新Token前的回调
     */
    public boolean onTokenRefreshBlocking() {
        // Takes no arguments, unlike the success and failure callbacks, and the base version
        // returns false.
        return false;
    }
}
