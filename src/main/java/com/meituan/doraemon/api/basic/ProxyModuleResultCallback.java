/*
 * Wraps a module result callback so that each success or failure is first passed to the wrapped
 * callback and then reported to an API call metric monitor under the method name given at
 * construction. The wrapped callback and the monitor may each be null, and each is skipped on its
 * own when it is. The order is forward first, report second, so the metric is recorded after the
 * caller's handler has returned; if that handler throws, the report for that call does not run.
 */
package com.meituan.doraemon.api.basic;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.monitor.MCAPICallMetricMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProxyModuleResultCallback implements IModuleResultCallback {
    static {
        Paladin.trace("4df2254d98ee8f70bfeeb9b3cbae85a6");
    }
    /**
     * Static redirect read by every method below: when PatchProxy reports that it supports a call,
     * the call is dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private IModuleResultCallback callback;
    private MCAPICallMetricMonitor mcAPICallMetricMonitor;
    private String methodName;

    public ProxyModuleResultCallback(String methodName, IModuleResultCallback iModuleResultCallback, MCAPICallMetricMonitor metricMonitor) {
        Object[] args = {methodName, iModuleResultCallback, metricMonitor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "53121b7813f736f96efea7e7dca531c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "53121b7813f736f96efea7e7dca531c2");
            return;
        }
        this.methodName = methodName;
        this.callback = iModuleResultCallback;
        this.mcAPICallMetricMonitor = metricMonitor;
    }

    @Override
    public void success(IModuleMethodArgumentMap iModuleMethodArgumentMap) {
        Object[] args = {iModuleMethodArgumentMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e8f6436198593afd98df03df780f2703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e8f6436198593afd98df03df780f2703");
            return;
        }
        IModuleResultCallback iModuleResultCallback = this.callback;
        if (iModuleResultCallback != null) {
            iModuleResultCallback.success(iModuleMethodArgumentMap);
        }
        MCAPICallMetricMonitor metricMonitor = this.mcAPICallMetricMonitor;
        if (metricMonitor != null) {
            metricMonitor.nativeAPICallInvokeEnd(this.methodName, true, "success");
        }
    }

    @Override
    public void fail(int i, String message) {
        Object[] args = {Integer.valueOf(i), message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5c0ba391eda8c172dcfcf80cdf6cb5d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5c0ba391eda8c172dcfcf80cdf6cb5d0");
            return;
        }
        IModuleResultCallback iModuleResultCallback = this.callback;
        if (iModuleResultCallback != null) {
            iModuleResultCallback.fail(i, message);
        }
        MCAPICallMetricMonitor metricMonitor = this.mcAPICallMetricMonitor;
        if (metricMonitor != null) {
            metricMonitor.nativeAPICallInvokeEnd(this.methodName, false, buildMsg(i, message));
        }
    }

    /**
     * Joins the code and message with a hyphen: 404 with "not found" gives "404-not found". A null
     * or empty message gives just "404", with no trailing hyphen. The method is static, so its
     * redirect check passes null as the target.
     */
    public static String buildMsg(int i, String message) {
        Object[] args = {Integer.valueOf(i), message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eda1dcfcee1e51a652339ac1a341203b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "eda1dcfcee1e51a652339ac1a341203b");
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            sb.append(i);
            sb.append("-");
            sb.append(message);
        } else {
            sb.append(i);
        }
        return sb.toString();
    }
}
