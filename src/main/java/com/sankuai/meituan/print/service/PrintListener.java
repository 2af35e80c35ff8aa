/*
 * Callbacks for a lost printer connection and for each finished print's PrintResult.
 */
package com.sankuai.meituan.print.service;

public interface PrintListener {
    void onConnectionLost();

    void onPrintResult(PrintResult printResult);
}
