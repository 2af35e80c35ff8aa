/*
 * Gives ABI strings: getAbi chooses by process bitness, returning the empty blankSuffix for a
 * 64-bit process and "armeabi" otherwise, while getCpuAbi passes through the device's primary ABI
 * from Build.CPU_ABI unchanged.
 */
package com.meituan.android.qq.dylib.utils;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

@SuppressWarnings("unused")
public final class AbiUtils {
    public static final String abiArmeabi = "armeabi";
    public static final String blankSuffix = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3206625199798406312L);
    }

    /**
     * 根据进程位数得到abi标识
     */
    public static String getAbi() {
        return ProcessUtils.is64Bit() ? blankSuffix : abiArmeabi;
    }

    /**
     * 得到手机abi
     */
    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }


}
