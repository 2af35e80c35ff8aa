package com.meituan.msc.modules.reporter;

/**
 * Lets a reporter expose its name, switch and data validity as separate checks.
 */
public interface ReportStatusProvider {
    /**
     * 获取上报名称
     *
     * @return 上报名称
     */
    String getReportName();

    /**
     * 上报开关是否打开
     *
     * @return true：上报开关打开，false：上报开关关闭
     */
    boolean isEnabled();

    /**
     * 上报数据是否有效
     *
     * @return true：数据有效，false:数据无效
     */
    boolean isValid();
}
