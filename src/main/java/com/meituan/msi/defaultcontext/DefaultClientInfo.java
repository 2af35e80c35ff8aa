/*
 * Fallback ClientInfo with no app id and a fixed scheme and host. getAppId is final and returns
 * null, so subclasses cannot supply an id and callers must cope with null. getScheme and getHost
 * can still be overridden.
 */
package com.meituan.msi.defaultcontext;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.context.ClientInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultClientInfo implements ClientInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-509544023018313895L);
    }

    private String getDefaultToken() {
        return null;
    }


    private String getDefaultSecret() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public String getScheme() {
        // When PatchProxy.isSupport finds a redirect installed on changeQuickRedirect, the value
        // from accessDispatch is returned instead of the literal below; getHost does the same
        // check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "301b3ead65b32b307bd0a8ae5b44ee2e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "301b3ead65b32b307bd0a8ae5b44ee2e");
        }
        return "iexampleapp";
    }

    @Override
    public String getHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b23f30b5bdbe137764470a25dadf3edf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b23f30b5bdbe137764470a25dadf3edf");
        }
        return "www.exampleapp.example";
    }

}
