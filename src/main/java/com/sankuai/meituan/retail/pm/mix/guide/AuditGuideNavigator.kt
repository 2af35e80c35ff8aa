package com.sankuai.meituan.retail.pm.mix.guide

import android.app.Activity
import com.sankuai.wme.WmRouterHelper

/**
 * 审核引导页跳转控制器
 *
 *
 * 负责管理审核引导页的跳转逻辑
 */
class AuditGuideNavigator {
    @JvmField
    var guideShown = false
        private set

    private val isEdited: Boolean
        get() = guideShown

    private fun showGuide(activity: Activity, showBanner: Boolean) {
        // Set before routing and never reset here, so it stays true for this navigator's lifetime.
        guideShown = true
        WmRouterHelper.getInstance().createRoute("/retail/product/managerMixAudit/guide")
                .putExtra("key_show_banner", showBanner).startForResult(activity, REQUEST_CODE_AUDIT_GUIDE)
    }

    companion object {
        /**
         * The guide is started for a result with this code, which callers match on return.
         */
        const val REQUEST_CODE_AUDIT_GUIDE = 11
    }
}
