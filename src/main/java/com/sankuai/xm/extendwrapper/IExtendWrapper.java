/*
 * Base for the report wrappers, whose setTarget fetches the delegate from ExtendManager so a null
 * target can be logged.
 */
package com.sankuai.xm.extendwrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 扩展Wrapper抽象类，为了监控target为null的情况
 */
public abstract class IExtendWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IExtendWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "474c978fb0d8633c86991c6072218769", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "474c978fb0d8633c86991c6072218769", new Class[0], Void.TYPE);
        }
    }

    /**
     * Subclasses resolve their delegate here; their getInstance calls it once, and a later call
     * refreshes it.
     */
    public abstract void setTarget();
}
