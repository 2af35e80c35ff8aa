/*
 * Keeps one optional LoginCallback in a lazily created singleton and forwards each successful
 * login result to it after logging the result.
 */
package com.meituan.ssologin.utils.business;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;

public class LoginNotifier {
    /**
     * Volatile for the double-checked locking in getInstance, the same pattern CookieHelper uses.
     */
    public volatile static LoginNotifier instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so other code can assign it directly, while setListener is private. When it is null,
     * notifyLoginSuccess logs the result and drops it.
     */
    public LoginCallback listener;

    static {
        Paladin.record(-6370488706687727966L);
    }

    public static LoginNotifier getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "809d6677a43c8714dc1641979762c57b", 4611686018427387904L)) {
            return (LoginNotifier) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "809d6677a43c8714dc1641979762c57b");
        }
        if (instance == null) {
            synchronized (LoginNotifier.class) {
                if (instance == null) {
                    instance = new LoginNotifier();
                }
            }
        }
        return instance;
    }

    private void setListener(LoginCallback loginCallback) {
        this.listener = loginCallback;
    }

    public final void notifyLoginSuccess(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cdd01968a404e57e46d32436faf140e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cdd01968a404e57e46d32436faf140e6");
            return;
        }
        CommonUtils.logMessage((Object) this, "notifyLoginSuccess result : " + result);
        // Read once into a local so that the null check and the call use the same callback, even
        // if the field is reassigned concurrently.
        LoginCallback listener = this.listener;
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }
}
