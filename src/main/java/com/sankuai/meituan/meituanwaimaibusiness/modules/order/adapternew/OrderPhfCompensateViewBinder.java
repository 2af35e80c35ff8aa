/*
 * Shows, for one order row, its compensation items and a countdown with an apply button driven by
 * the newest item. ViewHolder.bindData stores the order and calls bindOrder, which hides the row
 * unless the order has items, is a main or sub order, has order_status 9 and, on logistics tabs,
 * is enabled in OrderTypeCache. bindOrder copies the items reversed into the shared
 * compensationItems field, and bindCompensation then lists all of them or only the first,
 * depending on expandedStates. applyResponsibleState then sets the button, timer and the
 * responsibleStatus field from that same list, so each bind overwrites state shared by all rows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.customerservice.CustomerRequestBuilder;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.CompensationItem;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PhfCompensationInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单赔付信息ViewBinder
 */
public final class OrderPhfCompensateViewBinder extends OrderCacheAdapter {

    /**
     * Tab the rows belong to; bindOrder passes it to OrderBinderUtil.isLogisticsTab and
     * OrderTypeCache to decide whether to hide a row.
     */
    public int tabType; //订单tab类型
    /**
     * Expanded flag per order view_id; orders with no entry count as collapsed. setupAdapter records
     * on every call whether the full list was shown, so each bind of an order keeps its layout.
     */
    public LongSparseArray<Boolean> expandedStates = new LongSparseArray<>();

    static {
        Paladin.record(-3339516196257833029L);
    }

