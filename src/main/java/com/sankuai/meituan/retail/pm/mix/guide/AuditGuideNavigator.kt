/*
 * Opens the audit guide page for a result under request code 11, passing whether a banner should
 * show, and records in a public flag that the guide was opened.
 */
package com.sankuai.meituan.retail.pm.mix.guide

import android.app.Activity
import com.sankuai.meituan.shell.aspect.MemoryGcHook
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

    private val isEdited: Boolean
        get() = guideShown

    fun showGuide(activity: Activity, showBanner: Boolean) {
        // Set before routing, so the flag is already true if starting the route throws.
        guideShown = true
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/managerMixAudit/guide")
                .putBoolean("key_show_banner", showBanner).startForResult(activity, REQUEST_CODE_AUDIT_GUIDE)
    }

    companion object {
        const val REQUEST_CODE_AUDIT_GUIDE = 11
    }
}
