package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;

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
        if (functionVO.normalPeriod != null && !ListUtils.isEmpty(functionVO.normalPeriod.plan)) {
            plans.addAll(functionVO.normalPeriod.plan);
        }
        if (!ListUtils.isEmpty(functionVO.specialPeriod)) {
            for (PeriodEntity periodEntity : functionVO.specialPeriod) {
                if (!ListUtils.isEmpty(periodEntity.plan)) {
                    plans.addAll(periodEntity.plan);
                }
            }
        }
        return plans;
    }
}
