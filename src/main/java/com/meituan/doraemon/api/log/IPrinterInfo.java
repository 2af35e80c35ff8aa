package com.meituan.doraemon.api.log;

/**
 * A place MCLog sends info lines to; realtime asks for the line to be reported at once.
 */
public interface IPrinterInfo {
    void printInfo(String tag, String message, boolean realtime);
}
