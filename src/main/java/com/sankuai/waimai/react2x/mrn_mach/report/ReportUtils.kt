/*
 * Sends Mach metrics in two ways: reportEvent sends a counted key with shared dimensions to the
 * SDK metrics handler, and reportPv sends a status code to the monitor service. Call init before
 * the first reportEvent, because appVersion is derived lazily from appContext and then kept.
 */
package com.sankuai.waimai.react2x.mrn_mach.report

import android.content.Context
import com.dianping.monitor.UtilTools
import com.meituan.android.paladin.Paladin
import com.meituan.android.time.SntpClock
import com.sankuai.waimai.mach.MachMonitor
import com.sankuai.waimai.mach.common.MachSDKManager

/**
 * 线上指标上报工具
 * Mach的上报
 */
object ReportUtils {
    init {
        Paladin.record(1253245727330466600)
    }

    /**
     * Mach业务类型
     */
    private const val MACH_BIZ = "r2x_mrn_mach"

    private var appContext: Context? = null

    /**
     * sys_version
     */
    private val sysVersion: String by lazy { UtilTools.getSystemVersion() }

    /**
     * app_version
     */
    private val appVersion: String by lazy { UtilTools.getVersionName(appContext) }

    /**
     * 外部初始化工具类
     * @param context 外界传递的上下文都行
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the first call stores a context. The application context is kept so this singleton
        // holds no activity.
        if (appContext == null) {
            appContext = context.applicationContext
        }
    }

    /**
     * 上报指标
     *
     */
    @JvmStatic
    fun reportEvent(key: String, reportParams: ReportParams?, reportCodes: Int? = null) {
        // Each call counts the key once with the value 1. A code of 1401 is sent as "1401", and a
        // null code as an empty string.
        MachSDKManager.getInstance().getMetricsHandler().trackMetrics(
            mapOf(key to 1),
            buildParams(reportCodes?.toString() ?: "", reportParams)
        )
    }

    /**
     * 公共的埋点参数
     *
     * @param code 指标码
     * @param reportParams 指标透传参数
     * @return 上报的指标数据
     */
    private fun buildParams(
        code: String,
        reportParams: ReportParams?
    ): Map<String, String> {
        // A null reportParams, or any null field, is sent as "unknown", so every report carries
        // the same nine dimensions.
        return mapOf(
            "platform" to "Android",
            "app_version" to appVersion,
            "sys_version" to sysVersion,
            "code" to code,
            "biz" to (reportParams?.biz ?: "unknown"),
            "moduleID" to (reportParams?.moduleId ?: "unknown"),
            "templateID" to (reportParams?.templateId ?: "unknown"),
            "templateVersion" to (reportParams?.templateVersion ?: "unknown"),
            "workPositionID" to (reportParams?.workPositionId ?: "unknown")
        )
    }

    /**
     * @param code 状态码
     * 根据数据的信息上报到MACH的数据中
     */
    @JvmStatic
    fun reportPv(code: Int) {
        // Uses SntpClock time and the fixed MACH_BIZ, so only code varies between calls.
        MachMonitor.getMonitorService().pv(
            SntpClock.currentTimeMillis(),
            MACH_BIZ,
            0,
            0,
            code,
            0,
            0,
            0
        )
    }
}
