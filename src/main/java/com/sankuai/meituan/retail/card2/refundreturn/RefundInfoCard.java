/*
 * Renders an order's refund records as one card: a title view on top, a RecyclerView whose
 * RefundInfo rows are drawn by RefundOperateCard, and a button that expands the list. bindView
 * finds the views and installs the adapter; bindOrderWithFlags then fills them for each order,
 * hiding the whole card when there are no refund records. A collapsed card lists only the first
 * record. Expansion is remembered per order view_id in a static map shared by every instance, so
 * an order stays expanded when it is bound again. onBind and onUnbind show and hide the divider.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.text.TextResources;

import java.util.Collections;
import java.util.List;

public final class RefundInfoCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap on expandedStates: once it holds 100 entries, the next expand click clears it before
     * storing, leaving it at size 1, so earlier orders show collapsed again.
     */
    public static final int MAX_EXPANDED_CACHE_SIZE = 100;

    static {
        Paladin.record(6623951189295239500L);
    }

    public RefundTitleView refundTitleView;//包含标题，规则和购买规则
    public RecyclerView recyclerView;
    public TextView expandButton;
    public View divider;

    /**
     * Static, so it is shared across all card instances; keys are order.view_id, and only true is
     * ever stored.
     */
    public static LongSparseArray<Boolean> expandedStates = new LongSparseArray<>();

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_refund_info_new);
    }

    @Override
    public final void bindView(View root) {
        super.bindView(root);
        divider = root.findViewById(R.id.divider_refund);
        refundTitleView = root.findViewById(R.id.rtv_refund);//包含标题，规则和购买规则
        recyclerView = root.findViewById(R.id.rv_content);
        // The factory gives RefundInfo items a new RefundOperateCard binder; bindOrderWithFlags
        // later finds that binder again through findViewBinder.
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(RefundInfo.class, new ClassDelegateManager.DelegateFactory() {
            @Override
            public final BaseViewHolderAdapter create() {
                return new RefundOperateCard();
            }
        });
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list takes no part in nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        expandButton = root.findViewById(R.id.iv_expand);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean hasTail, boolean divider, int index) {
        // With no refund records the root view is hidden and nothing else is updated, so child
        // views keep whatever the last bind set.
        if (CollectionUtils2.isEmpty(order.refundInfoList)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        String title = TextResources.getString(R.string.retail_order_refund_title);
        refundTitleView.bindRefundInfo(context, order, title);

        // The shared binder receives the current order and this card as callback before
        // refreshAdapter, so rows bound after the new items are set use this order.
        if (recyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
            RefundOperateCard refundViewBinder = (RefundOperateCard) ((DefaultMultiTypeAdapter) recyclerView.getAdapter()).findViewBinder(RefundInfo.class);
            if (null != refundViewBinder) {
                refundViewBinder.order = order;
                refundViewBinder.callback = this;
            }
        }
        Boolean expanded = expandedStates.get(order.view_id);
        // A missing entry means the order was never expanded, so it shows collapsed.
        boolean isExpanded = expanded != null && expanded;
        refreshAdapter(order, isExpanded);
        // Example: 3 records, collapsed: one row plus the button; a tap shows all 3, hides the
        // button and records the state. With 1 record, or once expanded, the button stays hidden.
        if (CollectionUtils2.getSize(order.refundInfoList) > 1 && !isExpanded) {
            expandButton.setVisibility(View.VISIBLE);
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the order bound at that moment; each new bind sets a
                    // fresh listener.
                    refreshAdapter(order, true);
                    expandButton.setVisibility(View.GONE);
                    if (expandedStates.size() >= MAX_EXPANDED_CACHE_SIZE) {
                        expandedStates.clear();
                    }
                    expandedStates.put(order.view_id, true);
                }
            });
        } else {
            expandButton.setVisibility(View.GONE);
        }
    }

    /**
     * Collapsed shows only the first record as a singleton list, expanded shows the full
     * refundInfoList, and an empty list sets null items.
     */
    private void refreshAdapter(Order order, boolean isExpanded) {
        Object[] args = {order, new Byte(isExpanded ? (byte) 1 : (byte) 0)};
        // When PatchProxy reports support through changeQuickRedirect, accessDispatch handles the
        // call and the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "99defdc4b048cc6b10b1a1b8c6326460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "99defdc4b048cc6b10b1a1b8c6326460");
            return;
        }
        if (recyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
            DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) recyclerView.getAdapter();
            if (!isExpanded) {
                if (CollectionUtils2.getSize(order.refundInfoList) > 0) {
                    adapter.setItems(Collections.singletonList(order.refundInfoList.get(0)));
                } else {
                    adapter.setItems((List) null);
                }
            } else {
                adapter.setItems(order.refundInfoList);
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Divider is visible only while the card is bound; onUnbind hides it again.
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        divider.setVisibility(View.GONE);
    }
}
