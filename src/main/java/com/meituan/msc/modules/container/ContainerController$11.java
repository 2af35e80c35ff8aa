/*
 * Runnable bound to a ContainerController that asks an ICleanMMPBizResource service to clean
 * business resources for the MMP app id mapped from the controller's appId, passing the
 * controller's activity along.
 */
package com.meituan.msc.modules.container;

import android.text.TextUtils;

import com.meituan.msc.common.lib.ICleanMMPBizResource;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.router.AppIdUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class ContainerController$11 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController this$0;

    public ContainerController$11(ContainerController containerController) {
        this.this$0 = containerController;
    }

    @Override
    public final void run() {
        String mmpAppId = AppIdUtils.getMMPAppId(this.this$0.appId);
        // When the mapping yields an empty or null id, nothing is logged and nothing is cleaned.
        if (!TextUtils.isEmpty(mmpAppId)) {
            ReporterLogger.d(this.this$0.tag, "triggerMMPBizResourceClean", mmpAppId);
            List<ICleanMMPBizResource> services = ServiceLoader.getServices(ICleanMMPBizResource.class, null);
            // Only the first service found is used; a null or empty list skips the clean.
            if (services != null && services.size() > 0) {
                services.get(0).cleanBizResource(this.this$0.activity, mmpAppId);
            }
        }
    }
}
