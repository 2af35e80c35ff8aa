/*
 * Builds one composite list row for an order by stacking the views of many per-section delegates
 * inside a single vertical layout. The constructor picks which section delegates to register from
 * orderType. createViewHolder asks every registered delegate for its own holder and adds each one
 * to the layout, and the returned holder passes each bound order to all of those sub-holders in
 * list order. dismiss forwards to any delegate that is itself Dismissible, so sections that show
 * transient UI can be closed together.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.FoodPrepareAppealBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderActionViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderBasicViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderCompensateViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderCsCompensationViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderErrandFoodPrepareViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderFoodInfoViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderFoodPrepareViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderLogisticsViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderPhfCompensateViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderRefundViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderResponsibleViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderTitleViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.PhfOrderTipViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.ReminderViewBinder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderItemLinearLayout;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.ItemDelegate;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.view.base.Dismissible;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class OrderWholeViewBinderNew extends DelegateManager<Order> implements Dismissible {

    /**
     * Patch redirect hook checked by PatchProxy at the start of the constructor, createViewHolder
     * and dismiss; when a patch claims the call, the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6530899875908786873L);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int bindData(Order item, int i) {
        return computeItemType(item, i);
    }

    private int computeItemType(Order item, int i) {
        return 0;
    }

    /**
     * orderType controls the section set: type 1 keeps only the tip, title, basic, food-info and
     * action sections (5 delegates), types 0 and 2 register all 15, and types 3 and 4 drop the
     * compensate and reminder sections for 13.
     */
    public OrderWholeViewBinderNew(FragmentActivity activity, String page, int orderType) {
        Object[] objArr = new Object[3];
        objArr[0] = activity;
        objArr[1] = page;
        objArr[2] = Integer.valueOf(orderType);
        ChangeQuickRedirect changeQuickRedirect = OrderWholeViewBinderNew.changeQuickRedirect;
        // When a patch is active, the dispatched call replaces the whole constructor, so no
        // delegates are registered here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9393605b73203cfe5c6159f578dd137c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9393605b73203cfe5c6159f578dd137c");
            return;
        }
        // Reports a chain-monitor record naming the activity class, page and orderType each time a
        // binder is built; activity must be non-null because getClass is called on it.
        String content = "OrderWholeViewBinderNew activity :" + activity.getClass().getName() + ", page :" + page + ", orderType :" + orderType;
        ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo("native侧订单逻辑", "module_order_whole_view_binder_new", "node_order_whole_view_binder_new", content, "");
        ChainMonitorManager2.reportException(reportInfo);
        // Registration order matters: createViewHolder builds and stacks sub-holders by iterating
        // delegates, so sections appear top to bottom in the order added here, as long as the
        // delegate list keeps insertion order.
        addDelegate(new PhfOrderTipViewBinder(activity, orderType));
        addDelegate(new OrderTitleViewBinder());
        if (orderType != 1) {
            addDelegate(new OrderResponsibleViewBinder(orderType));
        }
        // The compensate section is added only for types other than 1, 3 and 4, for example types
        // 0 and 2.
        if (orderType != 3 && orderType != 1 && orderType != 4) {
            addDelegate(new OrderCompensateViewBinder(orderType));
        }
        if (orderType != 1) {
            addDelegate(new OrderCsCompensationViewBinder(orderType));
        }
        if (orderType != 1) {
            addDelegate(new OrderRefundViewBinder(activity, orderType));
        }
        // The reminder section is the only one limited to an explicit list of types, 0 and 2.
        if (orderType == 2 || orderType == 0) {
            addDelegate(new ReminderViewBinder(orderType));
        }
        addDelegate(new OrderBasicViewBinder(page, orderType));
        // The food-prepare, errand food-prepare, appeal and compensation sections all share the
        // orderType != 1 condition.
        if (orderType != 1) {
            addDelegate(new OrderFoodPrepareViewBinder(page, orderType));
            addDelegate(new OrderErrandFoodPrepareViewBinder(page, orderType));
            addDelegate(new FoodPrepareAppealBinder(orderType));
            addDelegate(new OrderPhfCompensateViewBinder(orderType));
        }
        if (orderType != 1) {
            addDelegate(new OrderLogisticsViewBinder(orderType));
        }
        addDelegate(new OrderFoodInfoViewBinder(orderType));
        addDelegate(new OrderActionViewBinder(page, orderType));
    }

    @Override
    public BaseViewHolder<Order> createViewHolder(@NonNull ViewGroup parent, GroupedAdapter.GroupInfo groupInfo, int type) {
        Object[] objArr = {parent, groupInfo, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d01a9a6bd989291cfbe09daf7d489e18", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d01a9a6bd989291cfbe09daf7d489e18");
        }
        // The outer row is a vertical layout that spans the parent's width (-1, match parent) and
        // takes its content's height (-2, wrap content).
        final OrderItemLinearLayout linearLayout = new OrderItemLinearLayout(parent.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        final List<BaseViewHolder<Order>> holders = new ArrayList<>();
        // With no delegates registered, the row is an empty layout and binding does nothing.
        if (delegates != null) {
            for (ItemDelegate<Order> delegate : delegates) {
                // Each sub-holder is created with the shared layout as its parent and with the
                // same view type the outer row received.
                holders.add(delegate.createViewHolder(linearLayout, groupInfo, type));
            }
        }
        for (BaseViewHolder<Order> baseViewHolder : holders) {
            linearLayout.addHolder(baseViewHolder);
        }
        // The anonymous holder captures the holders list, so every later bind of this row reaches
        // the same sub-holders created here.
        return new BaseViewHolder<Order>(linearLayout) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bindData(Order item, int position) {
                bindHolders(item, position);
            }

            private void bindHolders(Order item, int position) {
                // Every sub-holder receives the same order and position, in creation order.
                for (BaseViewHolder<Order> holder : holders) {
                    holder.bindData(item, position);
                }
            }
        };
    }

    @Override
    public void dismiss() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "6fed73cdff8c05c67d23540528f76bc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "6fed73cdff8c05c67d23540528f76bc4");
            return;
        }
        // Nothing to dismiss when no delegate list is present or the list holds no entries.
        if (CollectionUtil.isEmpty(delegates)) {
            return;
        }
        List<ItemDelegate<Order>> delegateList = delegates;
        for (ItemDelegate<Order> delegate : delegateList) {
            // Only delegates that implement Dismissible are closed; the rest are skipped without
            // error.
            if (delegate instanceof Dismissible) {
                ((Dismissible) delegate).dismiss();
            }
        }
    }
}
