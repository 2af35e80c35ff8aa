/*
 * Extracts an error code and message from load exceptions; the code is -1 for other types and for
 * null.
 */
package com.meituan.msc.modules.update;

import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;

/**
 * Msc源码-加载错误工具类
 */
public final class LoadExceptionHelper {

    public static int getErrCode2(Exception exception) {
        int errCode = -1;
        if (exception instanceof MSCLoadExeption) {
            errCode = ((MSCLoadExeption) exception).getErrCode();
        }
        return errCode;
    }

    public static String getErrMessage(Exception exception) {
        return exception == null ? "" : exception.getMessage();
    }
}
