/*
 * Callback through which the transmitter module hands diagnostic messages outward.
 */
package com.meituan.android.common.locate.transmitter;

/**
 * 类描述：用来打log的接口
 **/

public interface LogInterface {
    void log(String msg);


}
