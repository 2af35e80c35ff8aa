/*
 * Matches exceptions against a fixed list of service and provider failure signatures and reports
 * them as handled. onException turns the throwable into its full stack trace text, and
 * isHandledServiceException tests that text against each signature in turn using containsAll. On
 * the first match, reportCatchType sends a Babel log entry tagged WMCatchType that names the case.
 * Exceptions that match no signature fall through to the superclass.
 */
package com.sankuai.meituan.shell.instrumation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

import java.util.HashMap;
import java.util.Map;

public final class ServiceExceptionInstrumentation extends MTInstrumentation {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4599051591005906443L);
    }

    public Context context;

    public ServiceExceptionInstrumentation(Context context) {
        this.context = context;
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        Object[] objArr = {obj, e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the dispatched boolean replaces the
        // result computed below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c9b902276730fb764d87d7ad32b3b94", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c9b902276730fb764d87d7ad32b3b94");
        }
        // The full stack trace includes frames and nested causes, so a class name that appears
        // only in a frame or a cause can still match.
        String exception = Log.getStackTraceString(e);
        if (isHandledServiceException(exception)) {
            return true;
        }
        return super.onException(obj, e);
    }

    /**
     * 判断服务异常是否已经被处理过
     */
    private boolean isHandledServiceException(String exception) {
        Object[] objArr = {exception};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54bfcdd4de0fc131fd660a334ac080ed", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54bfcdd4de0fc131fd660a334ac080ed");
        }
        // Each exception reaching this method is printed to standard output before matching,
        // whether or not it matches.
        System.out.println("hasHandleServiceException: " + exception);
        // Signatures are checked in order and the first match returns, so one type is reported per
        // exception. For example, a trace containing JobServiceCompat,
        // ConcurrentModificationException and DeadSystemException is reported as
        // ConcurrentModificationException|JobServiceCompat.
        if (containsAll(exception, "com.meituan.android.common.statistics.ipc.LeaderService", "android.os.DeadSystemException")) {
            reportCatchType("WMCatchType", "DeadSystemException|LeaderService");
            return true;
        }
        if (containsAll(exception, "com.sankuai.meituan.keepalive.polling.JobServiceCompat", "java.util.ConcurrentModificationException")) {
            reportCatchType("WMCatchType", "ConcurrentModificationException|JobServiceCompat");
            return true;
        }
        if (containsAll(exception, "com.sankuai.meituan.keepalive.polling.JobServiceCompat", "android.os.DeadSystemException")) {
            reportCatchType("WMCatchType", "DeadSystemException|JobServiceCompat");
            return true;
        }
        // Unlike the provider check in ProviderExceptionInstrumentation, this needle is
        // capitalized "Provider", and matching is case-sensitive.
        if (containsAll(exception, "Provider", "java.lang.ClassNotFoundException")) {
            reportCatchType("WMCatchType", "ClassNotFoundException|Provider");
            return true;
        }
        return false;
    }

    private void reportCatchType(String tag, String type) {
        // The caller's type string is sent as the optional parameter "type". The tag argument
        // becomes the log tag, with the general channel status set to true.
        Map<String, Object> params = new HashMap();
        params.put("type", type);//错误类型
        com.meituan.android.common.kitefly.Log.Builder builder = new com.meituan.android.common.kitefly.Log.Builder("");
        builder.tag(tag)
                .generalChannelStatus(true)
                .optional(params);
        Babel.log(builder.build());
    }

    /**
     * Returns true only when str is non-empty, at least one needle is given, and every needle
     * occurs in str. For example, ("a.b.Foo", "Foo", "Bar") yields false. After the first miss the
     * loop keeps going, but match cannot become true again.
     */
    private boolean containsAll(String str, String... ss) {
        Object[] objArr = {str, ss};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ece3c6c2e56ff2b734daea0c0c55d1bb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ece3c6c2e56ff2b734daea0c0c55d1bb");
        }
        // A null or empty string and a null or empty needle list all return false rather than a
        // vacuous true.
        if (TextUtils.isEmpty(str) || ss == null || ss.length == 0) {
            return false;
        }
        boolean match = true;
        for (String s : ss) {
            if (!(match && str.contains(s))) {
                match = false;
            }
        }
        return match;
    }
}
