/*
 * Receives print progress as an integer percent through onPrintProgress.
 */
package com.sankuai.wme.orderapi.print;

public interface PrintListener {
    void onPrintProgress(int percent);
}
