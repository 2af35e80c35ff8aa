/*
 * Maps any Uri to one fixed script path, ignoring the argument, unless the PatchProxy dispatch
 * returns a result instead.
 */
package com.meituan.android.common.statistics.resolver;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * GA 事件 分析资源
 */
public final class GaPathResolver extends AbstractPathResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolvePath(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "23da9a7329c31bc765e24cc20adcab01", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "23da9a7329c31bc765e24cc20adcab01");
        }
        return "/mobile-watch-auto-ga.js";
    }
}
