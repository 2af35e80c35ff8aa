/*
 * Callback for a status change, with four int status codes from 1 to 4.
 */
package com.sankuai.meituan.retail.view.listener;

public interface OnStatusChangeListener {

    int STATUS_ONE = 1;
    int STATUS_TWO = 2;
    int STATUS_THREE = 3;
    int STATUS_FOUR = 4;

    void onStatusChanged(int status);
}
