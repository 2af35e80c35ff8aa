/*
 * Turns a banner display scene into what the audit banner needs: the tab to open in the audit list
 * page, the icon and bubble colours, and a description built from the scene's counts. The helpers
 * keep no state, so they can be called independently and in any order. Only the styling is marked
 * for the UI thread, since it changes a view.
 */
package com.sankuai.meituan.retail.pm.mix.helper

import android.content.Context
import android.support.annotation.UiThread
import com.sankuai.meituan.meituanwaimaibusiness.R
import com.sankuai.meituan.retail.model.RetailAuditBannerResponse
import com.sankuai.meituan.retail.pm.mix.HouseKeeperAuditBannerController
import com.sankuai.meituan.retail.widget.AuditIssueBannerView
import com.sankuai.wme.WmRouterHelper
import com.sankuai.wme.utils.AppLogger

/**
 * Banner操作帮助类
 */
object AuditBannerHelper {
    /**
     * 跳转到审核列表
     */
    @JvmStatic
    fun navigateToAuditList(context: Context, scene: HouseKeeperAuditBannerController.DisplayScene) {
        // Each scene maps to a tab index string, e.g. HIGH_RISK gives "2". Because this when is an
        // expression with no else, any new scene needs a branch here or this won't compile.
        val initialTabIndex = when (scene) {
            HouseKeeperAuditBannerController.DisplayScene.UNABLE_SELL -> "1"
            HouseKeeperAuditBannerController.DisplayScene.HIGH_RISK -> "2"
            HouseKeeperAuditBannerController.DisplayScene.AFFECT_TRAFFIC -> "3"
        }

        // The index travels as a string extra named initialTabIndex on the route that opens the
        // list page.
        WmRouterHelper.getInstance()
                .createRoute("itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=sgb&mrn_entry=reco-sc-housekeeper-audit-merge&mrn_component=optimize-list")
                .putExtra("initialTabIndex", initialTabIndex)
                .start(context)
    }

    @JvmStatic
    @UiThread
    fun applyBannerStyle(bannerView: AuditIssueBannerView, negativeStyle: Boolean) {
        val context: Context = bannerView.context
        val resources = context.resources
        // True selects the reject icon and colours, false the warning set. Both branches set the
        // same three properties, so no part of an earlier style is left behind when the view is
        // restyled.
        if (negativeStyle) {
            // 风险样式
            bannerView.auditIcon = R.drawable.retail_ic_audit_status_unable_sell
            bannerView.setBubbleBackground(resources.getColor(R.color.retail_product_bg_bubble_audit_reject))
            bannerView.setBubbleStrokeColor(resources.getColor(R.color.retail_product_bg_bubble_border_audit_reject))
        } else {
            bannerView.auditIcon = R.drawable.retail_ic_audit_status_other
            bannerView.setBubbleBackground(resources.getColor(R.color.retail_product_bg_bubble_audit_warn))
            bannerView.setBubbleStrokeColor(resources.getColor(R.color.retail_product_bg_bubble_border_audit_warn))
        }
    }

    @JvmStatic
    fun buildBannerInfo(context: Context, displayScene: HouseKeeperAuditBannerController.DisplayScene, info: RetailAuditBannerResponse.AuditSceneInfoVo): AuditIssueBannerView.BannerItem {
        // Each branch appends at most one tip, so the builder ends up holding a single formatted
        // line or stays empty.
        val sceneDesc = StringBuilder()

        return when (displayScene) {
            HouseKeeperAuditBannerController.DisplayScene.UNABLE_SELL -> {
                when {
                    // Order matters: the combined tip is tried first. For example, 3 off-shelf and
                    // 2 deleted fill tip1 with "3" and "2", and only after that are the single
                    // counts checked.
                    info.offShelfCount > 0 && info.deleteCount > 0 ->
                        sceneDesc.append(context.resources.getString(R.string.retail_audit_unable_sell_tip1, info.offShelfCount.toString(), info.deleteCount.toString()))
                    info.deleteCount > 0 ->
                        sceneDesc.append(context.resources.getString(R.string.retail_audit_unable_sell_tip2, info.deleteCount.toString()))
                    info.offShelfCount > 0 ->
                        sceneDesc.append(context.resources.getString(R.string.retail_audit_unable_sell_tip3, info.offShelfCount.toString()))
                    else -> AppLogger.logError("ProductManagerAuditBannerController", "both offShelfCount and deleteCount zero")
                }
                // Still built when both counts are zero and only an error was logged, giving an
                // empty description; null pics become an empty list.
                AuditIssueBannerView.BannerItem(displayScene, info.pics ?: emptyList(), sceneDesc.toString())
            }
            HouseKeeperAuditBannerController.DisplayScene.HIGH_RISK -> {
                // High-risk and traffic scenes show only the total count, not the off-shelf and
                // delete split.
                sceneDesc.append(context.resources.getString(R.string.retail_audit_high_risk_tip, info.count.toString()))
                AuditIssueBannerView.BannerItem(displayScene, info.pics ?: emptyList(), sceneDesc.toString())
            }
            HouseKeeperAuditBannerController.DisplayScene.AFFECT_TRAFFIC -> {
                sceneDesc.append(context.resources.getString(R.string.retail_audit_affect_traffic_tip, info.count.toString()))
                AuditIssueBannerView.BannerItem(displayScene, info.pics ?: emptyList(), sceneDesc.toString())
            }
        }
    }
}
