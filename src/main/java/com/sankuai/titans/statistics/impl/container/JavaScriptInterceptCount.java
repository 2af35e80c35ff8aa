/*
 * Creates a record for an intercepted JavaScript load, carrying the original URL with type
 * JavaScriptIntercept, code 12400 and the current time.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class JavaScriptInterceptCount extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * URL exactly as passed by the caller. The parameter is spelled originalURL, but the JSON key
     * is originalUrl.
     */
    @Expose
    @SerializedName("originalUrl")
    public String originalUrl;

    static {
        Paladin.record(-1640944289937526188L);
    }

    /**
     * Each call builds a new object. Nothing is cached or shared between records, and the redirect
     * guard below can replace the whole body.
     */
    public static JavaScriptInterceptCount javaScriptInterceptCount(String originalURL) {
        Object[] objArr = {originalURL};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "cd5bad0912a154915275c01d4e1e166c", 4611686018427387904L)) {
            return (JavaScriptInterceptCount) PatchProxy.accessDispatch(objArr, null, redirect, true, "cd5bad0912a154915275c01d4e1e166c");
        }
        JavaScriptInterceptCount interceptCount = new JavaScriptInterceptCount();
        interceptCount.originalUrl = originalURL;
        interceptCount.type = "JavaScriptIntercept";
        interceptCount.code = "12400";
        interceptCount.recordTime = System.currentTimeMillis();
        return interceptCount;
    }
}
