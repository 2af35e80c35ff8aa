/*
 * Implements IAnalysis by sending errors and exceptions to the Logan logger, info messages to
 * Android Log, and pv4 reports to a DefaultMonitorService built in the constructor. Each logging
 * method quietly drops a call that has a null class or an empty message.
 */
package com.meituan.fd.xiaodai.adapter.wm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.fd.xiaodai.adapter.IAnalysis;
import com.meituan.fd.xiaodai.adapter.wm.analyse.DefaultMonitorService;

/**
 * IAnalysis 的 WM 实现
 */
public class WMAnalysis implements IAnalysis {
    public DefaultMonitorService defaultMonitorService;

    /**
     * Both monitor settings are applied before the constructor returns, so they are in place
     * before any pv4 call.
     */
    public WMAnalysis(Context context) {
        defaultMonitorService = new DefaultMonitorService(context);
        defaultMonitorService.setCrashMonitorTimes(20);
        defaultMonitorService.setDuration(60 * 5);
    }

    /**
     * 将异常信息交给 e 记录
     */
    @Override
    public void exception(Class clazz, Exception e) {
        // An exception whose getMessage is null or empty reaches e but is dropped there, so
        // nothing is logged for it.
        if (clazz != null && e != null) {
            e(clazz, e.getMessage());
        }
    }

    @Override
    public void e(Class clazz, String message) {
        // Only the message is written; the class is checked for null but not logged.
        if (clazz != null && !TextUtils.isEmpty(message)) {
            //使用logan
            Logan.w(message, 3);
        }
    }

    @Override
    public void i(Class clazz, String message) {
        if (clazz != null && !TextUtils.isEmpty(message)) {
            Log.i(clazz.getName(), message);
        }
    }

    /**
     * 转交给 DefaultMonitorService 上报
     */
    @Override
    public void pv4(long time, String nm, int used, int opc, int success, int n, int elapsed, int min, String model, String extra) {
        if (defaultMonitorService != null) {
            defaultMonitorService.pv4(time, nm, used, opc, success, n, elapsed, min, model, extra);
        }
    }
}
