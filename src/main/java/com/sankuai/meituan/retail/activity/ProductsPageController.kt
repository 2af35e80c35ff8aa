/*
 * Gates the products page's shop-config flow on a feature flag read at construction. When the flag
 * is on, categories are selected before tasks run, and shop config travels through activity-scoped
 * PageConfigViewModel LiveData. When it is off, observing and posting do nothing.
 */
package com.sankuai.meituan.retail.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import com.sankuai.meituan.retail.activity.viewblock.left.LeftCategoryBlock
import com.sankuai.meituan.retail.domain.viewmodel.PageConfigViewModel
import com.sankuai.meituan.retail.ffp.FeatureFlag
import com.sankuai.meituan.retail.model.ShopConfigResponse

class ProductsPageController {
    // Read once when the controller is created.
    @JvmField
    val ffpDisabled: Boolean = !FeatureFlag.isEnabled()

    fun requestShopConfig(foodPresenter: ProductListPresenter, left: LeftCategoryBlock?, categoryIndex: Int) {
        runAfterHide(left, categoryIndex, Runnable {
            foodPresenter.loadShopConfig()
        })
    }

    fun runAfterHide(left: LeftCategoryBlock?, categoryIndex: Int, runnable: Runnable) {
        // Selection happens only when the flag is on and a block exists; the runnable runs in
        // every case, after any selection.
        if (!ffpDisabled && left != null) {
            left.selectCategory(categoryIndex)
        }
        runnable.run()
    }

    private fun isFfpDisabled(): Boolean {
        return ffpDisabled
    }

    @Synchronized
    fun observeShopConfig(activity: RetailProductsActivity, observer: Observer<ShopConfigResponse.ShopConfig>, once: Boolean = true) {
        // When the flag is off, no observer is registered, so it never fires.
        if (isFfpDisabled()) {
            return
        }
        // ViewModelProviders.of(activity) gives the same ViewModel per activity, so postShopConfig
        // writes to this LiveData.
        val liveData = ViewModelProviders.of(activity).get(PageConfigViewModel::class.java).getShopConfigLiveData()
        if (once) {
            liveData.observeOnce(activity, observer)
        } else {
            liveData.observe(activity, observer)
        }
    }

    @Synchronized
    fun postShopConfig(activity: RetailProductsActivity, config: ShopConfigResponse.ShopConfig?) {
        if (isFfpDisabled()) {
            return
        }
        ViewModelProviders
                .of(activity)
                .get(PageConfigViewModel::class.java)
                .getShopConfigLiveData()
                .postValue(config)
    }
}
