/*
 * Builds the order-list item that shows an order's food list, gifts, customer note and invoice
 * inside a collapsible folder, for one list viewType. createView inflates the item layout and
 * createViewHolder wraps it in ViewHolder, whose constructor binds views and creates one
 * OrderFoodFolderWrapper around the folder container. Each bindData stores the order and runs
 * bindFoodInfo. That method reads OrderTypeCache, keyed by viewType and order.view_id, to decide
 * whether the fee detail is shown and whether the food and gift lists are refilled. It then sets
 * the note and invoice rows and calls the wrapper's own bind, and after that the holder sets the
 * matte's visibility.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter.AdapterFoodsNew;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter.AdapterGifts;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * 菜品合并折叠view
 */

public final class OrderFoodInfoViewBinder extends OrderCacheAdapter {

    /**
     * Static hook checked by PatchProxy at the top of each method; when it supplies a replacement,
     * accessDispatch runs it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "OrderFoodInfoViewBinder";

    static {
        Paladin.record(-48081306256879241L);
    }

    /**
     * List type given in the constructor; it is the first key of every OrderTypeCache lookup, the
     * argument to OrderBinderUtil.isCompensableTab, and it is passed to each holder's
     * OrderFoodFolderWrapper.
     */
    public int viewType;

    public OrderFoodInfoViewBinder(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final View createView(final ViewGroup parent) {
        // The parent's context is cast to Activity, so the parent must carry an Activity context
        // or this throws ClassCastException.
        return ViewPreInflater.getInstance()
                .inflate((Activity) parent.getContext(),
                        Paladin.trace(R.layout.new_item_order_foodinfo), parent, false, null);
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Non-static inner class, so its constructor can read the outer viewType when it builds the
     * folder wrapper.
     */
    class ViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OrderFoodFolderWrapper folderWrapper;

        @BindView(R.id.ll_order_folder_view)
        public View orderFolderView;
        @BindView(R.id.grep_bg)
        public View mItemMatte;
        public Order order;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Object[] objArr = {OrderFoodInfoViewBinder.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1d3f6037ff0c7f0980318dc4f5f4c5b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1d3f6037ff0c7f0980318dc4f5f4c5b");
                return;
            }
            // Must come before the wrapper is created, because orderFolderView is only assigned by
            // this bind call.
            ButterKnife.bind(this, itemView);
            // One wrapper per holder, reused for every order this holder later shows.
            folderWrapper = new OrderFoodFolderWrapper(orderFolderView, viewType);
        }

        @Override
        public final void bindData(Object bindObject, int position) {
            // Unchecked cast: the adapter must hand this holder an Order, or a ClassCastException
            // follows.
            bindOrder((Order) bindObject, position);
        }

        private void bindOrder(Order order, int position) {
            this.order = order;
            bindFoodInfo(this, context, order);
            // Runs after bindFoodInfo, so the matte visibility is applied to a fully bound item.
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }
    }

    /**
     * 绑定菜品信息，更新联动关系
     */
    public final void bindFoodInfo(ViewHolder holder, Context context, Order order) {
        Object[] objArr = {holder, context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, the replacement runs through accessDispatch and none of the
        // binding below executes.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0c0e37a723d7034116f936d954ee556", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0c0e37a723d7034116f936d954ee556");
            return;
        }
        // On compensable tabs an order whose cache flag is off hides the whole item. In every
        // other case show() is called, so a recycled holder that an earlier order had hidden
        // becomes visible again.
        if (OrderBinderUtil.isCompensableTab(viewType) && !OrderTypeCache.getInstance().isEnabled(viewType, order.view_id)) {
            holder.hide();
        } else {
            holder.show();
        }

        // toggleFolder performs the same cache lookup as the next line, so the fee-detail state
        // and isFolder always agree for one bind.
        toggleFolder(holder, order);
        boolean isFolder = OrderTypeCache.getInstance().isEnabled(viewType, order.view_id);
        bindCustomerInfo(holder, order);
        // The food and gift binders only refill their lists when the flag is true. When it is
        // false they leave the list views unchanged.
        bindFoodList(holder, order, context, isFolder);
        bindGiftList(holder, order, context);
        // The wrapper's own bind runs last, after the lists and customer rows for this order are
        // set.
        holder.folderWrapper.bind(holder, order, context);
    }

