/*
 * Supplies the runtime delegate's CSS file on demand, as CssFileSupplier does, but get() first
 * lets an installed patch redirect answer instead.
 */
package com.meituan.msc.uimanager;

import com.meituan.android.msc.csslib.Supplier;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelegateCssFileSupplier implements Supplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IRuntimeDelegate delegate;

    public DelegateCssFileSupplier(IRuntimeDelegate iRuntimeDelegate) {
        this.delegate = iRuntimeDelegate;
    }

    private static Supplier create(IRuntimeDelegate iRuntimeDelegate) {
        return new DelegateCssFileSupplier(iRuntimeDelegate);
    }

    @Override
    public final Object get() {
        // Empty because get() takes no parameters; the same array goes to both the support check
        // and the dispatch.
        Object[] objArr = new Object[0];
        // Read once into a local so the check and the dispatch use the same redirect value.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Hands the call to a hotfix patch when one is installed
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaabd8e16bf8f9df3a5a1fbcfc0cddcc", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaabd8e16bf8f9df3a5a1fbcfc0cddcc");
        }
        return this.delegate.getCssFile();
    }
}
