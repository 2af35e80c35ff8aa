/*
 * Supplies a UUID to the retrofit mock configuration by reading it from the MMP environment info,
 * through one shared instance handed out by getInstance.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EnvUuidProvider implements com.sankuai.meituan.retrofit2.mock.MockConfig.UuidProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Eager singleton created when the class loads; getInstance returns this same object on every
     * call.
     */
    public static final EnvUuidProvider instance = new EnvUuidProvider();

    public static com.sankuai.meituan.retrofit2.mock.MockConfig.UuidProvider getInstance() {
        return instance;
    }

    @Override
    public final String getUUID() {
        // Patch dispatch goes through this class's redirect
        ChangeQuickRedirect redirect = EnvUuidProvider.changeQuickRedirect;
        // When an installed redirect claims this method, its returned string replaces the
        // environment lookup below.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "cf9c4f2e542936ebd6980105e0a7536c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, redirect, true, "cf9c4f2e542936ebd6980105e0a7536c");
        }
        return MMPEnvHelper.getEnvInfo().getUUID();
    }

}
