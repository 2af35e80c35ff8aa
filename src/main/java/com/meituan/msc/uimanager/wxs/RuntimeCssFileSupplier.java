/*
 * Supplies a CSS file by asking the IRuntimeDelegate passed at construction, calling getCssFile
 * again on each get.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.android.msc.csslib.Supplier;
import com.meituan.robust.ChangeQuickRedirect;

public final class RuntimeCssFileSupplier implements Supplier
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The delegate is used on every get, so it must be non-null before the first call.
     */
    public final IRuntimeDelegate delegate;

    public RuntimeCssFileSupplier(IRuntimeDelegate delegate)
    {
        this.delegate = delegate;
    }

    private static Supplier create(IRuntimeDelegate delegate)
    {
        return new RuntimeCssFileSupplier(delegate);
    }

    @Override
    public final Object get()
    {
        return delegate.getCssFile();
    }
}
