package com.meituan.epassport.base.utils;

/**
 * Where LogUtils writes its lines: logcat in debug builds, Logan otherwise.
 */
public interface ILogPrinter {

    void print(String msg);
}
