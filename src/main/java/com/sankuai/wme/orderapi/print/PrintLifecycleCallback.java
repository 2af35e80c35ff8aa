package com.sankuai.wme.orderapi.print;

/**
 * 將打印開始 、 打印結束 做約束
 */
public interface PrintLifecycleCallback {
    /**
     * Implementers should pair each onPrintStart with a later onPrintEnd.
     */
    void onPrintStart();
    void onPrintEnd();
}