    /**
     * 绑定订单备注和发票
     */
    private void bindCustomerInfo(ViewHolder holder, Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8875733732017f8c73d7072ee21860ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8875733732017f8c73d7072ee21860ca");
            return;
        }
        AppLogger.logInfo(TAG, "bindCustomerInfo orderId = " + order.view_id + ";customer_message=" + order.customer_message + ";invoice_title=" + order.invoice_title);
        // TextUtils.isEmpty treats null and "" alike. If both fields are empty, both rows are
        // hidden at once. Otherwise each row is handled on its own: with message "no chilli" and
        // an empty invoice title, only the message row shows.
        if (TextUtils.isEmpty(order.customer_message) && TextUtils.isEmpty(order.invoice_title)) {
            holder.folderWrapper.llCustomerInvoice.setVisibility(View.GONE);
            holder.folderWrapper.llCustomerMessage.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(order.customer_message)) {
                holder.folderWrapper.llCustomerMessage.setVisibility(View.GONE);
            } else {
                holder.folderWrapper.tvCustomerMessage.setText(order.customer_message);
                holder.folderWrapper.llCustomerMessage.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(order.invoice_title)) {
                holder.folderWrapper.llCustomerInvoice.setVisibility(View.GONE);
            } else {
                holder.folderWrapper.tvCustomerInvoice.setText(order.invoice_title);
                holder.folderWrapper.llCustomerInvoice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定赠品信息
     */
    private void bindGiftList(ViewHolder holder, Order order, Context context) {
        Object[] objArr = {holder, order, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c058aaf0e2223f6a6b189a0b60a0ebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c058aaf0e2223f6a6b189a0b60a0ebe");
            return;
        }
        // Same OrderTypeCache lookup as in bindFoodInfo; repeated here because this method does
        // not take the flag as a parameter.
        boolean isFolder = OrderTypeCache.getInstance().isEnabled(viewType, order.view_id);
        float price_box_price_total = 0;
        // Any exception while converting price_box_price_total is logged and leaves the total at
        // 0, which counts as no box fee in the test below.
        try {
            price_box_price_total = Float.valueOf(order.price_box_price_total);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Catch Exception: " + e);
        }
        // The section is considered when the box fee is positive or gift details are non-empty.
        // bindGifts still needs gift details to show anything: with a total of 3 and no
        // giftDetails, isFolder true ends in GONE.
        if (price_box_price_total > 0f || (order.orderChargeBusiness != null &&
                order.orderChargeBusiness.giftDetails != null && order.orderChargeBusiness.giftDetails.size() > 0)) {
            bindGifts(holder, order, context, isFolder);
        } else {
            // With the flag off, the gift views keep whatever state they had before.
            if (isFolder) {
                setGiftVisibility(holder, View.GONE);
            }
        }
    }

    /**
     * 赠品列表
     */
    private void bindGifts(ViewHolder holder, Order order, Context context, boolean isFolder) {
        // The boolean is boxed as a byte, 1 or 0, for the PatchProxy argument array.
        Object[] objArr = {holder, order, context, isFolder ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "739e838f255722bc437fd704c67b5bb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "739e838f255722bc437fd704c67b5bb2");
            return;
        }
        // Only folder-enabled orders change the gift views here. A null orderChargeBusiness or an
        // empty giftDetails list hides the title and the list.
        if (isFolder) {
            if (order.orderChargeBusiness == null) {
                setGiftVisibility(holder, View.GONE);
            } else {
                List<OrderChargeBusiness.OrderGiftItem> gifts = order.orderChargeBusiness.giftDetails;
                if (gifts != null && gifts.size() > 0) {
                    setGiftVisibility(holder, View.VISIBLE);
                    // A new AdapterGifts is built on each bind and its gifts field is set before
                    // it is attached to the list.
                    AdapterGifts adapterGifts = new AdapterGifts(context);
                    adapterGifts.gifts = gifts;
                    holder.folderWrapper.listGift.setAdapter(adapterGifts);
                } else {
                    setGiftVisibility(holder, View.GONE);
                }
            }
        }
    }

    /**
     * 设置赠品visibility
     */
    private void setGiftVisibility(ViewHolder holder, int visibility) {
        Object[] objArr = {holder, new Integer(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd5b22f36202e323c3671bf516903d31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd5b22f36202e323c3671bf516903d31");
            return;
        }
        // Title and list always get the same visibility, so the heading never shows without its
        // list.
        holder.folderWrapper.tvGiftTitle.setVisibility(visibility);
        holder.folderWrapper.listGift.setVisibility(visibility);
    }

    /**
     * 绑定菜品列表
     */
    private void bindFoodList(ViewHolder holder, Order order, Context context, boolean isFolder) {
        Object[] objArr = {holder, order, context, isFolder ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6559e8a80b10aefb54e99a29a5980882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6559e8a80b10aefb54e99a29a5980882");
            return;
        }
        if (isFolder) {
            // A fresh adapter over order.foodList is set on each folder-enabled bind, and the list
            // view is then hidden if foodList is null or empty.
            AdapterFoodsNew adapterfood = new AdapterFoodsNew(order.foodList, context);
            holder.folderWrapper.listFood.setAdapter(adapterfood);
            setVisibilityByList(holder.folderWrapper.listFood, order.foodList);
        }
    }

    /**
     * 设置折叠/打开
     */
    private void toggleFolder(ViewHolder holder, Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ee83a4a0a34dc2f9e2e14a53acc9db5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ee83a4a0a34dc2f9e2e14a53acc9db5");
            return;
        }
        // The per-order flag picks the branch: true shows the fee detail through the wrapper,
        // false hides it.
        if (OrderTypeCache.getInstance().isEnabled(viewType, order.view_id)) {
            holder.folderWrapper.showFeedDetail();
        } else {
            holder.folderWrapper.hideFeedDetail();
        }
    }

    /**
     * 设置visibility
     */
    private void setVisibilityByList(View view, List<?> list) {
        // null and a size of 0 both count as empty and give GONE; one or more items give VISIBLE.
        view.setVisibility(list != null && list.size() >= 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Static accessor that returns the viewType the given binder was built with.
     */
    public static int getViewType(OrderFoodInfoViewBinder orderFoodInfoViewBinder) {
        return orderFoodInfoViewBinder.viewType;
    }
}
