/*
 * Static entry point that returns the IMain adapter registered with AdapterManager, after the
 * usual PatchProxy redirect check.
 */
package com.sankuai.wme.mainapi;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class MainApiFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2149420064801097090L);
    }

    @NonNull
    public static IMain getMain() {
        // If a redirect is installed for this method, its result replaces the AdapterManager
        // lookup; nothing here checks for null, so @NonNull holds only when an IMain adapter is
        // registered.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f9c27417d6c1687225c267de3e47c91f", 4611686018427387904L)) {
            return (IMain) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f9c27417d6c1687225c267de3e47c91f");
        }
        return AdapterManager.getInstance().getAdapter(IMain.class);
    }

}
