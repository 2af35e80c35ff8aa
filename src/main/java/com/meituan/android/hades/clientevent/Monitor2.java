/*
 * Start and stop contract shared by the charging and orientation checkers.
 */
package com.meituan.android.hades.clientevent;

public interface Monitor2 {

    /**
     * 启动数据采集
     */
    void start();

    /**
     * 关闭数据采集
     */
    void stop();

}
