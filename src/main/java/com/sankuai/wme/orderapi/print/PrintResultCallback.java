/*
 * Reports a print outcome: success carries the order id, failure an int error type.
 */
package com.sankuai.wme.orderapi.print;

public interface PrintResultCallback {
    void onPrintSuccess(long orderId);
    void onPrintError(int errorType);
}
