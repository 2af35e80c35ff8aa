/*
 * An abstract base for start-up hooks exposed through the Adapter interface. Subclasses put their
 * start work in onApplicationCreate, and the constructor only checks for a PatchProxy redirect.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.Adapter;

public abstract class AbstractRetailApplicationInit implements Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractRetailApplicationInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62dd88a199a999eaccae74b4de9f3f5c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62dd88a199a999eaccae74b4de9f3f5c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Implementations run their initialisation here; this class itself imposes no call order.
     */
    public abstract void onApplicationCreate();

}
