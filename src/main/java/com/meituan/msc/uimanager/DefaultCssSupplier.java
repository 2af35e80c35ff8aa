/*
 * Stateless supplier whose get() fetches the global CSS from CssFileUtils anew on each call.
 */
package com.meituan.msc.uimanager;

import com.meituan.android.msc.csslib.Supplier;
import com.meituan.msc.utils.CssFileUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultCssSupplier implements Supplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built when the class loads; getInstance() returns this one object to every caller.
     */
    public static final DefaultCssSupplier INSTANCE = new DefaultCssSupplier();

    @Override
    public final Object get() {
        return CssFileUtils.getGlobalCss();
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }
}
