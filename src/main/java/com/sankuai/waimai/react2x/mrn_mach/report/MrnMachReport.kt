/*
 * Constants for reporting render results inside MRN: integer result codes and string metric keys,
 * kept in two nested objects and read as MrnMachReport.ReportCodes.X or
 * MrnMachReport.ReportKeys.X.
 */
package com.sankuai.waimai.react2x.mrn_mach.report

import com.meituan.android.paladin.Paladin

object MrnMachReport {
    /**
     * This runs once, on first real use of the object. The const values below are inlined at
     * compile time, so reading them does not trigger it.
     */
    init {
        Paladin.record(-9122500611411323565)
    }

    /**
     * mrn内渲染的结果指标
     */
    object ReportCodes {
        const val CODE_1200 = 1200
        const val CODE_1401 = 1401
        const val CODE_1402 = 1402
        const val CODE_1403 = 1403
        const val CODE_1404 = 1404
    }

    /**
     * mrn内渲染结果的上报key
     */
    object ReportKeys {
        // 总览的key
        const val TOTAL_KEY = "R2XMRNMachTotal"

        // 渲染成功
        const val RENDER_SUCCESS_KEY = "R2XMRNMachRenderSuccess"

        // 模版ID
        const val TEMPLATE_ID_KEY = "R2XMRNMachPropsTemplateID"

        // 数据
        const val JSON_DATA_KEY = "R2XMRNMachPropsJsonData"

        // 业务属性
        const val BUSINESS_KEY = "R2XMRNMachPropsBusiness"

        // 模块ID
        const val MODULE_ID_KEY = "R2XMRNMachPropsModuleID"
    }
}
