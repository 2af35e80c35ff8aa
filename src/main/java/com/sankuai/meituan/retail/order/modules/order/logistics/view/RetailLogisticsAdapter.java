/*
 * A concrete adapter for RetailPlanEntity rows that hands every view type to one
 * RetailLogisticsItemViewFactory, built from the activity, the LogisticsPeriod and the logistics
 * view. The base constructor runs first, so the item list and inflater are set before the factory
 * is made.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.LogisticsViewFactory;
import com.sankuai.meituan.retail.order.modules.order.logistics.RetailLogisticsItemViewFactory;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;

import java.util.List;

public final class RetailLogisticsAdapter extends BaseLogisticsAdapter<RetailPlanEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public RetailLogisticsItemViewFactory itemViewFactory;

    static {
        Paladin.record(-8022063298875400002L);
    }

    public RetailLogisticsAdapter(@NonNull Activity activity, @NonNull LogisticsPeriod period, @NonNull List<BaseLogisticsAdapter.TypedItem<RetailPlanEntity>> items, LogisticsContract.LogisticsView logisticView) {
        super(activity, items);
        Object[] objArr = {activity, period, items, logisticView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d2a638678b4943e3cf33c57b78d11e01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d2a638678b4943e3cf33c57b78d11e01");
        } else {
            // Created once per adapter and shared by all rows. It is assigned only on this branch,
            // not when accessDispatch handles the call.
            this.itemViewFactory = new RetailLogisticsItemViewFactory(activity, period, logisticView);
        }
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.logistics.view.BaseLogisticsAdapter
    public final LogisticsViewFactory getViewFactory(int viewType) {
        // viewType is ignored: every row is built and bound by the same factory, whatever its
        // type.
        return this.itemViewFactory;
    }
}
