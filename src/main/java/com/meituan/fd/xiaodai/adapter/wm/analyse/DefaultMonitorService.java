/*
 * Gives the monitor framework a BaseMonitorService that keeps the Context it was built with and
 * reports no union id.
 */
package com.meituan.fd.xiaodai.adapter.wm.analyse;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class DefaultMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context ctx;

    public DefaultMonitorService(Context context) {
        // The superclass gets the context and 96 before any redirect check, so it is set up on
        // both paths.
        super(context, 96);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d7d1c262cc26ecd89fcd6aee9c5fc1f9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d7d1c262cc26ecd89fcd6aee9c5fc1f9", new Class[]{Context.class}, Void.TYPE);
        } else {
            // ctx is assigned only when no redirect is registered.
            this.ctx = context;
        }
    }

    @Override
    public String getUnionid() {
        Exist.b(Exist.a() ? 1 : 0);
        // Always returns null.
        return null;
    }
}
