/*
 * Looks up implementations of the account module's dependency interfaces through the shared
 * AdapterManager singleton, with one static getter per interface type. Nothing is cached here, so
 * each call repeats the lookup and sees whatever adapter is registered at that moment.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

/**
 * 通过{@link AdapterManager#getAdapterOrNull(Class)}获取账号模块依赖的接口。
 */
public final class AccountServices {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5561063127604767663L);
    }

    /**
     * 获取账号依赖的接口，此接口调用AdapterManager{@link AdapterManager#getAdapterOrNull(Class)}方法获取真正所需的接口。
     */
    public static IAccountDepend getAccountDepend() {
        // When PatchProxy reports a patch for this method through changeQuickRedirect, the patched
        // result is returned and the lookup below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a07ba231aadfe360516081eec507177c", 4611686018427387904L)) {
            return (IAccountDepend) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a07ba231aadfe360516081eec507177c");
        }
        return AdapterManager.getInstance().getAdapterOrNull(IAccountDepend.class);
    }

    public static IPoiChanger getPoiChanger() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec6824f57179823a3b80067819d226cd", 4611686018427387904L)) {
            return (IPoiChanger) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec6824f57179823a3b80067819d226cd");
        }
        return AdapterManager.getInstance().getAdapterOrNull(IPoiChanger.class);
    }

}
