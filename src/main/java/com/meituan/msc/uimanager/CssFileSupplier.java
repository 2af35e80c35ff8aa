/*
 * Adapts a runtime delegate to the csslib Supplier interface: each get() asks the delegate for its
 * CSS file at call time, so nothing is cached here.
 */
package com.meituan.msc.uimanager;

import com.meituan.android.msc.csslib.Supplier;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.robust.ChangeQuickRedirect;

public final class CssFileSupplier implements Supplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; get() dereferences it, so a null delegate fails on the first
     * get(), not at construction.
     */
    public final IRuntimeDelegate delegate;

    public CssFileSupplier(IRuntimeDelegate iRuntimeDelegate) {
        this.delegate = iRuntimeDelegate;
    }

    private static Supplier create(IRuntimeDelegate iRuntimeDelegate) {
        return new CssFileSupplier(iRuntimeDelegate);
    }

    @Override
    public final Object get() {
        return this.delegate.getCssFile();
    }
}
