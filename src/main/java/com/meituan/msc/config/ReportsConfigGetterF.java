/*
 * Exposes the MSCRenderReportsConfig flag isDepthSampled as a shared IGet singleton, so code
 * holding an IGet can read it.
 */
package com.meituan.msc.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.protocol.utils.IGet;

public final class ReportsConfigGetterF implements IGet {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ReportsConfigGetterF INSTANCE = new ReportsConfigGetterF();

    public static IGet getInstance() {
        return INSTANCE;
    }

    @Override // com.sankuai.titans.protocol.utils.IGet
    public final Object get() {
        return MSCRenderReportsConfig.isDepthSampled();
    }
}
