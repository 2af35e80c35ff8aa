/*
 * Supplies an IGetViewId implementation that always returns the R.id.view_pop_up resource id. The
 * constructor does nothing unless PatchProxy reports a redirect, in which case it forwards the
 * call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.main.IGetViewId;

import pnf.this_.object.does.not.Exist;

public class IGetViewIdManager implements IGetViewId {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IGetViewIdManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d4d3bed47081b5c6205cf20ef610330", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d4d3bed47081b5c6205cf20ef610330", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final int getViewId() {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is a constant fixed at build time, so every instance returns the same value.
        return R.id.view_pop_up;
    }
}
