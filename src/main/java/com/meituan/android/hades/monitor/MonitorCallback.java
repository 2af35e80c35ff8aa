package com.meituan.android.hades.monitor;

/**
 * Callbacks that gate reporting, start or stop collection, and send local logs or reports.
 */
public interface MonitorCallback {
    /**
     * 设置监控是否可以上报
     *
     * @param enabled true可上报，false不可上报
     */
    void setEnabled(boolean enabled);

    /**
     * 可通过主动控制监控进行采集
     */
    void start();

    /**
     * 可通过主动控制监控结束采集
     */
    void stop();

    /**
     * 打印本地日志
     *
     * @param msg log内容
     */
    void log(String msg);

    /**
     * 进行内容上报
     *
     * @param msg 上报内容
     */
    void report(String msg);
}
