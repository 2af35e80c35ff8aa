package com.sankuai.meituan.retail.order.modules.order.control;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.meituan.retail.card.basic.RetailOrderBasicViewBinder;
import com.sankuai.meituan.retail.card.compensate.RetailOrderCompensateViewBinder;
import com.sankuai.meituan.retail.card.cs.RetailOrderCsCompensationViewBinder;
import com.sankuai.meituan.retail.card.food.RetailOrderFoodInfoViewBinder;
import com.sankuai.meituan.retail.card.footer.RetailOrderActionViewBinder;
import com.sankuai.meituan.retail.card.logistics.RetailOrderLogisticsViewBinder;
import com.sankuai.meituan.retail.card.prepare.RetailOrderFoodPrepareViewBinder;
import com.sankuai.meituan.retail.card.title.RetailOrderTitleViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole retail order card (v1): stacks one holder per section binder in a vertical row and binds
 * each to the same Order, like OrderWholeViewBinderNew does for the takeout card.
 */
public class OrderControl extends ItemViewBinder<Order> {

    private final List<ItemViewBinder<Order>> binders = new ArrayList<>();

    public OrderControl(String pageTag, int tabNum) {
        binders.add(new RetailOrderTitleViewBinder());
        // Tab 1 shows only title, basic, food info and actions (as in OrderWholeViewBinderNew).
        if (tabNum != 3 && tabNum != 1 && tabNum != 4) {
            binders.add(new RetailOrderCompensateViewBinder());
        }
        if (tabNum != 1) {
            binders.add(new RetailOrderCsCompensationViewBinder());
        }
        binders.add(new RetailOrderBasicViewBinder(pageTag));
        if (tabNum != 1) {
            binders.add(new RetailOrderFoodPrepareViewBinder(pageTag));
            binders.add(new RetailOrderLogisticsViewBinder());
        }
        binders.add(new RetailOrderFoodInfoViewBinder(pageTag));
        binders.add(new RetailOrderActionViewBinder(pageTag));
    }

    @Override
    public BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int viewType) {
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        final List<BaseViewHolder<Order>> holders = new ArrayList<>();
        for (ItemViewBinder<Order> binder : binders) {
            BaseViewHolder<Order> holder = binder.onCreateViewHolder(linearLayout, pageInfo, viewType);
            holders.add(holder);
            linearLayout.addView(holder.itemView);
        }
        return new BaseViewHolder<Order>(linearLayout) {
            @Override
            public void bindData(Order item, int position) {
                for (BaseViewHolder<Order> holder : holders) {
                    holder.bindData(item, position);
                }
            }
        };
    }
}
