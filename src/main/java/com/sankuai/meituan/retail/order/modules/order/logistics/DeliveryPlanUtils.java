/*
 * Collects every delivery plan entity from one delivery-function object into a single new list.
 * The normal period's plans come first, followed by each special period's plans in list order. A
 * null argument yields null, while an argument with no periods yields an empty list that the
 * caller may modify.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryPlanUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8333725994052245254L);
    }

    @Nullable
    public static List<RetailPlanEntity> flattenPlans(RetailDeliveryVO.DeliveryFunctionVO deliveryFunction) {
        Object[] args = {deliveryFunction};
        // Robust 热修复补丁分发
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bb1ba2bc9d32486f8387e054d429e477",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bb1ba2bc9d32486f8387e054d429e477");
        }
        // Null input returns null rather than an empty list, so callers must check the result
        // before iterating it.
        if (deliveryFunction == null) {
            return null;
        }

        List<RetailPlanEntity> plans = new ArrayList<>();

        if (deliveryFunction.normalPeriod != null && !CollectionUtil.isEmpty(deliveryFunction.normalPeriod.plan)) {
            plans.addAll(deliveryFunction.normalPeriod.plan);
        }

        // Special periods are appended after the normal ones: normal plans [A, B] with special
        // periods [[C], [D, E]] give [A, B, C, D, E].
        if (!CollectionUtil.isEmpty(deliveryFunction.specialPeriod)) {
            for (RetailPeriodEntity periodEntity : deliveryFunction.specialPeriod) {
                plans.addAll(periodEntity.plan);
            }
        }
        return plans;
    }
}
