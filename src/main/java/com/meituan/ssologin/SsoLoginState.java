/*
 * Process-wide holder of a login flag and a list of pending LoginCallbacks, created eagerly when
 * the class loads and reached through the public static instance field. Its fields are public, so
 * callers can read and write them directly as well as through clearCallbacks and setLoggedIn. The
 * list keeps insertion order and duplicates.
 */
package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.callback.LoginCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态及待回调列表，单例
 */
public final class SsoLoginState {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static SsoLoginState instance;
    public boolean loggedIn = false;
    public List<LoginCallback> callbacks = new ArrayList<>();

    static {
        Paladin.record(-492494351768221212L);
        instance = new SsoLoginState();
    }

    public final void clearCallbacks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32770eb3467935896a91fa42fca64300", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32770eb3467935896a91fa42fca64300");
            return;
        }
        // Drops every pending callback without invoking any of them.
        callbacks.clear();
    }

    private List<LoginCallback> getCallbacks() {
        return callbacks;
    }

    private Boolean getLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18d9b9ca3faae86ac8d46dd7291f66a8", 4611686018427387904L)) {
            // A patch answering this guard supplies the return value, which is cast to Boolean.
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18d9b9ca3faae86ac8d46dd7291f66a8");
        }
        return loggedIn;
    }

    /**
     * Passing null throws NullPointerException when the value is unboxed into the primitive field,
     * leaving the flag unchanged.
     */
    public final void setLoggedIn(Boolean loggedIn) {
        if (PatchProxy.isSupport(new Object[]{loggedIn}, this, changeQuickRedirect, false, "0f0c72403d40826c3e7bee9edecb39ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loggedIn}, this, changeQuickRedirect, false, "0f0c72403d40826c3e7bee9edecb39ea");
            return;
        }
        this.loggedIn = loggedIn;
    }
}
