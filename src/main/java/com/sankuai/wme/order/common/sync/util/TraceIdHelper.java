/*
 * Reads the trace id that a server puts in the "M-TraceId" response header, logs it under the tag
 * traceID and returns it, falling back to "default" when the header is absent.
 */
package com.sankuai.wme.order.common.sync.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.wme.utils.CollectionUtil;

public final class TraceIdHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8708536127877790568L);
    }

    @Nullable
    public static String getTraceId(Response response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched value is returned and the
        // header scan below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae89e811a07262fff63ebfb312cda2f4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae89e811a07262fff63ebfb312cda2f4");
        }
        // Stays "default" when the response has no headers or none is named exactly "M-TraceId".
        String str = "default";
        if (!CollectionUtil.isEmpty(response.headers())) {
            // The loop never breaks, so with duplicate headers the last matching one wins.
            for (q header : response.headers()) {
                if (TextUtils.equals(header.a, "M-TraceId")) {
                    str = header.b;
                }
            }
        }
        Log.e("traceID", str);
        return str;
    }
}
