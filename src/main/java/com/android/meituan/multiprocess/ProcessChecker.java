/*
 * Tells whether a given process name equals the name of the process running this code; a null name
 * never matches.
 */
package com.android.meituan.multiprocess;

import com.sankuai.common.utils.ProcessUtils;

final class ProcessChecker {

    static boolean isCurrentProcess(String process) {
        return process != null && process.equals(ProcessUtils.getCurrentProcessName(ChangeAccountCallback.getContext()));
    }

    private static String currentProcessName() {
        return ProcessUtils.getCurrentProcessName(ChangeAccountCallback.getContext());
    }

}
