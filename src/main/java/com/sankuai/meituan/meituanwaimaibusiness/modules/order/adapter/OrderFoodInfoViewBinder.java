/*
 * Fills the food, fee and revenue section of an order list item and lets the user fold or expand
 * its detail part. onCreateViewHolder inflates the item into a ViewHolder, whose constructor binds
 * the always-visible views and wraps the folder stub in an OrderFoodFolderWrapper; bindData then
 * calls bindItem, which runs the bind helpers in a fixed order on the same holder. Each order's
 * fold state lives in foldStateMap keyed by view_id and is read through isFolded, so all helpers
 * agree within one pass. Tapping the title, sub-label or folder text flips that entry and rebinds
 * the whole item. Every method first lets PatchProxy route the call to a registered runtime patch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter.AdapterFoods;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter.AdapterGifts;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance creates all its holders as inner-class objects, so every row bound through it
 * shares the same foldStateMap.
 */
public class OrderFoodInfoViewBinder extends BaseViewBinder<Order> {

    /**
     * Patch hook read by PatchProxy.isSupport at the start of each method; while it has no patch
     * for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, used when the box fee in bindPriceDetails cannot be parsed.
     */
    private static final String TAG = "OrderFoodInfoViewBinder";

    /**
     * 维护订单折叠状态
     */
    private Map<Long, Boolean> foldStateMap;

