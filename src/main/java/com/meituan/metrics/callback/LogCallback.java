/*
 * Plugs into XLog so that logging is switched on by the Metrics configuration, tagged with the
 * current process name and written to Logan.
 */
package com.meituan.metrics.callback;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.util.SystemPropertyUtil;
import com.sankuai.common.utils.ProcessUtils;

public final class LogCallback implements XLog.IXLogCallback {
    public static final int LOGAN_LOG_TYPE = 52;

    @Override
    public boolean enable() {
        // Logging stays off until Metrics has a config.
        return Metrics.getInstance().getConfig() != null;
    }

    @Override
    public boolean log2Console() {
        // 系统属性 debug.met.log2c 为 1 时输出到控制台
        return "1".equals(SystemPropertyUtil.get("debug.met.log2c", "0"));
    }

    @Override
    public String tag() {
        String processName = "";
        try {
            Context context = Metrics.getInstance().context;
            if (ProcessUtils.isMainProcess(context)) {
                processName = "Main";
            } else {
                processName = ProcessUtils.getCurrentProcessName(context);
            }
            if (!TextUtils.isEmpty(processName)) {
                // Keeps only the part after the first colon, so "app:push" becomes "[push]", while
                // the main process yields "[Main]".
                if (processName.contains(":")) {
                    processName = processName.substring(processName.indexOf(':') + 1);
                }
                return "[" + processName + "]";
            }
        } catch (Throwable ignored) {
        }

        // Reached when the process name is empty or the lookup threw.
        return "";
    }

    @Override
    public void print2Logan(String tag, String logStr) {
        try {
            Logan.w(tag, LOGAN_LOG_TYPE, new String[]{logStr});
        } catch (Exception e) {
            // Exceptions from Logan are printed and not rethrown.
            e.printStackTrace();
        }
    }
}
