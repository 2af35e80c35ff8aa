/*
 * Supplies the global CSS by calling CssFileUtils.getGlobalCss each time get runs, through one
 * shared instance.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.android.msc.csslib.Supplier;
import com.meituan.msc.utils.CssFileUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultCssFileSupplier implements Supplier
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final DefaultCssFileSupplier INSTANCE = new DefaultCssFileSupplier();

    public static Supplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object get()
    {
        // Nothing is cached here, so every get reads CssFileUtils afresh.
        return CssFileUtils.getGlobalCss();
    }

}
