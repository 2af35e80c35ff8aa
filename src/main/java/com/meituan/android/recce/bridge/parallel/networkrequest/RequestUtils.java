/*
 * Tells whether a request or request body carries JSON by checking the body's content type for the
 * substring "json". A null request, null body or null content type each count as not JSON.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;

/** Description 请求体工具类 */
public final class RequestUtils {
    static {
        Paladin.record(-888662926086798717L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断 Request 请求体是否是 json 格式
     *
     * @param request request 请求体
     * @return true: request body 是 JSON 格式
     */
    public static boolean isJsonRequest(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method, its dispatched result is returned and
        // the check below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72b789c906c4b69c2fafd1611f4ec899", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72b789c906c4b69c2fafd1611f4ec899")).booleanValue();
        }
        // Short-circuits to false on a null request before the body is read.
        return request != null && isJsonBody(request.body());
    }

    /**
     * 判断 requstBody 请求体是否是 json 格式
     *
     * @param requestBody requestBody 请求体
     * @return true：requestBody 是 JSON 格式
     */
    public static boolean isJsonBody(RequestBody requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2de55e82e27af49cd6cc64f09aee833", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2de55e82e27af49cd6cc64f09aee833")).booleanValue();
        } else if (requestBody == null) {
            return false;
        } else {
            String contentType = requestBody.contentType();
            // A plain case-sensitive substring check: "application/json; charset=utf-8" matches,
            // while "APPLICATION/JSON" does not.
            return contentType != null && contentType.contains("json");
        }
    }
}
