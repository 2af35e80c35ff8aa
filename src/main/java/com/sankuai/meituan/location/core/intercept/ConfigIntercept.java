/*
 * Holds an optional hook that maps a PermissionConfig and a key to a PermissionConfig. The hook is
 * only honoured while InnerMTLocationManager.isDebug() is true. When isDebug() is false, the
 * setter silently drops its argument and the getter returns null, so callers must treat null as
 * "no interception". The hook lives in a single static field shared by the whole process, and the
 * last debug-mode setter call wins.
 */
package com.sankuai.meituan.location.core.intercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.config.PermissionConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocationManager;

public class ConfigIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PrivacyPolicyInterceptor privacyPolicyInterceptor;

    static {
        Paladin.record(358138534141779598L);
    }

    public static PrivacyPolicyInterceptor getPrivacyPolicyInterceptor() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2cae1df65a563c58b1342e9eefc11b24",
                4611686018427387904L)) {
            return (PrivacyPolicyInterceptor) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2cae1df65a563c58b1342e9eefc11b24");
        }
        // A hook stored earlier in debug mode is hidden, not cleared, if isDebug() later returns
        // false. It reappears if debug mode returns.
        if(InnerMTLocationManager.isDebug()){
            return privacyPolicyInterceptor;
        }
        return null;
    }

    public static void setPrivacyPolicyInterceptor(PrivacyPolicyInterceptor privacyPolicyInterceptor) {
        Object[] args = {privacyPolicyInterceptor};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ce5fbd5a859a5b96d1abd5e4856e2b9f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ce5fbd5a859a5b96d1abd5e4856e2b9f");
            return;
        }

        if(InnerMTLocationManager.isDebug()){
            ConfigIntercept.privacyPolicyInterceptor = privacyPolicyInterceptor;
        }
    }

    /**
     * Implementations receive the current config and its key and return the config callers will
     * see instead.
     */
    public interface PrivacyPolicyInterceptor {
        PermissionConfig intercept(PermissionConfig policy, String key);
    }
}
