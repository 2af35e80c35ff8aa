package com.sankuai.waimai.react2x.mrn_mach.report

import com.meituan.android.paladin.Paladin

/**
 * 指标上报参数
 *
 * @property biz 业务类型
 * @property moduleId 业务线自定义模块id
 * @property templateId mach的模版Id
 * @property templateVersion mach模版的版本
 * @property workPositionId 机器码
 */
class ReportParams(
        var biz: String? = null,
        var moduleId: String? = null,
        var templateId: String? = null,
        var templateVersion: String? = null,
        var workPositionId: String? = null
) {
    /**
     * This runs once, when ReportParams is first loaded, and not on each construction.
     */
    companion object {
        init {
            Paladin.record(1491309197399144452)
        }
    }
}
