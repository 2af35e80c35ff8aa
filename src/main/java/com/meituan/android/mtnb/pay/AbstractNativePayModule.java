/*
 * Base for a "pay" bridge module: subclasses supply the command class through getPayCommandClass,
 * and onInit registers it under the command name "go".
 */
package com.meituan.android.mtnb.pay;

import com.meituan.android.interfaces.JsCommand;
import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractNativePayModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractNativePayModule() throws Exception {
    }

    public abstract Class<? extends JsCommand> getPayCommandClass();

    @Override
    public String getCurrentName() {
        return "pay";
    }

    @Override
    public void onInit() throws Exception {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ff3a2965d8752637c697289eaf463f7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ff3a2965d8752637c697289eaf463f7e");
        } else {
            // getPayCommandClass is called during onInit, so a subclass must be able to return its
            // class by then; the result goes to addCommand unchanged.
            addCommand("go", getPayCommandClass());
        }
    }
}
