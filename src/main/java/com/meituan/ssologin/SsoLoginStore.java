/*
 * Same shape as SsoLoginState, but without PatchProxy guards. SsoLogin uses this instance to queue
 * callbacks and checks its loggedIn flag to decide whether to launch an authorization screen.
 */
package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.callback.LoginCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态及待回调列表，单例
 */
public final class SsoLoginStore {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static SsoLoginStore instance;

    public boolean loggedIn = false;

    public List<LoginCallback> callbacks = new ArrayList<>();

    static {
        Paladin.record(-1930329252227237435L);
        instance = new SsoLoginStore();
    }

    /**
     * Drops queued callbacks without invoking them.
     */
    public final void clearCallbacks() {
        callbacks.clear();
    }

    private List<LoginCallback> getCallbacks() {
        return callbacks;
    }

    private Boolean getLoggedIn() {
        return loggedIn;
    }

    public final void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
