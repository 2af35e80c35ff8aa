/*
 * Reads the current process's virtual memory size from procfs and holds private deprecated helpers
 * for thread count and fallback values, where getVmSize reports failure as -1 rather than
 * throwing.
 */
package com.meituan.crashreporter.util;

import android.content.Context;

import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 与进程相关的统计信息
 */
public final class ProcessStats {
    static {
        Paladin.record(4302714129364321280L);
    }

    /**
     * Returns KB on success, 0 if statm is empty, and -1 if the file is missing or anything
     * throws, including a malformed first field.
     */
    public static int getVmSize() {
        FileInputStream is = null;
        BufferedReader rdr = null;
        try {
            File jiffield = new File("/proc/" + android.os.Process.myPid() + "/statm");
            if(!jiffield.exists()){
                return -1;
            }
            is = new FileInputStream(jiffield);
            rdr = new BufferedReader(new InputStreamReader(is));
            String psValue = rdr.readLine();
            if (psValue != null) {
                if (CrashReporter.getInstance().debug) {
                    System.out.println("vmSize info: " + psValue);
                }
                String[] tokens = psValue.split(" ");
                //statm 首列为页数，按页大小 4K 换算为 KB
                int vmSize = Integer.parseInt(tokens[0]);
                // For a first field of 25000 this returns 100000.
                return vmSize * 4;
            }
            return 0;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (rdr != null) {
                try {
                    rdr.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    @Deprecated
    private static int getThreadCount() {
        // Delegates to ProcessUtil with this process's pid.
        return ProcessUtil.getThreadCount(android.os.Process.myPid());
    }

    @Deprecated
    private static int getFallbackCount() {
        return -1;
    }

    @Deprecated
    private static int getFallbackValue(Context context) {
        return -1;
    }
}
