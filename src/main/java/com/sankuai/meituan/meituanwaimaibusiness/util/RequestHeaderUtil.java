/*
 * Formats request and response header lists as text, looks up one response header by name, and
 * keeps one process-wide LoganPrintBean. Both headersToString overloads run the same loop over
 * different header sources. Each method first offers its call to PatchProxy and returns that
 * result when PatchProxy.isSupport accepts it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.wme.main.horn.LoganPrintBean;

import java.util.List;

public final class RequestHeaderUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared value: setLoganPrintBean replaces it for every caller, and getLoganPrintBean
     * returns the last value set, or null before any set.
     */
    public static LoganPrintBean loganPrintBean;

    public static LoganPrintBean getLoganPrintBean() {
        return loganPrintBean;
    }

    public static void setLoganPrintBean(LoganPrintBean loganPrintBean2) {
        loganPrintBean = loganPrintBean2;
    }

    static {
        Paladin.record(-996112651560325755L);
    }

    public static String headersToString(@NonNull Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58ac0df845edd4498ce9111d2c75cffc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58ac0df845edd4498ce9111d2c75cffc");
        }
        // Each header becomes name, colon, value, then a space, with the space kept after the last
        // one: headers A=1 and B=2 give "A:1 B:2 ", and a null or empty list gives an empty
        // string.
        List<Header2> headers = request.headers();
        StringBuilder sb = new StringBuilder();
        if (!(headers == null || headers.isEmpty())) {
            for (Header2 header2 : headers) {
                sb.append(header2.name);
                sb.append(":");
                sb.append(header2.value);
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static String headersToString(@NonNull Response2 response2) {
        Object[] objArr = {response2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The hash string is kept in a local so both PatchProxy calls receive the same value.
        String str = "3c2baed2a956fe6ae7e29f476266ec19";
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, str, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, str);
        }
        // Same formatting as the Request overload; a null response2 throws NullPointerException
        // here before any check.
        List<Header2> headers = response2.headers();
        StringBuilder sb = new StringBuilder();
        if (!(headers == null || headers.isEmpty())) {
            for (Header2 header2 : headers) {
                sb.append(header2.name);
                sb.append(":");
                sb.append(header2.value);
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // Value of the first header whose name matches, ignoring case.
    public static String getHeaderValue(Response2 response2, String str) {
        Object[] objArr = {response2, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9c06fcf62bea7d770a6819789bfc9af", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9c06fcf62bea7d770a6819789bfc9af");
        }
        List<Header2> headers = response2.headers();
        // Returns null for a null name, a null or empty header list, or no match, so a missing
        // header and one whose value is null look the same to callers.
        String str2 = null;
        if (str == null || headers == null || headers.isEmpty()) {
            return null;
        }
        for (Header2 header2 : headers) {
            if (str.equalsIgnoreCase(header2.name)) {
                str2 = header2.value;
                break;
            }
        }
        return str2;
    }
}
