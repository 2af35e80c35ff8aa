/*
 * Callback contract that receives log output, one string per call.
 */
package com.sankuai.waimai.mach.js.debug;

public interface DebugLogListener {
    /**
     * 输出log
     */
    void onLog(String content);
}
