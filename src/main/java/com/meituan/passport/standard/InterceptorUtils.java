/*
 * Shared helpers for the network interceptors. reportRequest and reportResponse time one
 * processing step from a System.nanoTime start, tag it as long or short link by the object's type,
 * send it to PassportMonitor and return the same object, so callers can return the call directly.
 * tryToLogout logs an auth failure, reports it and decides whether a logout prompt is wanted. The
 * URL helpers reduce a request URL to host plus path for those reports.
 */
package com.meituan.passport.standard;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.utils.PassportLogger;
import com.meituan.passport.standard.utils.PassportMonitor;
import com.meituan.passport.standard.utils.PassportOperationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import java.net.URI;
import java.util.HashMap;

/**
 * 拦截器的工具方法：上报与退登
 */

public final class InterceptorUtils {

    /**
     * Divides a System.nanoTime difference to get milliseconds; being a double it keeps the
     * fraction, so 2,500,000 ns gives 2.5 ms.
     */
    public static final double NANOS_PER_MILLI = 1E06;

    public static final String LONG_LINK = "长链";
    public static final String SHORT_LINK = "短链";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6513160330161582869L);
    }

    public static String toHostAndPath(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7cd22fd6082d70d1ab2e1659641c3a16",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7cd22fd6082d70d1ab2e1659641c3a16");
        }
        URI uri = parseUri(url);
        if (uri == null) {
            return url;
        }
        return uri.getHost() + uri.getPath();
    }

    public static URI parseUri(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0538788de77425c78224e929f1bcc301",
                4611686018427387904L)) {
            return (URI) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0538788de77425c78224e929f1bcc301");
        }
        // Any failure, including a syntax error or a null url (which the URI constructor rejects),
        // falls through to null so callers can fall back.
        try {
            return new URI(url);
        } catch (Throwable e) {
            // 无法解析时返回null
        }
        return null;
    }

    public static <T> T reportRequest(T t, long startTime, boolean addHeader) {
        Object[] args = {t, new Long(startTime), new Byte(addHeader ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "64e975faa62cf5575fbdd417b71df647",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "64e975faa62cf5575fbdd417b71df647");
        }
        // Long-link requests are nvnetwork Request objects; anything else, null included, is
        // tagged as short link.
        String link = t instanceof Request ? LONG_LINK : SHORT_LINK;
        // addHeader records whether mtcp headers were added; the elapsed time runs from the
        // startTime the caller took before processing.
        PassportMonitor.reportRequestPlugin("平台网络库",addHeader,elapsedMillis(startTime),link);
        return t;
    }

    private static double elapsedMillis(long startTime) {
        Object[] args = {new Long(startTime)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "510128f898b6100bcbe235b8192eb983",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "510128f898b6100bcbe235b8192eb983");
        }
        return (System.nanoTime() - startTime) / NANOS_PER_MILLI;
    }

    public static <T> T reportResponse(T t, long startTime, String closeOption, boolean handled) {
        Object[] args = {t, new Long(startTime), closeOption, new Byte(handled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "03c33ea2d42415ad7932c8814a104558",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "03c33ea2d42415ad7932c8814a104558");
        }
        // Same split as for requests: only an nvnetwork Response counts as long link.
        String link = t instanceof Response ? LONG_LINK : SHORT_LINK;
        // closeOption is the outcome label chosen by the caller, and handled says whether the
        // response went down the standardized path.
        PassportMonitor.reportResponsePlugin("平台网络库",closeOption,elapsedMillis(startTime),handled, link);
        return t;
    }

    //退出登录
    public static synchronized boolean tryToLogout(String reaction, String requestUrl, String errorCode, String link) {
        Object[] args = {reaction, requestUrl, errorCode, link};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "955180bfa8fb7925dc3aa0e6183f09c4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "955180bfa8fb7925dc3aa0e6183f09c4");
        }
        // Synchronized, so calls from concurrent failing responses run one at a time. Returns true
        // only when a current token exists and reaction is "1"; the caller turns that into its
        // logout-prompt label.
        PassportLogger.logWarning("InterceptorUtils.tryToLogout", ",reaction = " + reaction + ",url = " + requestUrl,
                ",errorCode = " + errorCode);
        // No current token means the user is already logged out, so nothing is reported and false
        // is returned.
        if (TextUtils.isEmpty(PassportOperationHelper.getOperationValue())) {
            return false;
        }
        PassportMonitor.reportLogout(toHostAndPath(requestUrl), errorCode, link);

        HashMap<String, String> map = new HashMap<>();
        // is_mtcp_logout=1 marks these events as coming from this path; the same map is sent with
        // both events.
        map.put("is_mtcp_logout", "1");
        // errorCode is sent as an int, for example "401" becomes 401, with -999 given as the
        // fallback for a code that cannot be parsed.
        PassportOperationHelper.reportEvent("com.meituan.passport.standard:networkplugin",
                requestUrl,
                NumberUtils.parseInt(errorCode, -999),
                map);

        // Only reaction "1" also sends the custom event and returns true; any other value, null
        // included, returns false after the first event.
        if (TextUtils.equals("1", reaction)) {
            PassportOperationHelper.reportCustomEvent("com.meituan.passport.standard:networkplugin",
                    requestUrl,
                    NumberUtils.parseInt(errorCode, -999),
                    map);
            return true;
        }
        return false;
    }
}
