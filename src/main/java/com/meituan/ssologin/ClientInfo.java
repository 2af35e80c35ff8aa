/*
 * Holds client-wide settings (a timeout, a retry count and a fixed version string) in one shared
 * instance that callers get through getInstance. The two numeric fields are public and mutable, so
 * any code holding the instance can change the values every other holder sees.
 */
package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClientInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile ClientInfo instance;

    static {
        Paladin.record(1881775256944630268L);
    }

    public int timeout = 440;
    public int retryCount = -1;

    /**
     * Lazily builds the instance with double-checked locking. The unlocked null test skips the
     * lock once the instance exists. The second test inside the lock stops two racing threads from
     * each creating one. The volatile field makes the built object visible to other threads.
     */
    public static ClientInfo getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a redirect for this method, the object from
        // accessDispatch is returned instead.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b06b581156597c0ade353dee0616d92c", 4611686018427387904L)) {
            return (ClientInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b06b581156597c0ade353dee0616d92c");
        }
        if (instance == null) {
            synchronized (ClientInfo.class) {
                if (instance == null) {
                    instance = new ClientInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a constant string unless the PatchProxy check below redirects the call.
     */
    public final String getVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab4b058e890e597b40c01529bab358ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab4b058e890e597b40c01529bab358ab");
        }
        return "Android 3.2.0.10";
    }

    private int getTimeout() {
        return timeout;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

}
