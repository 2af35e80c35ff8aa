/*
 * Dismiss listener that showTutorialGuide attaches to the tutorial popup. When the popup closes,
 * it asks the guide manager to show the product-manager guide with the same activity, top bar and
 * guide status, continuing the top-bar chain.
 */
package com.sankuai.meituan.retail.activity.viewblock

import android.app.Activity
import android.widget.PopupWindow

import com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarView
import com.sankuai.meituan.retail.model.RetailGuideStatus

class ProductGuideDismissListener(val guideManager: GuideManager2,
                                  val activity: Activity,
                                  val topviewBlock: TopActionBarView,
                                  val retailGuideStatus: RetailGuideStatus)
    : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        guideManager.showProductGuide(activity, topviewBlock, retailGuideStatus)
    }
}
