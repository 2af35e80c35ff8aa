package com.sankuai.wme.orderapi.print;

/**
 * Told how closing the GPRS printer went: onPrintStart when this device now takes the new orders,
 * onPrintEnd when closing failed and the GPRS printer stays in use.
 */
public interface PrintCallback {
    void onPrintStart();

    void onPrintEnd();
}
