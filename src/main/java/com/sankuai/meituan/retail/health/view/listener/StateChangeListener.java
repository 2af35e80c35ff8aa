/*
 * Reports a state change as one of four mode constants, 1 to 4.
 */
package com.sankuai.meituan.retail.health.view.listener;

public interface StateChangeListener {

    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;

    void onStateChanged(int mode);

}
