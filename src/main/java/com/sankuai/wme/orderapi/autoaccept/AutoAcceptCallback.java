/*
 * Callback that receives a single integer result through onAutoAccept.
 */
package com.sankuai.wme.orderapi.autoaccept;

public interface AutoAcceptCallback {
    void onAutoAccept(int result);
}
