/*
 * Rewrites a Request in place from the global NVGlobalConfig: its URL is replaced by whatever
 * getHttpsUrl returns for the current one, and its zip flag is filled from getZip only when the
 * caller has not set it, so an explicit choice is kept.
 */
package com.dianping.nvnetwork.util;

import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.Request;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于维护Request与NVGlobal中相对不稳定的配置项的兼容操作
 */
public class CompatibleRequestUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1983600104514398675L);
    }

    public static void revise(Request request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = CompatibleRequestUtil.changeQuickRedirect;
        // If PatchProxy reports support for this call, accessDispatch handles it and the body
        // below is skipped.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "cb322cde9da04c1f67e0ad0be0ed1007",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "cb322cde9da04c1f67e0ad0be0ed1007");
            return;
        }
        // A null request is left untouched.
        if (request == null) {
            return;
        }
        // 需要根据配置修改url
        request._internalUpdateUrl(NVGlobalConfig.instance().getHttpsUrl(request.url()));
        // 如果request用户未手动指定，是否执行压缩需要向外提供配置
        if (!request.isZipSet()) {
            request._internalUpdateZip(NVGlobalConfig.instance().getZip() ? 1 : 0);
        }
    }


}
