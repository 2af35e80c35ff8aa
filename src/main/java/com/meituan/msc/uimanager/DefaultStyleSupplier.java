/*
 * Stateless supplier whose get() returns the global CSS from CssFileUtils, the same source
 * DefaultCssSupplier reads.
 */
package com.meituan.msc.uimanager;

import com.meituan.android.msc.csslib.Supplier;
import com.meituan.msc.utils.CssFileUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultStyleSupplier implements Supplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built when the class loads, so getInstance() never returns null.
     */
    public static final DefaultStyleSupplier INSTANCE = new DefaultStyleSupplier();

    @Override
    public final Object get() {
        return CssFileUtils.getGlobalCss();
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }
}
