/*
 * Decides whether two degradable features are on: pm mixed sorting and the product list card.
 * Medical stores always get true, and other stores read a named SwitchConfig switch, each with its
 * own default. Both methods synchronize on the object and first give PatchProxy the chance to take
 * over the call.
 */
package com.sankuai.meituan.retail.pm.mix.switcher

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.meituan.retail.common.control.SwitchConfig
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager

object AuditMixSwitcher {
    /**
     * Read by both methods' PatchProxy checks.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
        Paladin.record(1902165000416871213L)
    }

    /**
     * 获取 pm 混排降级开关，医药门店始终开启
     */
    @JvmStatic
    @Synchronized
    fun isPmMixEnabled(): Boolean {
        // If PatchProxy supports this call through changeQuickRedirect, its dispatched Boolean is
        // returned and the rest of the method is skipped.
        if (PatchProxy.isSupport(emptyArray(), null, changeQuickRedirect, true, "e34cc78ff662d92fae5a47831863c198", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(emptyArray(), null, changeQuickRedirect, true, "e34cc78ff662d92fae5a47831863c198") as Boolean
        }
        // Checked before the switch, so a medical store ignores the switch value.
        if (RestaurantManager.getRetailPoiInfo().isMedicalPoi()) {
            return true
        }
        // Defaults to true, so pm mixing stays on unless the switch turns it off.
        return SwitchConfig.getSwitch("switch_retail_pm_mix_degree", true)
    }

    // 商品列表卡片开关，医药门店始终开启
    @JvmStatic
    @Synchronized
    fun isProductListCardEnabled(): Boolean {
        if (PatchProxy.isSupport(emptyArray(), null, changeQuickRedirect, true, "39bbea824c56304f42e41584a1334be3", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(emptyArray(), null, changeQuickRedirect, true, "39bbea824c56304f42e41584a1334be3") as Boolean
        }
        if (RestaurantManager.getRetailPoiInfo().isMedicalPoi()) {
            return true
        }
        // Defaults to false, unlike pm mixing, so the card stays off unless the switch enables it.
        return SwitchConfig.getSwitch("switch_retail_product_list_card_degree", false)
    }
}
