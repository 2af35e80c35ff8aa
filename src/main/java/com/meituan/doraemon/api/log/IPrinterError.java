package com.meituan.doraemon.api.log;

/**
 * A place MCLog sends error lines to.
 */
public interface IPrinterError {
    void printError(String tag, String message);
}
