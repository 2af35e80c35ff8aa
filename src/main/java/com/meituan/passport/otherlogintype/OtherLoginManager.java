/*
 * Keeps one lazily created OtherLoginManager that holds a token string. getInstance builds it on
 * first use with double-checked locking on the volatile instance field, and clear later resets the
 * token to an empty string. Each public method first asks PatchProxy whether a redirect is
 * installed for it; if one is, the call is handed to PatchProxy.accessDispatch and the method's
 * own body is skipped.
 */
package com.meituan.passport.otherlogintype;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtherLoginManager {
    public static final String OTHER_LOGIN_URL = "https://passport.example/user/other-login";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile OtherLoginManager instance;
    public String token;

    static {
        Paladin.record(-3098317943037610503L);
        instance = null;
    }

    public static OtherLoginManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OtherLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "656af8f17f209480246600bc9d2d16f5", 4611686018427387904L)) {
            return (OtherLoginManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "656af8f17f209480246600bc9d2d16f5");
        }
        // The first, unlocked check skips the lock once the object exists. The second check inside
        // the lock stops two threads that both saw null from each building an instance. Because
        // instance is volatile, the fully built object is visible to other threads.
        if (instance == null) {
            synchronized (OtherLoginManager.class) {
                if (instance == null) {
                    instance = new OtherLoginManager();
                }
            }
        }
        return instance;
    }

    private String getToken() {
        return this.token;
    }

    private void setToken(String str) {
        this.token = str;
    }

    public void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OtherLoginManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7ef7568fc11db46738c8a12e0c30ae7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7ef7568fc11db46738c8a12e0c30ae7");
        } else {
            // The token starts as null, but clear sets it to the empty string, so callers reading
            // it should treat both null and empty as having no token.
            this.token = "";
        }
    }
}
