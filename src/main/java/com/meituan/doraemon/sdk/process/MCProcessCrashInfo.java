/*
 * Plain data holder that describes a crashed process: its name, a process-mode flag, whether the
 * crash was out of memory, and the error text. The fields start as null or false until they are
 * set.
 */
package com.meituan.doraemon.sdk.process;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MCProcessCrashInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String processName;
    /**
     * Read back through getProcessMode instead of an is-prefixed getter.
     */
    private boolean processMode;
    private boolean oom;
    private String error;

    static {
        Paladin.record("3616ae2d433f23f70d8e561b7e25c1a6");
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public boolean getProcessMode() {
        return processMode;
    }

    public void setProcessMode(boolean processMode) {
        this.processMode = processMode;
    }

    public boolean isOom() {
        return oom;
    }

    public void setOom(boolean oom) {
        this.oom = oom;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
