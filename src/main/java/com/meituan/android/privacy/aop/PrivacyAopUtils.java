/*
 * Static entry points for intercepted call sites that hand out the privacy module's permission
 * objects. handlePermissionRequest first makes sure the privacy runtime is initialized, then
 * returns an InterceptResult; the other three methods delegate to shared instances.
 * handlePermissionRequest and getPermissionProvider first check the Robust patch hook and, if a
 * patch claims the call, return its result in place of the normal body.
 */
package com.meituan.android.privacy.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.impl.PermissionProviders;
import com.meituan.android.privacy.impl.PrivacyRuntime;
import com.meituan.android.privacy.impl.config.AppRuntime;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.NetCacheStore;
import com.meituan.android.privacy.interfaces.PermissionProvider;
import com.meituan.android.privacy.interfaces.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

public final class PrivacyAopUtils {
    /**
     * Shared hook that both patch checks read; while PatchProxy.isSupport rejects the call, each
     * method runs its own body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4460272350841936580L);
    }

    /**
     * Without a patch the argument is not used: the method only triggers runtime initialization
     * and returns whatever InterceptResult.create() builds.
     */
    public static InterceptResult<Void> handlePermissionRequest(NetCacheStore netCacheStore) {
        Object[] objArr = {netCacheStore};
        ChangeQuickRedirect changeQuickRedirect = PrivacyAopUtils.changeQuickRedirect;
        // Robust hot-fix patch dispatch
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f926834021149ca55cf4149a96a89dfe", 4611686018427387904L)) {
            return (InterceptResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f926834021149ca55cf4149a96a89dfe");
        }
        // Runs before the result is returned, so callers that continue after the interception find
        // the privacy runtime already set up.
        PrivacyRuntime.ensureInit();
        return InterceptResult.create();
    }

    public static IPermissionGuard getPermissionGuard() {
        return DefaultPermissionGuard.getInstance();
    }

    /**
     * Passes the three strings unchanged to the AppRuntime singleton, which does the actual
     * lookup.
     */
    public static PermissionConfig getPermissionConfig(String str, String str2, String str3) {
        return AppRuntime.getInstance().getPermissionConfig(str, str2, str3);
    }

    public static PermissionProvider getPermissionProvider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PrivacyAopUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0858cdc25bc6c2f5f18172af176104e1", 4611686018427387904L)) {
            return (PermissionProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0858cdc25bc6c2f5f18172af176104e1");
        }
        // Reached only when no patch handled the call.
        return PermissionProviders.get();
    }
}
