/*
 * Resolves and caches the current process's short name, which gives each process its own
 * preference file; ProcessUtils supplies the full name and the main-process check.
 */
package com.dianping.networklog.util;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.common.utils.ProcessUtils;

public final class ProcessHelper {
    public static volatile String processName;
    public static final Object lock = new Object();

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    public static String getProcessSuffix(Context context) {
        if (null == processName) {
            synchronized (lock) {
                if (null == processName) {
                    String name = currentProcessName(context);
                    // The package's own process becomes main and a name like pkg:remote becomes
                    // remote. A name without a colon is kept whole, and a null name is not cached,
                    // so the lookup repeats on the next call.
                    if (TextUtils.equals(name, context.getPackageName())) {
                        name = "main";
                    } else if (name != null) {
                        int index = name.lastIndexOf(':');
                        if (index >= 0) {
                            name = name.substring(index + 1);
                        }
                    }

                    processName = name;
                }
            }
        }
        return processName;
    }


    private static String currentProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }
}
