/*
 * Renders the goods section of an order card in a RecyclerView: the item count label, a foldable
 * detail area with the food list, notes, box fee, gifts and bag fee, the revenue or payment
 * amounts, and a payment icon. onCreateViewHolder inflates the layout, and ViewHolder.bindData
 * calls bindFoodInfo, which runs the update helpers in turn. Those helpers read a fold flag from
 * expandedStates, a per-binder map keyed by order view_id, or fall back to a default derived from
 * the order status. Clicking the title, the sub label or the fold toggle flips the stored flag and
 * rebinds the same holder. While the flag is true the folder is hidden and most detail helpers
 * return early.
 */
package com.sankuai.meituan.retail.card.food;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderAdapter2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

/**
 * 订单菜品信息ViewBinder
 */
public final class RetailOrderFoodInfoViewBinder extends ItemViewBinder<Order> {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in onCreateViewHolder only when the page info is an OrderAdapter2, so for other adapters
     * it keeps whatever value it already had.
     */
    public BaseCardPresenter cardHost;
    /**
     * Sent with the order in the food detail click report.
     */
    private String pageSource;

    static {
        Paladin.record("47cfb253c1a998b9325ed6a999c57471");
    }

    public RetailOrderFoodInfoViewBinder(String pageSource) {
        // If PatchProxy reports a redirect, the call is handed to it and the body below is
        // skipped. The same guard opens each named method in this file.
        if (PatchProxy.isSupport(new Object[]{pageSource}, this, quickRedirect, false, "97e8eb5eb7d7aea39310b8937e550a8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{pageSource}, this, quickRedirect, false, "97e8eb5eb7d7aea39310b8937e550a8c");
            return;
        }
        // Created here, so the helpers can use the map without a null check whenever this
        // constructor body runs.
        this.expandedStates = new LongSparseArray<>();
        this.pageSource = pageSource;
    }

    private static final String logTag = "OrderFoodInfoViewBinder";
    /**
     * Fold flag per order view_id, shared by every holder this binder creates, so a user's choice
     * survives scrolling and holder reuse. A missing key means the status-based default from
     * isExpandedState applies.
     */
    private LongSparseArray<Boolean> expandedStates;

    /**
     * Makes one holder per call. The view is inflated without attaching to parent because the
     * RecyclerView adds it itself.
     */
    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, pageInfo, new Integer(viewType)}, this, quickRedirect, false, "ab8a5d2c59e845dffeff2c0324be5862", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, pageInfo, new Integer(viewType)}, this, quickRedirect, false, "ab8a5d2c59e845dffeff2c0324be5862");
        }
        if (pageInfo instanceof OrderAdapter2) {
            this.cardHost = ((OrderAdapter2) pageInfo).presenter;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_foodinfo), parent, false));
    }

    /**
     * Runs on every bind and again after each fold toggle. updateFolderState goes first so the
     * folder is shown or hidden before the helpers fill it. The flag is then read once and handed
     * to the helpers that take it as a parameter; the others read it again from the map.
     */
    public final void bindFoodInfo(final ViewHolder holder, final Context context, final Order order) {
        final boolean isExpanded;
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, quickRedirect, false, "7f672d57ffcc5ddfcc31e6187c468b18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, quickRedirect, false, "7f672d57ffcc5ddfcc31e6187c468b18");
            return;
        }
        updateFolderState(holder, order, false);
        // updateFolderState only reads the map, so this read sees the same value it used.
        isExpanded = isExpandedState(order);

        updateCustomerNotes(holder, order);
        bindFoodList(holder, order, context, isExpanded);
        updateBoxPriceAndGifts(holder, order, context);
        // The wrapper's own fields are filled only while the folder is shown.
        if (!isExpanded) {
            holder.folderWrapper.bindFoodInfo(holder, order, context);
        }

        updateRevenueInfo(holder, order, context);
        updatePricePayIcon(holder, order);

        // Each bind creates a new listener that captures this holder and order, replacing the
        // listeners set on the previous bind. A recycled holder therefore toggles only the order
        // it now shows.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag. The first click on an order stores the opposite of its
                // default; for example, a status-2 order defaults to true, so one click stores
                // false and the folder is shown.
                expandedStates.put(order.view_id, !isExpandedState(order));
                // Passing true reports a click statistic, but only when the new state shows the
                // folder.
                updateFolderState(holder, order, true);
                // Rebinds the whole holder so every section matches the new flag.
                bindFoodInfo(holder, context, order);
            }
        };
        holder.tvFoodSubLabel.setOnClickListener(clickListener);
        holder.tvFoodTitle.setOnClickListener(clickListener);
        holder.tvFolder.setOnClickListener(clickListener);

        // 判断是否展开来显示分割线
        if (!isExpanded) {
            // i starts at 0, the value of View.VISIBLE, and becomes 8, the value of View.GONE,
            // only when all five fee rows are GONE. The check comes after the wrapper bind above,
            // so it sees the rows as they were just set.
            int i = 0;
            if (holder.folderWrapper.llActivityItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llCommisionItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llDonateItem.getVisibility() == View.GONE
                    && holder.folderWrapper.llUserPayItem.getVisibility() == View.GONE
                    && holder.folderWrapper.listOtherFee.getVisibility() == View.GONE) {
                i = 8;
            }
            holder.folderWrapper.ivDividerTotal.setVisibility(i);
        }
    }

    /**
     * 更新客户备注和发票抬头信息显示
     * 在折叠状态下显示客户备注和发票抬头信息
     *
     * @param holder ViewHolder对象
     * @param order  订单数据对象
     */
    private void updateCustomerNotes(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, quickRedirect, false, "0f3b5ef4736797e5a190846d63eef601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, quickRedirect, false, "0f3b5ef4736797e5a190846d63eef601");
            return;
        }
        if (isExpandedState(order)) {
            return;
        }
        // Shortcut for the case where both fields are empty: both rows are hidden at once.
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
     * 更新餐盒费、赠品和打包袋信息显示
     * 在餐盒费为0且没有赠品时隐藏相关信息
     *
     * @param holder     ViewHolder对象
     * @param order      订单数据对象
     * @param context    上下文对象
     */
    private void updateBoxPriceAndGifts(final ViewHolder holder, final Order order, final Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, quickRedirect, false, "8266f594730ad3329a1537467df9f6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, quickRedirect, false, "8266f594730ad3329a1537467df9f6fb");
            return;
        }
        // Read once here and passed to updateGiftSection, while the other branches below test the
        // same value.
        boolean isExpanded = isExpandedState(order);
        float boxPrice = 0;
        try {
            // Unparsable text is logged and leaves boxPrice at 0, so it is treated as having no
            // box fee.
            boxPrice = Float.valueOf(order.price_box_price_total);
        } catch (NumberFormatException e) {
            LogUtils.log(logTag, "Catch Exception: " + e);
        }
        // The box fee and gifts are hidden together only when the fee is 0 and there are no gift
        // details. For example, a fee of 0 with one gift goes to the else branch: updateBoxPrice
        // hides the fee row and the gift list is shown.
        boolean shouldHideGift = NumberUtils.floatEquals(boxPrice, 0.0F)
                && (order.orderChargeBusiness == null || CollectionUtils2.isEmpty(order.orderChargeBusiness.giftDetails));
        if (shouldHideGift) {
            if (!isExpanded) {
                setGiftVisibility(holder, View.GONE);
                holder.folderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
            }
        } else {
            if (!isExpanded) {
                updateBoxPrice(holder, boxPrice);
            }
            // Called even while the folder is hidden; it returns early itself in that case.
            updateGiftSection(holder, order, context, isExpanded);
        }
        if (!isExpanded) {
            // The bag fee row depends only on packageBagMoney, independent of the box fee and
            // gifts.
            if (order.packageBagMoney == 0) {
                holder.folderWrapper.llDoggyBag.setVisibility(View.GONE);
            } else {
                holder.folderWrapper.tvDoggyBag.setText(PriceFormatter.formatPriceText(order.packageBagMoney + ""));
                holder.folderWrapper.llDoggyBag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新餐盒费显示
     */
    private void updateBoxPrice(ViewHolder holder, float boxPrice) {
        if (PatchProxy.isSupport(new Object[]{holder, boxPrice}, this, quickRedirect, false, "f5fa31c9fccbc4c07d165c6ec8f14774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, boxPrice}, this, quickRedirect, false, "f5fa31c9fccbc4c07d165c6ec8f14774");
            return;
        }
        // The caller can reach this point with a zero fee when gifts exist, so the row must be
        // hidden here too.
        if (NumberUtils.floatEquals(boxPrice, 0.0F)) {
            holder.folderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
        } else {
            holder.folderWrapper.llOrderBoxPrice.setVisibility(View.VISIBLE);
            holder.folderWrapper.tvBoxPrice.setText(PriceFormatter.formatPrice(boxPrice));
            holder.folderWrapper.tvBoxPriceLabel.setText(PoiLabelHelper.formatLabel("%1$s费", 3));
        }
    }

    /**
     * Shows the gift title and list only for a non-empty giftDetails list, building a new
     * RetailAdapterGifts on each bind. A null charge business or an empty list hides both.
     */
    private void updateGiftSection(final ViewHolder holder, final Order order, final Context context, boolean isExpanded) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fdc5305ed1a940d2ef720d32d5e74d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fdc5305ed1a940d2ef720d32d5e74d8a");
            return;
        }
        if (isExpanded) {
            return;
        }
        if (order.orderChargeBusiness == null) {
            setGiftVisibility(holder, View.GONE);
        } else {
            List<OrderChargeBusiness.OrderGiftItem> ls = order.orderChargeBusiness.giftDetails;
            if (CollectionUtils2.isEmpty(ls)) {
                setGiftVisibility(holder, View.GONE);
            } else {
                setGiftVisibility(holder, View.VISIBLE);
                RetailAdapterGifts adapter = new RetailAdapterGifts(context);
                adapter.setGifts(ls);
                holder.folderWrapper.listGift.setAdapter(adapter);
            }
        }
    }

    /**
     * Keeps the gift title and the list at the same visibility.
     */
    private void setGiftVisibility(ViewHolder holder, int visibility) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(visibility)}, this, quickRedirect, false, "7385fe8f81d12ada9744ab06387e3509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(visibility)}, this, quickRedirect, false, "7385fe8f81d12ada9744ab06387e3509");
            return;
        }
        holder.folderWrapper.tvGiftTitle.setVisibility(visibility);
        holder.folderWrapper.listGift.setVisibility(visibility);
    }

    /**
     * 绑定菜品列表
     */
    private void bindFoodList(ViewHolder holder, Order order, Context context, boolean isExpanded) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "c45f3d7a977d035aacfeac50c93853e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context, new Byte(isExpanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "c45f3d7a977d035aacfeac50c93853e9");
            return;
        }
        // The sub label and the detail listener are set whether or not the folder is shown; only
        // the list itself is skipped while it is hidden.
        holder.tvFoodSubLabel.setVisibility(View.VISIBLE);
        // Counted once and captured by the listener, so the dialog shows the count from this bind.
        final int count = countFoodQuantity(order);
        holder.tvFoodSubLabel.setText(String.format(context.getString(R.string.retail_string_food_sub_label), count));
        holder.orderProductDetailTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickStatistics.reportClick("b_shangou_online_e_2x16v7k9_mc");
                // The dialog opens only from an Activity that is not finishing. For any other
                // context the click reports its statistic and does nothing more.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        FoodDetailDialog foodDetailDialog = new FoodDetailDialog(context);
                        foodDetailDialog.setFoodCount(count);
                        foodDetailDialog.setFoodList(order.foodList);
                        foodDetailDialog.show();
                        ClickStatistics.reportFoodDetail(order, pageSource);
                    }
                }
            }
        });
        // While the folder is hidden the food list adapter is not rebuilt.
        if (isExpanded)
            return;
        // A new adapter is made on each bind. It is attached to the list before its items are set.
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // The food view binder is handed the whole food list.
        adapter.registerViewType(Food.class, new RetailFoodVB(order.foodList));
        holder.folderWrapper.listFood.setAdapter(adapter);
        adapter.setItems(order.foodList);
        // The list is GONE when foodList is null or empty.
        setListVisibility(holder.folderWrapper.listFood, order.foodList);
    }

    /**
     * Adds up each food's food_count, counting unparsable text as 0. For example, counts "2", "x"
     * and "3" give 5. A null order or an empty list gives 0.
     */
    private int countFoodQuantity(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "df40c10808b9810eb29ed6269bb72d00", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "df40c10808b9810eb29ed6269bb72d00");
        }
        if (order == null || CollectionUtils2.isEmpty(order.foodList)) {
            return 0;
        } else {
            int foodQuantity = 0;
            for (Food food : order.foodList) {
                int count = 0;
                try {
                    count = Integer.parseInt(food.food_count);
                } catch (NumberFormatException e) {
                }
                foodQuantity += count;
            }
            return foodQuantity;
        }
    }

    /**
     * 更新收入信息
     *
     * @param holder  ViewHolder对象
     * @param order   订单数据对象
     * @param context 上下文对象
     */
    private void updateRevenueInfo(ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, quickRedirect, false, "a76c30d0cf5b826cc4ab55a24206e94f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, quickRedirect, false, "a76c30d0cf5b826cc4ab55a24206e94f");
            return;
        }
        // With no charge business, every revenue view, both platform views and the real pay row
        // are hidden.
        if (order.orderChargeBusiness == null) {
            holder.tvRevenueType.setVisibility(View.GONE);
            holder.tvRevenueAmount.setVisibility(View.GONE);
            holder.tvOnlinePay.setVisibility(View.GONE);
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
            setReleaPayVisibility(holder, View.GONE);
        } else {
            isExpandedState(order);
            // 骑手代付时展示骑手支付金额，否则展示收入金额
            boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
            // 是否降级触发
            boolean isDowngrade = order.orderChargeBusiness.isDowngrade;
            // A rider-paid order shows the rider amount and never the platform row. Otherwise the
            // revenue views are set first, then the platform row, with both depending on
            // isDowngrade.
            if (isRiderPay) {
                updateRiderPay(holder, order, context);
                holder.tvPlatformType.setVisibility(View.GONE);
                holder.tvPlatformAmount.setVisibility(View.GONE);
            } else {
                updateOnlinePayRevenue(holder, order, isDowngrade, context);
                updatePlatformPay(holder, order, context, isDowngrade);
            }
        }
    }

    /**
     * 更新平台支付展示
     */
    private void updatePlatformPay(ViewHolder holder, Order order, Context context, boolean isDowngrade) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context, new Byte(isDowngrade ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "525479f38351b9251cdc56636964ead1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context, new Byte(isDowngrade ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "525479f38351b9251cdc56636964ead1");
            return;
        }
        // Prepaid orders never show the platform row.
        if (OrderChecker.isPrePay(order)) {
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
            return;
        }

        // Unparsable text is logged and leaves the amount at 0, which hides the row below.
        float skPayAmount = 0;
        try {
            skPayAmount = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (NumberFormatException e) {
            LogUtils.logException(e);
        }

        // The row is shown only when not downgraded and the amount is above 0. For example, "3.50"
        // is shown formatted from the original string, while "0" or a downgrade hides the row.
        if (!isDowngrade && skPayAmount > 0) {
            holder.tvPlatformType.setVisibility(View.VISIBLE);
            holder.tvPlatformAmount.setVisibility(View.VISIBLE);
            holder.tvPlatformType.setText(context.getResources().getString(R.string.retail_order_platform_pay_type));
            holder.tvPlatformAmount.setText(PriceFormatter.formatPriceText(order.orderChargeBusiness.offlineOrderSkPayAmount));
        } else {
            holder.tvPlatformType.setVisibility(View.GONE);
            holder.tvPlatformAmount.setVisibility(View.GONE);
        }
    }

    /**
     * 更新骑手支付信息
     *
     * @param holder  ViewHolder对象
     * @param order   订单数据对象
     * @param context 上下文对象
     */
    private void updateRiderPay(ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, quickRedirect, false, "e8c1347b63371e6136b1235700ce0193", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, quickRedirect, false, "e8c1347b63371e6136b1235700ce0193");
            return;
        }
        // The revenue label and amount are reused to show the rider payment.
        holder.tvRevenueType.setVisibility(View.VISIBLE);
        holder.tvRevenueType.setText(context.getResources().getString(R.string.retail_order_price_rider_pay));
        holder.tvRevenueAmount.setVisibility(View.VISIBLE);
        holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.riderPayment));
        // 隐藏实收额
        setReleaPayVisibility(holder, View.GONE);
        // For a prepaid order the real pay row is checked again and may be shown after all; for
        // other orders it stays hidden from the line above.
        if (OrderChecker.isPrePay(order)) {
            updateRealPayAmount(holder, order);
        }
    }

    /**
     * 更新线上支付收入信息
     *
     * @param holder      ViewHolder对象
     * @param order       订单数据对象
     * @param isDowngrade 是否降级触发
     * @param context     上下文对象
     */
    private void updateOnlinePayRevenue(ViewHolder holder, Order order, boolean isDowngrade, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, new Byte(isDowngrade ? (byte) 1 : (byte) 0), context}, this, quickRedirect, false, "eddd4c7a1a6c1d215142e7c4dce3d470", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Byte(isDowngrade ? (byte) 1 : (byte) 0), context}, this, quickRedirect, false, "eddd4c7a1a6c1d215142e7c4dce3d470");
            return;
        }
        // Resets the real pay row and the online pay label to GONE, so only updateRealPayAmount
        // can show the real pay row again, and only for a prepaid order that is not downgraded.
        setReleaPayVisibility(holder, View.GONE);
        holder.tvOnlinePay.setVisibility(View.GONE);
        holder.tvRevenueType.setVisibility(View.VISIBLE);
        holder.tvRevenueAmount.setVisibility(View.VISIBLE);
        // Prepaid and downgraded shows userOnlinePayAfter; prepaid otherwise shows settleAmount;
        // every other order shows userPayAmount.
        if (OrderChecker.isPrePay(order)) {
            if (isDowngrade) {
                holder.tvRevenueType.setText(context.getResources().getString(R.string.retail_order_price_online));
                holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.userOnlinePayAfter));
            } else {
                updateRealPayAmount(holder, order);
                holder.tvRevenueType.setText(context.getResources().getString(R.string.retail_order_price_revenue_pay));
                holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.settleAmount));
            }
        } else {
            // 线下支付显示用户支付金额
            holder.tvRevenueType.setText(context.getResources().getString(R.string.retail_order_price_offline));
            holder.tvRevenueAmount.setText(PriceFormatter.formatAmount(order.orderChargeBusiness.userPayAmount));
        }
    }

    private void setReleaPayVisibility(ViewHolder holder, int visibility) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(visibility)}, this, quickRedirect, false, "1fae8949a48201909dd7f31ee361303f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(visibility)}, this, quickRedirect, false, "1fae8949a48201909dd7f31ee361303f");
            return;
        }
        holder.llReleaPay.setVisibility(visibility);
    }

    /**
     * 更新实际支付金额显示
     */
    private void updateRealPayAmount(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, quickRedirect, false, "150237f5315ecaa98b146e3aef587be4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, quickRedirect, false, "150237f5315ecaa98b146e3aef587be4");
            return;
        }
        // Shown only when there is a charge business, userPayTotalAmount is non-empty and the
        // folder is shown. In any other case the row is hidden, so each call sets the row one way
        // or the other.
        if (order.orderChargeBusiness != null && !StringUtils2.isEmpty(order.orderChargeBusiness.userPayTotalAmount) && !isExpandedState(order)) {
            setReleaPayVisibility(holder, View.VISIBLE);
            holder.tvRealPayAmount.setText(PriceFormatter.formatPriceText(order.orderChargeBusiness.userPayTotalAmount));
        } else {
            setReleaPayVisibility(holder, View.GONE);
        }
    }

    /**
     * 更新订单项展开折叠状态UI展示
     */
    private void updateFolderState(ViewHolder holder, Order order, boolean trackClick) {
        if (PatchProxy.isSupport(new Object[]{holder, order, new Byte(trackClick ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fad0e4eecdeed5bb04108113a2f15de6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Byte(trackClick ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fad0e4eecdeed5bb04108113a2f15de6");
            return;
        }
        // A true flag gives the expand icon and text and hides the folder; false gives the
        // collapse icon and shows it. The drawables are set on the toggle text view through
        // ViewDrawableUtils.
        if (isExpandedState(order)) {
            ViewDrawableUtils.setDrawables(holder.tvFolder, -1, -1, Paladin.trace(R.drawable.v5_icon_expand_small), -1);
            holder.tvFolder.setText(R.string.retail_list_expand);
            holder.folderWrapper.hideFolder();
        } else {
            // Only a toggle that ends with the folder shown sends the click statistic; normal
            // binds pass false.
            if (trackClick) {
                ClickStatistics.reportClick("b_ixvoza_online_e_fkkx97tz_mc");
            }
            ViewDrawableUtils.setDrawables(holder.tvFolder, -1, -1, Paladin.trace(R.drawable.v5_icon_collapse_small), -1);
            holder.tvFolder.setText(R.string.retail_list_unexpand);
            holder.folderWrapper.showFolder();
        }
    }

    /**
     * 获取当前展开状态
     */
    private boolean isExpandedState(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "6422c17e8328c190311042334fbd92b4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "6422c17e8328c190311042334fbd92b4");
        }
        // indexOfKey is checked first because get returns null for a missing key, and unboxing
        // that null to boolean would throw.
        if (expandedStates.indexOfKey(order.view_id) >= 0) {
            return expandedStates.get(order.view_id);
        } else {
            // With no stored choice, the flag is true for orders that isOrderActive rejects and
            // false for all others.
            return !isOrderActive(order);
        }
    }

    /**
     * 更新价格支付图标
     *
     * @param holder ViewHolder对象
     * @param order  订单数据对象
     */
    private void updatePricePayIcon(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, quickRedirect, false, "336aa7a47acdc0d65592dfdf083d3ac6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, quickRedirect, false, "336aa7a47acdc0d65592dfdf083d3ac6");
            return;
        }
        // The checks run in order and the first match sets the icon. For example, a self-pickup
        // order that is also a large amount shows the pickup icon, and the frozen icon is reached
        // only after the offline large-amount check fails.
        if (OrderChecker.isLogistics1040(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_icon_whole_city_stamp));
        } else if (OrderChecker.isSelfPickup(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_icon_customer_good_fetch));
        } else if (!OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_icon_large_amount_offline));
        } else if (order.hasFrozen == 1) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_order_has_frozen));
        } else if (OrderChecker.isPrePay(order) && order.isLargeAmountOrder()) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_icon_large_amount));
        } else if (!OrderChecker.isPrePay(order)) {
            holder.ivPricePayInfo.setVisibility(View.VISIBLE);
            holder.ivPricePayInfo.setImageResource(Paladin.trace(R.drawable.retail_icon_pay));
        } else {
            holder.ivPricePayInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 订单状态不是2、8、9时视为进行中
     */
    private boolean isOrderActive(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, quickRedirect, false, "faf43100a20ba3962ff49af98b6dad96", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, quickRedirect, false, "faf43100a20ba3962ff49af98b6dad96");
        }
        return order.order_status != 2
                && order.order_status != 8
                && order.order_status != 9;
    }

    private void setListVisibility(View listView, List<?> data) {
        if (PatchProxy.isSupport(new Object[]{listView, data}, this, quickRedirect, false, "ab58ea72fd547b7f63939cb71e18317f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listView, data}, this, quickRedirect, false, "ab58ea72fd547b7f63939cb71e18317f");
            return;
        }
        // Null and empty lists both give GONE.
        listView.setVisibility(CollectionUtils2.isEmpty(data) ? View.GONE : View.VISIBLE);
    }

    /**
     * An inner class, so bindData can call the binder's bindFoodInfo and share its fold map.
     */
    class ViewHolder extends BaseCardViewHolder {
        public static ChangeQuickRedirect quickRedirect;

        @BindView(R.id.tv_folder)
        public TextView tvFolder;

        public RetailOrderFoodFolderWrapper folderWrapper;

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

        @BindView(R.id.ll_order_folder_view_stub)
        public ViewStub orderFolderViewStub;

        @BindView(R.id.ll_real_pay)
        public LinearLayout llReleaPay;

        @BindView(R.id.tv_relea_pay)
        public TextView tvReleaPay;

        @BindView(R.id.tv_real_pay_amount)
        public TextView tvRealPayAmount;

        @BindView(R.id.tv_order_food_detail)
        public TextView orderProductDetailTV;

        public ViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailOrderFoodInfoViewBinder.this, itemView}, this, quickRedirect, false, "76a383b8ecb0b27188e4f84b8eaa55f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderFoodInfoViewBinder.this, itemView}, this, quickRedirect, false, "76a383b8ecb0b27188e4f84b8eaa55f3");
                return;
            }
            // The fields must be bound before the wrapper is built, because the wrapper takes the
            // bound stub.
            ButterKnife.bind(this, itemView);

            folderWrapper = new RetailOrderFoodFolderWrapper(orderFolderViewStub);
        }

        @Override
        public final void bindData(Order obj, int position) {
            Order order = obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "5ea7d499ee749440d37abb7d71d62a35", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, quickRedirect, false, "5ea7d499ee749440d37abb7d71d62a35");
                return;
            }
            // context is not declared in this holder; it is a field it inherits.
            bindFoodInfo(this, context, order);
        }
    }
}
