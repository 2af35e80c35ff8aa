/*
 * Order card that lists an order's refund goods in a nested RecyclerView, showing only the first
 * item until the user taps expand. Expand state is kept per `order.view_id` in a static
 * LongSparseArray shared by every card instance, so it lasts across rebinding and recycling. The
 * whole map is cleared once it holds 100 entries and an order with no entry is bound. `bindView`
 * must run before `bindOrderWithFlags`, because it finds the views and installs the adapter that
 * maps `RetailReturnInfo` rows to `RetailReturnInfoVB`.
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
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

import java.util.Collections;

public final class RefundReturnCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has the same value as the literal 100 used in `bindOrderWithFlags`.
     */
    public static final int MAX_EXPAND_STATES = 100;
    /**
     * Keyed by `order.view_id`; true means expanded, and no entry means collapsed.
     */
    public static LongSparseArray<Boolean> expandStates;
    public View divider;
    public TextView expandView;
    public RecyclerView recyclerView;
    public RefundTitleView titleView;

    /**
     * Registered for `RetailReturnInfo`; each `create` call gives a new binder.
     */
    class ReturnInfoFactory implements ClassDelegateManager.DelegateFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        ReturnInfoFactory() {
        }

        @Override
        public final BaseViewHolderAdapter create() {
            return new RetailReturnInfoVB();
        }
    }

    static {
        Paladin.record(4614552794517391312L);
        expandStates = new LongSparseArray();
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_return_info_new);
    }

    /**
     * When expanded, shows the whole goods list. When collapsed, shows only the first item, and
     * with no goods it sets null. It then hands the order to the binder registered for
     * `RetailReturnInfo` so the rows can read it. It does nothing if the adapter is not a
     * `DefaultMultiTypeAdapter`.
     */
    private void bindRefundGoods(@NonNull Order order, boolean expanded) {
        // The boolean is passed boxed as a byte, 1 or 0, in the argument array.
        Object[] args = {order, new Byte(expanded ? (byte) 1 : (byte) 0)};
        // Robust hotfix hook
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cf6e12ca2b143fd5d0906f596cb94772", 4611686018427387904L)) {
            // When dispatch is taken, the rest of the method is skipped.
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cf6e12ca2b143fd5d0906f596cb94772");
            return;
        }
        if (this.recyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
            DefaultMultiTypeAdapter defaultMultiTypeAdapter = (DefaultMultiTypeAdapter) this.recyclerView.getAdapter();
            if (expanded) {
                defaultMultiTypeAdapter.setItems(order.refundGoodsInfoList);
            } else if (CollectionUtils2.getSize(order.refundGoodsInfoList) > 0) {
                // With three goods, the collapsed list holds just the first one.
                defaultMultiTypeAdapter.setItems(Collections.singletonList(order.refundGoodsInfoList.get(0)));
            } else {
                defaultMultiTypeAdapter.setItems(null);
            }
            // The binder may not exist yet, so the order is set only when one is found.
            RetailReturnInfoVB retailReturnInfoVB = (RetailReturnInfoVB) defaultMultiTypeAdapter.findViewBinder(RetailReturnInfo.class);
            if (retailReturnInfoVB != null) {
                retailReturnInfoVB.order = order;
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The divider is shown while bound and hidden again in `onUnbind`.
        this.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.divider.setVisibility(View.GONE);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        this.divider = view.findViewById(R.id.divider_return);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        // The adapter is created only once per RecyclerView, so rebinding the same view keeps its
        // adapter and type registration.
        if (this.recyclerView.getAdapter() == null) {
            DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
            defaultMultiTypeAdapter.registerViewType(RetailReturnInfo.class, new ReturnInfoFactory());
            this.recyclerView.setAdapter(defaultMultiTypeAdapter);
        }
        this.recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner list moves with the outer scroll instead of
        // scrolling by itself.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.expandView = (TextView) view.findViewById(R.id.iv_expand);
        this.titleView = (RefundTitleView) view.findViewById(R.id.rtv_refund);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull final Order order, boolean isFirst, boolean isLast, int position) {
        boolean expanded = false;
        // With null or empty goods the whole card is hidden and nothing else is bound.
        if (CollectionUtils2.isEmpty(order.refundGoodsInfoList)) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        this.titleView.bindRefundInfo(context, order, TextResources.getString(R.string.retail_order_return_title));
        // A missing entry or false both leave the card collapsed.
        Boolean bool = expandStates.get(order.view_id);
        if (bool != null && bool.booleanValue()) {
            expanded = true;
        }
        // Clearing happens only for an order with no entry. For example, with 100 stored entries,
        // binding a new `view_id` wipes them all, and every other order goes back to collapsed.
        if (bool == null && expandStates.size() >= 100) {
            expandStates.clear();
        }
        bindRefundGoods(order, expanded);
        // The expand control appears only when there is more than one item and the card is
        // collapsed.
        if (CollectionUtils2.getSize(order.refundGoodsInfoList) > 1 && !expanded) {
            this.expandView.setVisibility(View.VISIBLE);
            this.expandView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Reads the state at click time instead of using the captured `expanded`; a
                    // missing entry or false turns into true.
                    Boolean bool = RefundReturnCard.expandStates.get(order.view_id);
                    RefundReturnCard.this.bindRefundGoods(order, bool == null || !bool.booleanValue());
                    RefundReturnCard.this.expandView.setVisibility(View.GONE);
                    // The toggled state is stored after the rebind, so the next
                    // `bindOrderWithFlags` for this order shows it expanded.
                    RefundReturnCard.expandStates.put(order.view_id, bool == null || !bool.booleanValue());
                }
            });
            return;
        }
        this.expandView.setVisibility(View.GONE);
    }
}
