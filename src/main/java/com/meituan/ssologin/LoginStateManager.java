/*
 * Keeps the current login state, phone, user name, session token and a pending-request flag in
 * public fields of one instance created when the class loads, plus a list of LoginCallback
 * listeners.
 */
package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护当前登录态,token，用户名电话，维护回调
 */
public final class LoginStateManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(753117299955809514L);
    }

    public static LoginStateManager instance = new LoginStateManager();

    public boolean loggedIn = false;
    public String phone;
    public String userName;
    public String sessionToken;
    public boolean requestPending;

    /**
     * @return 是否已经登录
     */
    private Boolean getLoggedIn() {
        return loggedIn;
    }


    /**
     * The boxed Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public final void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public List<LoginCallback> listeners = new ArrayList<>();

    private List<LoginCallback> getListeners() {
        return listeners;
    }

    /**
     * 清除回调
     */
    public final void clearListeners() {
        // Empties the existing list in place, so code holding the same list reference also sees it
        // empty.
        listeners.clear();
    }
}
