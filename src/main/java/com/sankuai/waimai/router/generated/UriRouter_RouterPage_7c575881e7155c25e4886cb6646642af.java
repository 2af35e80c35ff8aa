/*
 * Registers three page paths with the PageAnnotationHandler it is given, each mapped to a fully
 * qualified activity class name held as a string. It first asks PatchProxy.isSupport whether to
 * hand the call to PatchProxy.accessDispatch; when the answer is yes, the method returns without
 * registering anything.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IPageAnnotationInit;
import com.sankuai.waimai.router.common.PageAnnotationHandler;

/**
 * 自动生成的UriRouter RouterPage接口实现，请勿修改。
 */
public class UriRouter_RouterPage_7c575881e7155c25e4886cb6646642af implements IPageAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(PageAnnotationHandler pageRegistry) {
        Object[] params = {pageRegistry};
        // Copied into a local once so the check and the dispatch below are handed the same
        // redirect object, even if the static field changes in between.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4a3a6be5da2858138e24a9c375dbf5cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4a3a6be5da2858138e24a9c375dbf5cf");
            return;
        }
        pageRegistry.register("/commentForPoi", "com.sankuai.wme.remoteassistance.activity.CommentForPoiActivity");
        pageRegistry.register("/remoteAssistance", "com.sankuai.wme.remoteassistance.activity.RemoteAssistanceRouterActivity");
        pageRegistry.register("/commentForBD", "com.sankuai.wme.remoteassistance.activity.CommentForBDActivity");
    }
}
