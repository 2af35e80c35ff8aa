package com.meituan.android.common.mtguard;

import com.sankuai.common.utils.ProcessUtils;

/**
 * Where the guard's native libraries live. The guard keeps one folder per bitness ("32" or "64"), picked by the
 * bitness of this process.
 */
public class NativeLibPaths {

    public static boolean is64Bit() {
        return ProcessUtils.is64Bit();
    }
}
