package com.sankuai.wme.me.logistics.presenter;

import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans of a delivery function across its periods.
 */
public final class DeliveryPlanHelper {

    private DeliveryPlanHelper() {
    }

    /**
     * Null for a null function. Otherwise a new list: the normal period's plans first, then each
     * special period's plans in list order. The entities themselves are shared, not copied.
     */
    public static List<PlanEntity> getPlans(DeliveryVO.DeliveryFunctionVO functionVO) {
        if (functionVO == null) {
            return null;
        }
        List<PlanEntity> plans = new ArrayList<>();
        if (functionVO.normalPeriod != null && !CollectionUtils2.isEmpty(functionVO.normalPeriod.plan)) {
            plans.addAll(functionVO.normalPeriod.plan);
        }
        if (!CollectionUtils2.isEmpty(functionVO.specialPeriod)) {
            for (PeriodEntity periodEntity : functionVO.specialPeriod) {
                if (!CollectionUtils2.isEmpty(periodEntity.plan)) {
                    plans.addAll(periodEntity.plan);
                }
            }
        }
        return plans;
    }
}
