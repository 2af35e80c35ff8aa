/*
 * Defines four integer states numbered 0 through 3.
 */
package com.sankuai.wme.bluetooth;

public  interface  BluetoothStates {
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
}
