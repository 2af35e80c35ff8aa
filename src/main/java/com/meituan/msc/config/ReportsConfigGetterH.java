/*
 * Exposes the MSCRenderReportsConfig flag isCssInitSampled as a shared IGet singleton, so code
 * holding an IGet can read it.
 */
package com.meituan.msc.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.protocol.utils.IGet;

public final class ReportsConfigGetterH implements IGet {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ReportsConfigGetterH INSTANCE = new ReportsConfigGetterH();

    public static IGet getInstance() {
        return INSTANCE;
    }

    @Override // com.sankuai.titans.protocol.utils.IGet
    public final Object get() {
        return MSCRenderReportsConfig.isCssInitSampled();
    }
}