    public OrderPhfCompensateViewBinder(int tabType) {
        super();
        this.tabType = tabType;
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public final View createView(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view to the list itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.new_item_phf_compensate_info), parent, false);
    }

    private void bindOrder(ViewHolder holder, Order order) {
        if (order == null) {
            holder.hide();
            return;
        }

        PhfCompensationInfo phfCompensationInfo = order.phfCompensationInfo;
        // Any one of these conditions hides the row: no info object, an empty item list, an order
        // that is neither main nor sub, or a status other than 9.
        if (phfCompensationInfo == null ||
                CollectionUtil.isEmpty(phfCompensationInfo.compensationItemList) ||
                !(order.isPhfMain() || order.isPhfSub()) || order.order_status != 9) {
            holder.hide();
            return;
        }
        // The copy leaves the order's own list untouched, and reversing puts its last item first,
        // so [A, B, C] becomes [C, B, A] and index 0, read by bindFirstItem and
        // applyResponsibleState, is C.
        compensationItems = new ArrayList<>(phfCompensationInfo.compensationItemList);
        /*
          倒序排列
         */
        Collections.reverse(compensationItems);
        // This check runs after compensationItems was replaced, so a row hidden here still leaves
        // its items in the shared field.
        if (OrderBinderUtil.isLogisticsTab(tabType) && !OrderTypeCache.getInstance().isEnabled(tabType, order.view_id)) {
            holder.hide();
            return;
        }
        holder.show();
        bindCompensation(order, holder);

        // Must run after compensationItems is assigned above, since it reads the first element of
        // that field rather than the order's list.
        applyResponsibleState(order, holder);
    }

    /*
     客服请求上报的申请状态
      */
    public String responsibleStatus;

    /**
     * Status 1 shows the apply button and, while time remains, the countdown; 2 or 3 show the done
     * button with no countdown; any other status hides the button, timer and status text.
     */
    private void applyResponsibleState(Order order, OrderPhfCompensateViewBinder.ViewHolder holder) {
        PhfCompensationInfo phfCompensationInfo = order.phfCompensationInfo;
        if (CollectionUtil.isEmpty(compensationItems)) {
            return;
        }
        CompensationItem compensationItem = compensationItems.get(0);
        // Hidden first so a recycled view keeps no button from the order it showed before.
        holder.mTvPhfResponsibleAgree.setVisibility(View.GONE);
        switch (compensationItem.status) {
            case 1:
                holder.mTvPhfResponsibleAgree.setVisibility(View.VISIBLE);
                holder.mTvPhfResponsibleAgree.setText(context.getResources().getString(R.string.phf_respinsible_apply));
                // The click listener below sends "3" for status 1 and "4" for statuses 2 and 3.
                responsibleStatus = "3";
                break;
            case 2:
            case 3:
                holder.mTvPhfResponsibleAgree.setVisibility(View.VISIBLE);
                holder.mTvPhfResponsibleAgree.setText(context.getResources().getString(R.string.phf_respinsible_apply_done));
                responsibleStatus = "4";
                break;

            default:
                holder.mTvPhfResponsibleAgree.setVisibility(View.GONE);
                break;
        }
        // The listener sends the value of responsibleStatus captured by this bind of this row.
        final String status = responsibleStatus;
        holder.mTvPhfResponsibleAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns orderImValid into text for the request; order is the
                // bind's parameter, so each row's listener keeps its own order.
                sendCustomerRequest(context, status, "" + order.orderImValid);
            }
        });
        // expireTime is treated as seconds and scaled to milliseconds in long arithmetic, so the
        // result is milliseconds left: expireTime 1000 at server time 400000 ms gives 1000000 −
        // 400000 = 600000.
        long timeDiffS = phfCompensationInfo.expireTime * 1000L - TimeUtil2.getServerTimeMillis();

        if (compensationItem.status == 1) {
            // Already expired at bind time: stop the timer and hide the timer, status text and
            // button.
            if (timeDiffS <= 0) {
                holder.mTvPhfResponsibleTimer.stop();
                holder.mTvPhfResponsibleTimer.setVisibility(View.GONE);
                holder.mTvPhfResponsibleStatus.setVisibility(View.GONE);
                holder.mTvPhfResponsibleAgree.setVisibility(View.GONE);
            } else {
                holder.mTvPhfResponsibleTimer.setVisibility(View.VISIBLE);
                holder.mTvPhfResponsibleTimer.setFormat(0);
                holder.mTvPhfResponsibleTimer.setShowType(0);
                holder.mTvPhfResponsibleTimer.setShowDay(false);
                holder.mTvPhfResponsibleTimer.startTimer(timeDiffS);
                holder.mTvPhfResponsibleStatus.setText(context.getResources().getString(R.string.phf_respinsible_timeout_desc));
                holder.mTvPhfResponsibleStatus.setVisibility(View.VISIBLE);
            }

        } else {
            // Only status 1 counts down; stopping here ends any countdown left running from the
            // order this view showed before.
            holder.mTvPhfResponsibleTimer.stop();
            holder.mTvPhfResponsibleTimer.setVisibility(View.GONE);
            holder.mTvPhfResponsibleStatus.setVisibility(View.GONE);
        }

        // On finish the row hides the same three views as the expired branch above, without any
        // rebind.
        holder.mTvPhfResponsibleTimer.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
            @Override
            public void onFinish() {
                holder.mTvPhfResponsibleTimer.setVisibility(View.GONE);
                holder.mTvPhfResponsibleStatus.setVisibility(View.GONE);
                holder.mTvPhfResponsibleAgree.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long l) {

            }
        });
    }

    /**
     * Sends the wmPoiId of PoiManager's current poi info with the status code and imValid; on
     * success the response's data.url is opened through KnbWebLauncher with the given context.
     */
    private void sendCustomerRequest(Context context, String status, String imValid) {
        WMNetwork.a(WMNetwork.a(CustomerRequestBuilder.class)
                        .request(PoiManager.getInstance().getPoiInfo().wmPoiId, status, imValid),
                new ResponseSubscriber() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        handleCustomerResponse((CustomerResponse) response);
                    }

                    private void handleCustomerResponse(@NonNull CustomerResponse response) {
                        if (response == null) {
                            AppLogger.logDebug("response null");
                        } else {
                            CustomerResponse.CustomerData data = response.data;
                            KnbWebLauncher.openUrl(context, data.url);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper b) {
                        // Errors get only the default ResponseSubscriber handling.
                        super.handleError(b);
                    }
                }, ObjectIdentity.identityOf(context));
    }

    /**
     * Reversed items of the most recently bound order, shared by all rows; bindOrder sets it, and
     * the bind methods after it read it within the same call.
     */
    public List<CompensationItem> compensationItems;

    /**
     * An order not yet in expandedStates is collapsed, so its first bind takes bindFirstItem.
     */
    private void bindCompensation(Order order, OrderPhfCompensateViewBinder.ViewHolder holder) {
        if (isExpanded(order)) {
            bindCompensationItems(order, holder);
        } else {
            bindFirstItem(order, holder);
        }
    }

    private void bindCompensationItems(Order order, OrderPhfCompensateViewBinder.ViewHolder holder) {
        if (order.phfCompensationInfo != null && !CollectionUtil.isEmpty(compensationItems)) {
            setupAdapter(order, compensationItems, holder);
        }
    }


    /**
     * With three items the list gets two rows: the newest item, then a placeholder with status
     * −100 and the "more" text; a single item gets no placeholder.
     */
    private void bindFirstItem(Order order, OrderPhfCompensateViewBinder.ViewHolder holder) {

        List<CompensationItem> compensationItems = this.compensationItems;
        if (CollectionUtil.isEmpty(compensationItems)) {
            return;
        }
        CompensationItem compensationItem = compensationItems.get(0);
        List<CompensationItem> items = new ArrayList<>();
        items.add(compensationItem);
        if (compensationItems.size() > 1) {
            CompensationItem item = new CompensationItem();
            item.statusDesc = context.getString(R.string.order_compensate_more_item_text);
            item.status = -100;
            items.add(item);
        }
        setupAdapter(order, items, holder);
    }

    private void setupAdapter(Order order, List<CompensationItem> orderPhfCompensationItems, OrderPhfCompensateViewBinder.ViewHolder holder) {
        OrderPhfCompensateAdapter compensateAdapter = new OrderPhfCompensateAdapter(context, order, orderPhfCompensationItems, holder);
        // The check below compares references, so it is true only when bindCompensationItems
        // passed the shared list; the new list built in bindFirstItem records false.
        holder.lvPhfResponsibleList.setAdapter(compensateAdapter);
        // Stores whether the full list was shown, so the next bind of the same order shows the
        // same layout.
        expandedStates.put(order.view_id, orderPhfCompensationItems == compensationItems);

    }

    private boolean isExpanded(Order order) {
        // Orders never recorded default to false.
        return expandedStates.get(order.view_id, false);
    }

    /**
     * Implemented by ViewHolder, whose bindOrder binds the full item list.
     */
    public interface OrderBindable {
        void bindOrder(Order order);
    }

    /**
     * An inner class, so it calls the enclosing binder's bind methods and shares its
     * compensationItems and responsibleStatus fields.
     */
    public class ViewHolder extends BaseViewHolder implements OrderBindable {

        @BindView(R.id.lv_expand_phf_responsible)
        public SimpleListView lvPhfResponsibleList;
        @BindView(R.id.tv_phf_timer)
        public CustomCountDownView mTvPhfResponsibleTimer;
        @BindView(R.id.tv_phf_responsible_status)
        public TextView mTvPhfResponsibleStatus;
        @BindView(R.id.tv_phf_responsible_agree)
        public TextView mTvPhfResponsibleAgree;

        /**
         * Set on each bindData call, before the binder decides whether to hide the row.
         */
        public Order order;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object data, int pos) {
            // A null data passes through the cast and makes bindOrder hide the row; any non-Order
            // value throws ClassCastException.
            Order order = (Order) data;
            this.order = order;
            OrderPhfCompensateViewBinder.this.bindOrder(this, order);
        }

        @Override
        public final void bindOrder(Order order) {
            // Binds the full list whatever the expanded state, and so also marks the order expanded.
            OrderPhfCompensateViewBinder.this.bindCompensationItems(order, this);
        }

        private void bindOrderData(Order order, int pos) {
            this.order = order;
            OrderPhfCompensateViewBinder.this.bindOrder(this, order);
        }
    }

}
