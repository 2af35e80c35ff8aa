/*
 * Order card that lists an order's refund records and hides itself when there are none. bindView
 * installs a multi-type adapter whose RefundOperateAdapter renders each RefundInfo.
 * bindOrderWithFlags then hands that adapter the current order and this card as listener, and
 * shows either the first record alone or all of them. Expansion is remembered per order view_id in
 * a static map, so it survives rebinding.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.Collections;
import java.util.List;

/**
 * 订单退款卡片
 */
public final class RefundInfoHolder extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap on the number of remembered expanded orders; reaching it clears the whole map before the
     * next entry is added, so older orders fall back to collapsed.
     */
    public static final int MAX_EXPANDED_COUNT = 100;
    /**
     * Static, so expansion state is shared by all instances for the life of the process and keyed
     * by order view_id; a key counts as expanded only when it maps to true.
     */
    public static LongSparseArray<Boolean> expandedOrders;
    public View dividerView;
    public TextView expandText;
    public TextView ruleText;
    public RecyclerView refundList;
    public Order order;
    public View.OnClickListener ruleClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
            // The tracking event needs the order, so it is skipped when no order has been bound
            // yet, while the rule page can still open.
            if (RefundInfoHolder.this.order != null) {
                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_3ptfp5a2_mc", RefundInfoHolder.this.order);
            }

            final PoiInfo poiinfo = PoiManager.getInstance().getPoiInfo();
            // Without store info there is no rule URL, so the click does nothing further; the URL
            // is passed through HostHelper.getWebHost before it becomes the route's url parameter.
            if (poiinfo != null) {
                MemoryGcHook.createRoute(PageContext.getInstance(), "mrn://route.example").appendParam("url", HostHelper.getWebHost(poiinfo.refundRuleUrl)).open(view.getContext());
            }

        }
    };

    static {
        Paladin.record(8251346809163758546L);
        expandedOrders = new LongSparseArray<>();
    }

    private void bindRefundList(final Order order, final boolean expanded) {
        // Does nothing unless the adapter installed in bindView is present, so this method depends
        // on bindView having run.
        if (this.refundList.getAdapter() instanceof DefaultMultiTypeAdapter) {
            final DefaultMultiTypeAdapter defaultMultiTypeAdapter = (DefaultMultiTypeAdapter)this.refundList.getAdapter();
            if (!expanded) {
                // 未展开时只显示第一条退款记录
                if (CollectionUtils2.getSize(order.refundInfoList) > 0) {
                    // For example, three refund records collapse to a one-item list holding only
                    // the first record.
                    defaultMultiTypeAdapter.setItems((List)Collections.singletonList(order.refundInfoList.get(0)));
                }
                else {
                    // An empty or null record list clears the adapter instead of indexing into it.
                    defaultMultiTypeAdapter.setItems(null);
                }
            }
            else {
                defaultMultiTypeAdapter.setItems(order.refundInfoList);
            }
        }
    }

    @Override
    public final void bindView(final View view) {
        super.bindView(view);
        this.dividerView = view.findViewById(R.id.divider_refund);
        this.ruleText = (TextView) view.findViewById(R.id.tv_refund_rule);
        this.refundList = (RecyclerView) view.findViewById(R.id.rv_content);
        final DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(RefundInfo.class, new ClassDelegateManager.DelegateFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BaseViewHolderAdapter create() {
                return new RefundOperateAdapter();
            }
        });
        this.refundList.setHasFixedSize(true);
        this.refundList.setNestedScrollingEnabled(false);
        this.refundList.setAdapter(defaultMultiTypeAdapter);
        this.expandText = (TextView)view.findViewById(R.id.iv_expand);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, final boolean b, final boolean b2, final int n) {
        this.order = order;
        if (CollectionUtils2.isEmpty(order.refundInfoList)) {
            this.view.setVisibility(View.GONE);
        }
        else {
            this.view.setVisibility(View.VISIBLE);
            this.ruleText.setOnClickListener(this.ruleClickListener);
            if (this.refundList.getAdapter() instanceof DefaultMultiTypeAdapter) {
                // The binder is fetched from the adapter and given the order and this card as
                // listener, so the same binder instance serves whichever order was bound last.
                final RefundOperateAdapter refundOperateAdapter = (RefundOperateAdapter)((DefaultMultiTypeAdapter)this.refundList.getAdapter()).findViewBinder(RefundInfo.class);
                if (refundOperateAdapter != null) {
                    refundOperateAdapter.order = order;
                    refundOperateAdapter.listener = this;
                }
            }
            final Boolean value = RefundInfoHolder.expandedOrders.get(order.view_id);
            // A missing entry counts as collapsed.
            boolean b3 = value != null && value;
            this.bindRefundList(order, b3);
            // The expand control shows only when there are at least two records and the order is
            // not already expanded; for example, two collapsed records show it, while a single
            // record never does.
            if (CollectionUtils2.getSize(order.refundInfoList) <= 1 || b3) {
                this.expandText.setVisibility(View.GONE);
            }
            else {
                this.expandText.setVisibility(View.VISIBLE);
                this.expandText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Expanding shows every record and hides the control, then records the
                        // order so that a later rebind starts expanded.
                        RefundInfoHolder.this.bindRefundList(order, true);
                        RefundInfoHolder.this.expandText.setVisibility(View.GONE);
                        // Clearing before putting keeps the map at no more than MAX_EXPANDED_COUNT
                        // entries; when the map is full, the next expansion leaves it holding just
                        // that one order.
                        if (RefundInfoHolder.expandedOrders.size() >= MAX_EXPANDED_COUNT) {
                            RefundInfoHolder.expandedOrders.clear();
                        }
                        RefundInfoHolder.expandedOrders.put(order.view_id, true);
                    }
                });
            }
        }
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_health_order_refund_info_new);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The divider is visible only while the card is bound, and onUnbind hides it again.
        this.dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.dividerView.setVisibility(View.GONE);
    }
}
