package com.meituan.msc.modules.reporter;

import com.meituan.msc.modules.engine.AppLaunchReporter;

import java.util.Map;

/**
 * Every load callback receives the caller's AppLaunchReporter and a timestamp supplied by the
 * caller, so timing is accumulated into that shared reporter. isReportEnabled is the overall
 * switch, while shouldReport decides per launch scene.
 */
public interface EngineReportListener {
    /**
     * 执行代码前事件
     *
     * @param reporter      上报对象，主要用于累积性能数据
     * @param nowTs         当前时间戳
     * @param processUrl    当前代码执行路径
     */
    void onLoadStart(AppLaunchReporter reporter, long nowTs, String processUrl);

    /**
     * 执行代码成功事件
     *
     * @param reporter      上报对象，主要用于累积性能数据
     * @param nowTs         当前时间戳
     * @param processUrl    当前代码执行路径
     */
    void onLoadSuccess(AppLaunchReporter reporter, long nowTs, String processUrl);

    /**
     * 执行代码异常事件
     *
     * @param reporter      上报对象，主要用于累积性能数据
     * @param nowTs         当前时间戳
     * @param processUrl    当前代码执行路径
     * @param e             异常信息
     */
    void onLoadError(AppLaunchReporter reporter, long nowTs, String processUrl, Exception e);

    /**
     * 执行代码结束事件
     *
     * @param reporter      上报对象，主要用于累积性能数据
     * @param nowTs         当前时间戳
     * @param processUrl    当前代码执行路径
     */
    void onLoadEnd(AppLaunchReporter reporter, long nowTs, String processUrl);

    /**
     * 采集上报信息
     *
     * @param state  当前启动事件
     * @param path   当前页面路径
     * @param scenes 启动场景
     * @return 返回上报信息
     */
    Map<String, Object> collectReportInfo(int state, String path, String scenes);

    /**
     * 判断上报是否打开
     *
     * @return true：上报开关打开，false：上报开关关闭
     */
    boolean isReportEnabled();

    /**
     * 判断当前打开启动场景是否需要上报
     *
     * @param scenes 打开启动场景
     * @return true：需要上报，false：不需要上报
     */
    boolean shouldReport(String scenes);
}
