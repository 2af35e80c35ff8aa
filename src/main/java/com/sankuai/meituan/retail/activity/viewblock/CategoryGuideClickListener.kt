/*
 * Handles clicks on the category-management guide: it dismisses the manager's current category
 * dialog, clears isCategoryGuideShowing, then asks the manager to show the new-product-entry guide
 * with the stored activity and bottom block.
 */
package com.sankuai.meituan.retail.activity.viewblock

import android.support.v4.app.FragmentActivity
import android.view.View

import com.sankuai.meituan.retail.activity.viewblock.bottom.ProductListBottomViewBlock

class CategoryGuideClickListener(val guideManager: GuideManager2,
                                 val activity: FragmentActivity,
                                 val bottomBlock: ProductListBottomViewBlock) : View.OnClickListener {
    override fun onClick(view: View?) {
        guideManager.productCategoryManageGuide!!.dismissAllowingStateLoss()
        guideManager.isCategoryGuideShowing = false
        guideManager.showNewProductEntryGuide(activity, bottomBlock)
    }
}
