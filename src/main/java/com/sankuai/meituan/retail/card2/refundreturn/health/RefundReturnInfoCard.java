/*
 * Shows an order's returned goods as a card whose list is either collapsed to the first item or
 * expanded to all items. bindView finds the child views and installs a multi-type adapter once.
 * bindOrderWithFlags hides the card when there are no goods, binds the title and fills the list
 * from a static expand-state map keyed by order view id. That map is shared by every card
 * instance, so an order's state survives view recycling. A click on the expand control shows the
 * full list, records the state and hides the control.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.refundreturn.RefundTitleView;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

import java.util.Collections;
import java.util.List;

public final class RefundReturnInfoCard extends BaseOrderCard {

    /**
     * Cap on expandStates entries; when it is reached and an order with no stored state binds, the
     * whole map is cleared, so previously expanded orders show collapsed again.
     */
    public static final int MAX_CACHE_SIZE = 100;

    static {
        Paladin.record(7548737589830084351L);
    }


    // Expanded state of the goods list, keyed by order view id
    public static LongSparseArray<Boolean> expandStates = new LongSparseArray<>();

    public View returnDividerView;
    public RecyclerView goodsRecyclerView;
    public TextView expandView;
    public RefundTitleView refundTitleView;

    /**
     * Collapsed shows only the first goods entry (three goods give one row), and an empty or null
     * list clears the rows; nothing happens unless the adapter is a DefaultMultiTypeAdapter.
     */
    private void fillGoods(@NonNull Order order, boolean isExpand) {
        if (goodsRecyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
            final DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) goodsRecyclerView.getAdapter();

            if (!isExpand) {
                if (CollectionUtils2.getSize(order.refundGoodsInfoList) > 0) {
                    adapter.setItems(Collections.singletonList(order.refundGoodsInfoList.get(0)));
                } else {
                    adapter.setItems((List) null);
                }
            } else {
                adapter.setItems(order.refundGoodsInfoList);
            }
            // The row binder gets the current order so each goods row can read order-level data;
            // the null check skips this when no binder is found.
            ReturnInfoHealthItem item = (ReturnInfoHealthItem) adapter.findViewBinder
                    (RetailReturnInfo.class);
            if (item != null) {
                item.order = order;
            }
        }
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_return_info_health);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The divider is visible only while the card is bound and is hidden again in onUnbind.
        returnDividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        returnDividerView.setVisibility(View.GONE);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);

        returnDividerView = view.findViewById(R.id.divider_return);
        goodsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        // The adapter is created only when the view has none, so binding a reused view keeps its
        // existing adapter and registration.
        if (goodsRecyclerView.getAdapter() == null) {
            DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
            adapter.registerViewType(RetailReturnInfo.class, new ClassDelegateManager
                    .DelegateFactory() {
                @Override
                public BaseViewHolderAdapter create() {
                    return new ReturnInfoHealthItem();
                }
            });
            goodsRecyclerView.setAdapter(adapter);
        }

        goodsRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the goods list does not scroll on its own inside its
        // parent.
        goodsRecyclerView.setNestedScrollingEnabled(false);

        expandView = (TextView) view.findViewById(R.id.iv_expand);
        refundTitleView = (RefundTitleView) view.findViewById(R.id.rtv_refund);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull final Order order, boolean isNeedChatMsg, boolean isReadOnly,
                                            int cardPos) {

        if (CollectionUtils2.isEmpty(order.refundGoodsInfoList)) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);


        String title = TextResources.getString(R.string.retail_order_return_title);
        refundTitleView.bindRefundInfo(context, order, title);

        Boolean isExpand = expandStates.get(order.view_id);
        // A missing entry counts as collapsed.
        boolean expand = isExpand != null && isExpand;

        // 超出阈值清空缓存
        if (isExpand == null && expandStates.size() >= MAX_CACHE_SIZE) {
            expandStates.clear();
        }

        fillGoods(order, expand);

        // The control is hidden when there is at most one item, since collapsing removes nothing,
        // or when the list is already expanded; no path collapses it again.
        if (CollectionUtils2.getSize(order.refundGoodsInfoList) <= 1 || expand) {
            expandView.setVisibility(View.GONE);
        } else {
            expandView.setVisibility(View.VISIBLE);
            expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State is read at click time; because the control is shown only while
                    // collapsed, this normally yields true, expanding the list and storing true.
                    Boolean isExpand = expandStates.get(order.view_id);
                    fillGoods(order, isExpand == null || !isExpand);

                    expandView.setVisibility(View.GONE);
                    expandStates.put(order.view_id, isExpand == null || !isExpand);
                }
            });
        }
    }

}