    public OrderFoodInfoViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7292d73ec4a2cee33670f5e927a26a25",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7292d73ec4a2cee33670f5e927a26a25", new Class[0], void.class);
            return;
        }
        // Starts empty, so until the user taps an order its fold state comes from isOrderActive
        // alone.
        foldStateMap = new HashMap<>();
    }

    /**
     * Every viewType gets the same layout item_order_foodinfo and the same holder class.
     */
    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent,
            RecycleViewAdapter.AdapterListener listener, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, listener, new Integer(viewType)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "bdb445c414fbf3eacc1961ff09fd0b1b",
                4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, int.class},
                BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder<Order>) PatchProxy.accessDispatch(new Object[]{parent, listener,
                            new Integer(viewType)}, this, OrderFoodInfoViewBinder.changeQuickRedirect, false,
                    "bdb445c414fbf3eacc1961ff09fd0b1b",
                    new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, int.class},
                    BaseRecycleViewHolder.class);
        }
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the item to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_foodinfo, parent, false));
    }

    /**
     * Binds one order into holder. The fold click listener calls this method again, so every step
     * must set the views it owns from the order and fold state rather than rely on what an earlier
     * bind left behind.
     */
    public final void bindItem(ViewHolder holder, final Context context, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "d87be43b191fce954eedefdec88fccf9",
                4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "d87be43b191fce954eedefdec88fccf9",
                    new Class[]{ViewHolder.class, Context.class, Order.class},
                    void.class);
            return;
        }
        // Runs first so the toggle text and the folder part already match the current state before
        // the helpers below write into it.
        updateFolderView(context, holder, order);
        // Read once for the local checks. The helpers call isFolded themselves and get the same
        // answer, because nothing writes the map during one bind pass.
        boolean folded = isFolded(order);
        bindCustomerInfo(holder, order);
        bindFoodList(holder, order, context, folded);
        bindPriceDetails(holder, order, context);
        // Fee rows live in the foldable part and are filled only while it is expanded.
        if (!folded) {
            holder.folderWrapper.bindFeeViews(holder, order, context);
        }
        bindRevenue(holder, order, context);
        bindPayIcon(holder, order);

        // A new listener is made on each bind and replaces the previous one on all three views, so
        // it always captures the holder, context and order of the latest bind.
        View.OnClickListener listener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8b1cc18a5b454270921176716ed9e215",
                        4611686018427387906L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8b1cc18a5b454270921176716ed9e215",
                            new Class[]{View.class},
                            void.class);
                    return;
                }
                // Stores the opposite of the current state. For an order with no entry, the first
                // tap stores the opposite of its status default; for example, an inactive order
                // that starts folded gets false and opens.
                foldStateMap.put(order.view_id, !isFolded(order));
                updateFolderView(context, holder, order);
                // The log's last field starts with "0" when this tap folded the order and "1" when
                // it expanded it, followed by a space and order_status; for example, expanding a
                // status-4 order logs "1 4".
                SeedManager.getInstance().getSeedStore().saveLog("30000104", "click_food_folder",
                        "click", (isFolded(order) ? "0" : "1") + " " + order.order_status);
                // Full rebind so the folder contents, fee rows and divider follow the new state.
                // The updateFolderView call just above is repeated inside bindItem.
                bindItem(holder, context, order);
            }
        };
        holder.tvFoodSubLabel.setOnClickListener(listener);
        holder.tvFoodTitle.setOnClickListener(listener);
        holder.tvFolder.setOnClickListener(listener);

        // Must come after bindFeeViews, because it reads the visibility that call left on the five
        // fee sections. The total divider hides only when all five are GONE; if any one is shown,
        // the divider shows.
        if (!folded) {
            if (holder.folderWrapper.llActivityItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llCommisionItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llDonateItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llUserPayItem.getVisibility() == View.GONE
                    && holder.folderWrapper.listOtherFee.getVisibility() == View.GONE) {
                holder.folderWrapper.ivDividerTotal.setVisibility(View.GONE);
            } else {
                holder.folderWrapper.ivDividerTotal.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Picks the stamp shown beside the price, with the checks in priority order. A logistics order
     * gets its stamp even if it would also match a later case. The icon is hidden only for an
     * online-paid order that is not large-amount. Each visible case picks a retail or non-retail
     * drawable by AccountPermissions.isRetail().
     */
    private void bindPayIcon(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "065801c510ef38d65a858204c1c887ab",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "065801c510ef38d65a858204c1c887ab",
                    new Class[]{ViewHolder.class, Order.class},
                    void.class);
            return;
        }
        if (OrderStatusHelper.isMeituanLogisticsOrder(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(AccountPermissions.isRetail() ? R.drawable.icon_whole_city_stamp_retail : R.drawable.icon_whole_city_stamp);
        } else if (OrderStatusHelper.isSelfPickOrder(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            if (AccountPermissions.isRetail()) {
                holder.ivPricePayInfo.setImageResource(R.drawable.icon_customer_good_fetch);
            } else {
                holder.ivPricePayInfo.setImageResource(R.drawable.icon_customer_fetch);
            }
        } else if (!OrderStatusHelper.isOnlinePayOrder(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            if (order.isLargeAmountOrder()) {
                holder.ivPricePayInfo.setImageResource(AccountPermissions.isRetail() ? R.drawable.icon_large_amount_offline_retail : R.drawable.icon_large_amount_offline);
            } else {
                holder.ivPricePayInfo.setImageResource(AccountPermissions.isRetail() ? R.drawable.icon_pay_retail : R.drawable.icon_pay);
            }
        } else {
            // Online-paid orders show a stamp only when they are large-amount.
            if (order.isLargeAmountOrder()) {
                holder.ivPricePayInfo.setVisibility(View.VISIBLE);
                holder.ivPricePayInfo.setImageResource(AccountPermissions.isRetail() ? R.drawable.icon_large_amount_retail : R.drawable.icon_large_amount);
            } else {
                holder.ivPricePayInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the customer message and invoice title rows inside the folder. While the order is
     * folded, nothing here is touched.
     */
    private void bindCustomerInfo(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "e62d327e36b2da7ed44b3e91d544c039",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "e62d327e36b2da7ed44b3e91d544c039",
                    new Class[]{ViewHolder.class, Order.class},
                    void.class);
            return;
        }
        if (!isFolded(order)) {
            // When both texts are empty, both rows hide. Otherwise each row is decided on its own;
            // for example, a message "x" with an empty invoice title shows only the message row.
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
    }

    private void bindPriceDetails(ViewHolder holder, Order data, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, data, context}, this, changeQuickRedirect, false,
                "c082043a9c861c2a6c1080cac9b2f1ff", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, context}, this, changeQuickRedirect, false,
                    "c082043a9c861c2a6c1080cac9b2f1ff", new Class[]{ViewHolder.class, Order.class, Context.class},
                    void.class);
            return;
        }
        // Decides whether the box fee, gift and doggy bag rows inside the folder are written
        // during this pass.
        boolean folded = isFolded(data);
        //餐盒费
        float box = 0.0f;
        // A null or non-numeric price_box_price_total is caught and leaves box at 0, which hides
        // the box row just as a real zero fee would.
        try {
            box = Float.valueOf(data.price_box_price_total);
        } catch (Exception e) {
            LogUtils2.log(TAG, "Catch Exception: " + e);
        }

        // Taken when the box fee is above zero or at least one gift exists. Because of the !(box
        // <= 0) form, a NaN fee also counts as above zero here and in bindBoxPrice.
        if (!(box <= 0.0f) || (data.orderChargeBusiness != null
                && data.orderChargeBusiness.giftDetails != null
                && data.orderChargeBusiness.giftDetails.size() > 0)) {
            if (!folded) {
                bindBoxPrice(holder, box);
            }
            // bindGifts returns at once when folded and otherwise hides the gift rows when there
            // are no gifts. So a positive box fee with no gifts still clears the gift list.
            bindGifts(holder, data, context, folded);

        } else {
            // Neither a box fee nor gifts, so both row groups hide.
            if (!folded) {
                setGiftVisibility(holder, View.GONE);
                holder.folderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
            }
        }

        if (!folded) {
            // A packageBagMoney of 0 hides the row; any other value is turned into text by
            // concatenation (for example, 3 becomes "3") before formatPriceText.
            if (data.packageBagMoney == 0) {
                holder.folderWrapper.llDoggyBag.setVisibility(View.GONE);
            } else {
                holder.folderWrapper.tvDoggyBag.setText(PriceFormatter.formatPriceText("" + data.packageBagMoney));
                holder.folderWrapper.llDoggyBag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the box fee row only for a fee above zero, with the amount from
     * PriceFormatter.formatPrice and the label built by PoiLabelHelper.formatLabel; any other fee
     * hides the row.
     */
    private void bindBoxPrice(ViewHolder holder, float box) {
        if (PatchProxy.isSupport(new Object[]{holder, new Float(box)}, this, changeQuickRedirect, false,
                "13652dacd348c8d6d8d2c5a2cbdad73e", 4611686018427387904L,
                new Class[]{ViewHolder.class, float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Float(box)}, this, changeQuickRedirect, false,
                    "13652dacd348c8d6d8d2c5a2cbdad73e", new Class[]{ViewHolder.class, float.class},
                    void.class);
            return;
        }
        if (!(box <= 0.0f)) {
            holder.folderWrapper.llOrderBoxPrice.setVisibility(View.VISIBLE);
            holder.folderWrapper.tvBoxPrice.setText(PriceFormatter.formatPrice(box));
            holder.folderWrapper.tvBoxPriceLabel.setText(PoiLabelHelper.formatLabel("%1$s\u8d39", 3));
        } else {
            holder.folderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
        }
    }

    /**
     * When expanded, builds a fresh AdapterGifts for each bind and sets it on listGift. A null
     * charge object, a null gift list or an empty gift list hides the gift title and list instead.
     */
    private void bindGifts(ViewHolder holder, Order data, Context context, boolean folded) {
        if (PatchProxy.isSupport(new Object[]{holder, data, context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "c4d1fd6aac079719c998cf824d6bb28f",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "c4d1fd6aac079719c998cf824d6bb28f",
                    new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                    void.class);
            return;
        }
        if (folded) {
            return;
        }
        if (data.orderChargeBusiness == null) {
            setGiftVisibility(holder, View.GONE);
            return;
        }
        List<OrderChargeBusiness.OrderGiftItem> gifts = data.orderChargeBusiness.giftDetails;
        if (gifts == null || gifts.size() <= 0) {
            setGiftVisibility(holder, View.GONE);
        } else {
            setGiftVisibility(holder, View.VISIBLE);
            AdapterGifts giftsAdapter = new AdapterGifts(context);
            giftsAdapter.setGifts(gifts);
            holder.folderWrapper.listGift.setAdapter(giftsAdapter);
        }
    }

    /**
     * Keeps the gift title and its list shown or hidden together.
     */
    private void setGiftVisibility(ViewHolder holder, int visibility) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(visibility)}, this, changeQuickRedirect, false,
                "099ae57076e5d3984fd0238a95dc94b8", 4611686018427387904L,
                new Class[]{ViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(visibility)}, this, changeQuickRedirect, false,
                    "099ae57076e5d3984fd0238a95dc94b8", new Class[]{ViewHolder.class, int.class},
                    void.class);
            return;
        }
        holder.folderWrapper.tvGiftTitle.setVisibility(visibility);
        holder.folderWrapper.listGift.setVisibility(visibility);
    }

    private void bindFoodList(ViewHolder holder, Order data, Context context, boolean folded) {
        if (PatchProxy.isSupport(new Object[]{holder, data, context, new Byte(folded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, "121bc11ee564df6269c28ff0ee766314", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, context, new Byte((folded ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect,
                    false, "121bc11ee564df6269c28ff0ee766314",
                    new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                    void.class);
            return;
        }

        // Only retail accounts show the sub-label, filled with the total item count from
        // getFoodCount through the string_food_sub_label format.
        if (AccountPermissions.isRetail()) {
            holder.tvFoodSubLabel.setVisibility(View.VISIBLE);
            holder.tvFoodSubLabel.setText(String.format(context.getString(R.string.string_food_sub_label),
                    getFoodCount(data)));
        } else {
            holder.tvFoodSubLabel.setVisibility(View.GONE);
        }
        // The food list adapter is rebuilt only while expanded; a null or empty foodList then
        // hides the list view.
        if (!folded) {
            AdapterFoods foodsAdapter = new AdapterFoods(data.foodList, context);
            holder.folderWrapper.listFood.setAdapter(foodsAdapter);
            setVisibleIfNotEmpty(holder.folderWrapper.listFood, data.foodList);
        }
    }

    /**
     * Sums food_count over foodList and counts an entry whose count does not parse as an integer
     * (null included) as 0. For example, counts "2", "x" and "3" give 5. A null order or an empty
     * list returns 0.
     */
    private int getFoodCount(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect,
                false, "a602420c813db85cb12b380cf3e78779", 4611686018427387904L, new Class[]{Order.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{order}, this,
                    changeQuickRedirect, false, "a602420c813db85cb12b380cf3e78779", new Class[]{Order.class}, int.class);
        }
        int cnt = 0;
        if (order == null || order.foodList == null || order.foodList.isEmpty()) {
            return 0;
        }
        for (Food f : order.foodList) {
            int num = 0;
            try {
                num = Integer.parseInt(f.food_count);
            } catch (NumberFormatException ex) {
                //ignore
            }
            cnt += num;
        }
        return cnt;
    }

    /**
     * Chooses how the revenue line is filled, based on the order's charge data.
     */
    private void bindRevenue(ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false,
                "b404e7906f02bf8e7bb2744b1fe1c868", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this,
                    changeQuickRedirect, false, "b404e7906f02bf8e7bb2744b1fe1c868",
                    new Class[]{ViewHolder.class, Order.class, Context.class},
                    void.class);
            return;
        }
        // With no charge data, every revenue, online-pay, platform and real-pay view hides, and
        // none of the branches below run.
        if (order.orderChargeBusiness == null) {
            holder.tvRevenueType.setVisibility(View.GONE);
            holder.tvRevenueAmount.setVisibility(View.GONE);
            holder.tvOnlinePay.setVisibility(View.GONE);
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
            holder.llReleaPay.setVisibility(View.GONE);
            return;
        }
        boolean folded = isFolded(order);
        boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
        boolean isDowngrade = order.orderChargeBusiness.isDowngrade;

        // A rider-paid order shows the rider payment and hides the platform line. Otherwise both
        // the revenue and platform helpers run with the downgrade flag.
        if (isRiderPay) {
            bindRiderPay(holder, order, context, folded);
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
        } else {
            bindRevenueNonRider(holder, order, isDowngrade, context, folded);
            bindPlatformPay(holder, order, context, isDowngrade);
        }
    }

    /**
     * Shows the platform-paid line only for an order that is not online-paid, not downgraded, and
     * whose offlineOrderSkPayAmount parses above zero; anything else hides it.
     */
    private void bindPlatformPay(ViewHolder holder, Order order, Context context, boolean isDowngrade) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context, new Byte(isDowngrade ? (byte) 1 : (byte) 0)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "151717f7cdc0ded34e12350858c6fb4b",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context, new Byte(isDowngrade ? (byte) 1 : (byte) 0)}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "151717f7cdc0ded34e12350858c6fb4b",
                    new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                    void.class);
            return;
        }
        if (OrderStatusHelper.isOnlinePayOrder(order)) {
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
            return;
        }
        // An unparsable or null amount leaves 0, so the line hides. For example, "0" hides it and
        // "5.5" shows it when the order is not downgraded.
        float platformPayAmout = 0;
        try {
            platformPayAmout = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isDowngrade && platformPayAmout > 0) {
            holder.tvPlatformType.setVisibility(View.VISIBLE);
            holder.tvPlatformAmount.setVisibility(View.VISIBLE);
            holder.tvPlatformType.setText(context.getResources().getString(R.string.order_platform_pay_type));
            // The displayed amount is formatted from the original string, not from the parsed
            // float.
            holder.tvPlatformAmount.setText(PriceFormatter.formatPriceText(order.orderChargeBusiness.offlineOrderSkPayAmount));
        } else {
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rider payment as the revenue and hides the real-pay row. For an online-paid order,
     * bindRealPayAmount then decides whether the real-pay row comes back.
     */
    private void bindRiderPay(ViewHolder holder, Order order, Context context, boolean folded) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "224d6894b003ebb526d3827a09a32f25",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "224d6894b003ebb526d3827a09a32f25",
                    new Class[]{ViewHolder.class, Order.class, Context.class, boolean.class},
                    void.class);
            return;
        }
        holder.tvRevenueType.setVisibility(View.VISIBLE);
        holder.tvRevenueType.setText(context.getResources().getString(R.string.order_price_rider_pay));
        holder.tvRevenueAmount.setVisibility(View.VISIBLE);
        holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.riderPayment));
        // Hidden first so that bindRealPayAmount below has the final say; offline orders keep the
        // row hidden.
        setReleaPayVisibility(holder, View.GONE, folded);
        if (OrderStatusHelper.isOnlinePayOrder(order)) {
            bindRealPayAmount(holder, order, context);
        }

    }

    /**
     * Covers three cases, each with its own label. An online-paid, downgraded order shows
     * userOnlinePayAfter. Any other online-paid order shows settleAmount plus the real-pay row. An
     * offline order shows userPayAmount.
     */
    private void bindRevenueNonRider(ViewHolder holder, Order order, boolean isDowngrade, Context context, boolean folded) {
        if (PatchProxy.isSupport(new Object[]{holder, order, new Byte(isDowngrade ? (byte) 1 : (byte) 0), context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "2527eeb8534fcd86fd8623e5bbc70f08",
                4611686018427387904L, new Class[]{ViewHolder.class, Order.class, boolean.class, Context.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Byte(isDowngrade ? (byte) 1 : (byte) 0), context, new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "2527eeb8534fcd86fd8623e5bbc70f08",
                    new Class[]{ViewHolder.class, Order.class, boolean.class, Context.class, boolean.class},
                    void.class);
            return;
        }
        // The real-pay row and online-pay text start hidden so a reused holder does not keep them
        // from another order; only the non-downgraded online case below may show the row again.
        setReleaPayVisibility(holder, View.GONE, folded);
        holder.tvOnlinePay.setVisibility(View.GONE);
        holder.tvRevenueType.setVisibility(View.VISIBLE);
        holder.tvRevenueAmount.setVisibility(View.VISIBLE);
        if (OrderStatusHelper.isOnlinePayOrder(order)) {
            if (isDowngrade) {
                holder.tvRevenueType.setText(context.getResources().getString(R.string.order_price_online));
                holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.userOnlinePayAfter));
            } else {
                bindRealPayAmount(holder, order, context);
                holder.tvRevenueType.setText(context.getResources().getString(R.string.order_price_revenue_pay));
                holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.settleAmount));
            }

        } else {
            holder.tvRevenueType.setText(context.getResources().getString(R.string.order_price_offline));
            holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.userPayAmount));
        }
    }

    /**
     * Sets the visibility of the whole real-pay row (label and amount together) to viewStatus.
     */
    private void setReleaPayVisibility(ViewHolder holder, int viewStatus, boolean folded) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(viewStatus), new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                OrderFoodInfoViewBinder.changeQuickRedirect, false, "da65bda183d122ed952ec751f4a20353",
                4611686018427387904L, new Class[]{ViewHolder.class, int.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(viewStatus), new Byte(folded ? (byte) 1 : (byte) 0)}, this,
                    OrderFoodInfoViewBinder.changeQuickRedirect, false, "da65bda183d122ed952ec751f4a20353",
                    new Class[]{ViewHolder.class, int.class, boolean.class},
                    void.class);
            return;
        }
        holder.llReleaPay.setVisibility(viewStatus);
    }

    /**
     * Shows the real-pay row with userPayTotalAmount only when charge data exists, the total is
     * non-empty and the order is expanded; in every other case the row hides.
     */
    private void bindRealPayAmount(ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false,
                "6fc473d47cab7df124f3c49d34088e6b", 4611686018427387904L,
                new Class[]{ViewHolder.class, Order.class, Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false,
                    "6fc473d47cab7df124f3c49d34088e6b", new Class[]{ViewHolder.class, Order.class, Context.class},
                    void.class);
            return;
        }
        if (order.orderChargeBusiness == null || StringUtils.isEmpty(order.orderChargeBusiness.userPayTotalAmount) || isFolded(order)) {
            setReleaPayVisibility(holder, View.GONE, true);
        } else {
            setReleaPayVisibility(holder, View.VISIBLE, false);
            holder.tvRealPayAmount.setText(PriceFormatter.formatPriceText(order.orderChargeBusiness.userPayTotalAmount));
        }
    }

    /**
     * 订单列表的数据填充
     */
    class ViewHolder extends BaseRecycleViewHolder<Order> {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wrapper around orderFolderViewStub. All views in the foldable part are reached through
         * it, because Butter Knife binds only the fields below.
         */
        public OrderFoodFolderWrapper folderWrapper;

        @BindView(R.id.ll_order_folder_view_stub)
        public ViewStub orderFolderViewStub;
        @BindView(R.id.tv_folder)
        public TextView tvFolder;
        @BindView(R.id.food_title)
        public TextView tvFoodTitle;
        @BindView(R.id.tv_revenue_amount)
        public TextView tvRevenueAmount;
        @BindView(R.id.tv_online_pay)
        public TextView tvOnlinePay;
        @BindView(R.id.tv_revenue_type)
        public TextView tvRevenueType;
        @BindView(R.id.tv_platform_type)
        public TextView tvPlatformType;
        @BindView(R.id.tv_platform_amount)
        public TextView tvPlatformAmount;
        @BindView(R.id.iv_price_pay_info)
        public ImageView ivPricePayInfo;
        @BindView(R.id.tv_order_food_sub_label)
        public TextView tvFoodSubLabel;

        /**
         * Row holding the real-pay label and amount, shown or hidden as a whole.
         */
        @BindView(R.id.ll_real_pay)
        public LinearLayout llReleaPay;
        @BindView(R.id.tv_relea_pay)
        public TextView tvReleaPay;
        @BindView(R.id.tv_real_pay_amount)
        public TextView tvRealPayAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{OrderFoodInfoViewBinder.this, itemView}, this, changeQuickRedirect, false,
                    "363f16d80bd2d09f025e92d8d53a21e6", 6917529027641081856L,
                    new Class[]{OrderFoodInfoViewBinder.class, View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{OrderFoodInfoViewBinder.this, itemView}, this,
                        changeQuickRedirect, false, "363f16d80bd2d09f025e92d8d53a21e6",
                        new Class[]{OrderFoodInfoViewBinder.class, View.class}, void.class);
                return;
            }
            // Must run before the wrapper is built, because orderFolderViewStub stays null until
            // ButterKnife.bind assigns it.
            ButterKnife.bind(this, itemView);
            folderWrapper = new OrderFoodFolderWrapper(orderFolderViewStub);
        }

        /**
         * Adapter entry point; it binds the whole item through the outer bindItem, using this
         * holder's own context field.
         */
        @Override
        public final void bindData(Order data, int type) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(type)}, this, changeQuickRedirect, false,
                    "5fc42ae8685dca51ee0dc51d5f1a6401",
                    4611686018427387904L, new Class[]{Order.class, int.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(type)}, this,
                        changeQuickRedirect, false,
                        "5fc42ae8685dca51ee0dc51d5f1a6401",
                        new Class[]{Order.class, int.class},
                        void.class);
                return;
            }
            bindItem(this, this.context, data);
        }

        /**
         * Same delegation to bindItem as bindData, taking a position instead of a type.
         */
        private void bindOrder(Order order, int position) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this,
                    changeQuickRedirect, false,
                    "5fc42ae8685dca51ee0dc51d5f1a6401",
                    4611686018427387904L, new Class[]{Order.class, int.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this,
                        changeQuickRedirect, false,
                        "5fc42ae8685dca51ee0dc51d5f1a6401",
                        new Class[]{Order.class, int.class},
                        void.class);
                return;
            }
            bindItem(this, this.context, order);
        }
    }

    /**
     * Switches the toggle between its expand form (icon and string_expand) and its collapse form
     * (icon and string_shirk), and hides or shows the folder part to match isFolded.
     */
    private void updateFolderView(Context context, ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, holder, order}, this,
                changeQuickRedirect, false, "704c81f840357ae170f19866202e8905",
                4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, holder, order}, this,
                    changeQuickRedirect, false, "704c81f840357ae170f19866202e8905",
                    new Class[]{Context.class, ViewHolder.class, Order.class},
                    void.class);
            return;
        }
        if (isFolded(order)) {
            ClipboardUtils.setCompoundDrawables(holder.tvFolder, -1, -1, R.drawable.v5_icon_expand_small, -1);
            holder.tvFolder.setText(R.string.string_expand);
            holder.folderWrapper.hideFolderView();
        } else {
            ClipboardUtils.setCompoundDrawables(holder.tvFolder, -1, -1, R.drawable.v5_icon_collapse_small, -1);
            holder.tvFolder.setText(R.string.string_shirk);
            holder.folderWrapper.showFolderView();
        }
    }

    /**
     * A stored entry always wins over the status default. For example, a status-8 order is folded
     * on its first bind; after one tap the map holds false for its view_id, so it stays expanded
     * through later rebinds.
     */
    private boolean isFolded(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect,
                false, "624f5250a103d0e4aed23de1ede621a5", 4611686018427387904L, new Class[]{Order.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this,
                    changeQuickRedirect, false, "624f5250a103d0e4aed23de1ede621a5", new Class[]{Order.class}, boolean.class);
        }
        // Without a stored state, inactive orders start folded
        return foldStateMap.containsKey(order.view_id) ? foldStateMap.get(order.view_id) : isOrderActive(order) ? false : true;
    }


    private boolean isOrderActive(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect,
                false, "12971d2d89fdc7334bfdae841498b897", 4611686018427387904L, new Class[]{Order.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this,
                    changeQuickRedirect, false, "12971d2d89fdc7334bfdae841498b897", new Class[]{Order.class}, boolean.class);
        }
        // Statuses 2, 8 and 9 count as inactive; every other value, including ones not listed,
        // counts as active.
        int status = order.order_status;
        return !(status == 2 || status == 8 || status == 9);
    }

    private void setVisibleIfNotEmpty(View view, List<?> data) {
        if (PatchProxy.isSupport(new Object[]{view, data}, this,
                changeQuickRedirect, false, "f678a9feb812ee2be00f851dce78329c",
                4611686018427387904L, new Class[]{View.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, data}, this,
                    changeQuickRedirect, false, "f678a9feb812ee2be00f851dce78329c",
                    new Class[]{View.class, List.class},
                    void.class);
            return;
        }
        // GONE for a null or empty list, VISIBLE otherwise.
        view.setVisibility(data == null || data.size() <= 0 ? View.GONE : View.VISIBLE);
    }
}
