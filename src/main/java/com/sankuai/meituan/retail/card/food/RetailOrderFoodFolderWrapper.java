/*
 * Inflates and fills the folded part of a retail order's food card: the food total, the shipping
 * fee, the discount list, and the activity, agreement, commission and donation rows with their
 * detail dialogs. showFolder must run before bindFoodInfo, because the row views are only bound by
 * ButterKnife once the ViewStub is inflated. bindFoodInfo picks one of two layouts from the
 * order's downgrade flag. The numbered listener classes call back through the public static
 * methods to open dialogs. The commission dialog waits on a network request; the others build
 * their text locally, and all of them share showDetailDialog.
 */
package com.sankuai.meituan.retail.card.food;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 商品信息卡片的折叠部分，视图在首次展示时从 ViewStub 加载
public class RetailOrderFoodFolderWrapper {

    /**
     * Each PatchProxy.isSupport check in this class passes this field, so an installed patch can
     * replace that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity listener calls this hook just before showing its dialog; the body is empty.
     */
    public static void beforeShowActivityDetail() {
    }

    private static void noOp() {
    }

    /**
     * A ViewStub can be inflated only once, so showFolder inflates it only while folderView is
     * still null.
     */
    public ViewStub folderStub;
    /**
     * Stays null until the first showFolder; hideFolder does nothing while it is null.
     */
    public View folderView;

    /**
     * ButterKnife.bind in showFolder fills these views and they are null before it, so every bind
     * method below depends on showFolder having run.
     */
    @BindView(R.id.listFood)
    public RecyclerView listFood;
    @BindView(R.id.listGift)
    public SimpleListView listGift;
    @BindView(R.id.tvGiftTitle)
    public TextView tvGiftTitle;
    @BindView(R.id.llOrderBoxPrice)
    public LinearLayout llOrderBoxPrice;
    @BindView(R.id.tvBoxPriceLabel)
    public TextView tvBoxPriceLabel;
    @BindView(R.id.tvBoxPrice)
    public TextView tvBoxPrice;
    @BindView(R.id.llDoggyBag)
    public LinearLayout llDoggyBag;
    @BindView(R.id.tvDoggyBag)
    public TextView tvDoggyBag;
    @BindView(R.id.llOrderTotalFee)
    public LinearLayout llOrderTotalFee;
    @BindView(R.id.ivDividerTotal)
    public ImageView ivDividerTotal;
    @BindView(R.id.tvPriceTotalTitle)
    public TextView tvPriceTotalTitle;
    @BindView(R.id.tvPriceTotal)
    public TextView tvPriceTotal;

    /**
     * Shown only in downgrade mode, where it takes the place of the activity, commission and
     * donation rows.
     */
    @BindView(R.id.listOtherFee)
    public SimpleListView listOtherFee;

    /**
     * The activity, commission and donation rows are shown only outside downgrade mode.
     * bindCommisionItem also decides the agreement row.
     */
    @BindView(R.id.llActivityItem)
    public LinearLayout llActivityItem;
    @BindView(R.id.tvActivityDetail)
    public TextView tvActivityDetail;
    @BindView(R.id.tvActivityAmount)
    public TextView tvActivityAmount;
    @BindView(R.id.llAgreementItem)
    public LinearLayout llAgreementItem;
    @BindView(R.id.tvAgreementDetail)
    public TextView tvAgreementDetail;
    @BindView(R.id.tvAgreementAmount)
    public TextView tvAgreementAmount;
    @BindView(R.id.llCommisionItem)
    public LinearLayout llCommisionItem;
    @BindView(R.id.tvCommisionDetail)
    public TextView tvCommisionDetail;
    @BindView(R.id.tvCommisionAmount)
    public TextView tvCommisionAmount;
    @BindView(R.id.llDonateItem)
    public LinearLayout llDonateItem;
    @BindView(R.id.tvDonateDetail)
    public TextView tvDonateDetail;
    @BindView(R.id.tvDonateAmount)
    public TextView tvDonateAmount;
    /**
     * Both branches of bindFoodInfo can fill this shipping fee row.
     */
    @BindView(R.id.llUserPayItem)
    public LinearLayout llUserPayItem;
    @BindView(R.id.tvUserPayAmount)
    public TextView tvUserPayAmount;

    @BindView(R.id.llCustomerInvoice)
    public LinearLayout llCustomerInvoice;
    @BindView(R.id.tvCustomerInvoice)
    public TextView tvCustomerInvoice;
    @BindView(R.id.llCustomerMessage)
    public LinearLayout llCustomerMessage;
    @BindView(R.id.tvCustomerMessage)
    public TextView tvCustomerMessage;

    static {
        PaladinResolver.record("d3ee7f3a0af6762c25da4e01f30c1b2f");
    }

    // 供监听器类调用的入口
    public static void reportFolderView(RetailOrderFoodFolderWrapper wrapper) {
        wrapper.reportFolderClick();
    }

    public static void showCommisionFormula(RetailOrderFoodFolderWrapper wrapper, List list, Context context, Order order) {
        wrapper.showCommisionDetail(list, context, order);
    }

    public static void showDetailDialog(RetailOrderFoodFolderWrapper wrapper, Context context, SpannableString spannableTitle,
            SpannableStringBuilder spannableContent, String url, boolean downgrade) {
        wrapper.showDetailDialog(context, spannableTitle, spannableContent, url, downgrade);
    }

    /**
     * Only the stub is stored here; inflation waits for showFolder, so a card that is never
     * expanded never inflates the folder layout.
     */
    public RetailOrderFoodFolderWrapper(ViewStub folderStub) {
        if (PatchProxy.isSupport(new Object[]{folderStub}, this, changeQuickRedirect, false, "f1daf083c787ac2c24654039dc929aa4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{folderStub}, this, changeQuickRedirect, false, "f1daf083c787ac2c24654039dc929aa4");
            return;
        }
        this.folderStub = folderStub;
    }

    public final void bindFoodInfo(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "4a62a583857f7a3831dfaeac85156fcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "4a62a583857f7a3831dfaeac85156fcc");
            return;
        }
        // Without charge data the flag stays true, so the downgrade branch runs and each binder
        // there hides its own view through its null check.
        boolean downgrade = true; // 降级时不展示活动、佣金、捐赠明细
        if (order.orderChargeBusiness != null) {
            downgrade = order.orderChargeBusiness.isDowngrade;
        }
        // Bound in both modes; the flag is passed on so OrderChecker can judge whether the food
        // amount counts as settled.
        bindFoodTotal(holder, order, downgrade); // 菜品合计
        // Downgrade branch: the discount list is bound and the shipping fee is always checked,
        // skipping the rider-pay rule that the other branch applies.
        if (downgrade) {
            llActivityItem.setVisibility(View.GONE);
            llCommisionItem.setVisibility(View.GONE);
            llDonateItem.setVisibility(View.GONE);
            bindOtherFees(holder, order, context);
            bindUserPayAlways(holder, order);
        } else {
            // Normal branch: each call here sets only its own rows, so their relative order does
            // not change the result.
            listOtherFee.setVisibility(View.GONE);
            bindActivityItem(holder, order, context);
            bindUserPayItem(holder, order);
            bindCommisionItem(holder, order, context);
            bindDonateItem(holder, order, context);
        }
    }

    /**
     * 绑定佣金项
     */
    private void bindCommisionItem(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, final Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "38d61c6d45bfacf5dec41ad68d06d84d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "38d61c6d45bfacf5dec41ad68d06d84d");
            return;
        }
        List<OrderChargeBusiness.OrderCommisionItem> commisionDetails = new ArrayList<>();
        // Without charge data there is nothing to show, so the row is hidden before anything is
        // parsed.
        if (order.orderChargeBusiness == null) {
            llCommisionItem.setVisibility(View.GONE);
            return;
        }
        commisionDetails = order.orderChargeBusiness.commisionDetails;
        float commisionFee;
        // A null or non-numeric commisionAmount throws inside parseFloat; the error is logged and
        // the value is treated as 0. Example: "abc" and "0.00" both give 0 and hide the row, while
        // "12.5" shows it.
        try {
            commisionFee = Float.parseFloat(order.orderChargeBusiness.commisionAmount);
        } catch (Exception e) {
            LogUtils.logError(e);
            commisionFee = 0f;
        }
        if (NumberUtils.floatEquals(commisionFee, 0f)) {
            llCommisionItem.setVisibility(View.GONE);
            return;
        }
        llCommisionItem.setVisibility(View.VISIBLE);
        // 分成协议
        boolean isNewChargeMode = order.orderChargeBusiness.isNewChargeMode();
        // The agreement row needs all three: new charge mode, the agreement permission off, and a
        // strictly positive amount. Example: agreementAmount 2.5 passes, while 0 or -1 hides the
        // row.
        if (isNewChargeMode && !AccountPermissions.isAgreementEnabled() &&
                (0d < order.orderChargeBusiness.agreementAmount && NumberUtils.doubleNotEquals(0d, order.orderChargeBusiness.agreementAmount))) {
            llAgreementItem.setVisibility(View.VISIBLE);
            // The amount is negated before formatting, so 2.5 is formatted from the string "-2.5".
            tvAgreementAmount.setText(PriceFormatter.formatSignedPrice(String.valueOf(-order.orderChargeBusiness.agreementAmount)));
            tvAgreementDetail.setOnClickListener(new RetailOrderFoodFolderWrapper$1(this));
        } else {
            llAgreementItem.setVisibility(View.GONE);
        }
        // 佣金
        tvCommisionAmount.setText(PriceFormatter.formatSignedPrice(order.orderChargeBusiness.commisionAmount));
        // The label follows the same order as the dialog title in the formula callback: platform
        // usage fee first, then tech fee, else commission details.
        if (AccountPermissions.isPlatformUsageFeeEnabled() && OrderPrintUtils.isPlatformUsageFeeOrder(order)) {
            tvCommisionDetail.setText(TextFormatUtils.getString(R.string.retail_order_platform_usage_fee));
        } else if (isNewChargeMode) {
            tvCommisionDetail.setText(TextFormatUtils.getString(R.string.retail_order_tech_fee));
        } else {
            tvCommisionDetail.setText(TextFormatUtils.getString(R.string.retail_order_commision_details));
        }
        // The listener captures the list as it is now, so the dialog keeps using it until the row
        // is bound again.
        tvCommisionDetail.setOnClickListener(new RetailOrderFoodFolderWrapper$2(this, commisionDetails, context, order));
    }

    /**
     * <p>绑定商品详情页的活动项</p>
     */
    private void bindActivityItem(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, final Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "289c206b3060ec66b0f69821f72d5d10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "289c206b3060ec66b0f69821f72d5d10");
            return;
        }
        if (order.orderChargeBusiness == null) {
            llActivityItem.setVisibility(View.GONE);
            return;
        }
        final List<OrderChargeBusiness.OrderActivityItem> activityDetails = order.orderChargeBusiness.activityDetails;
        float activityFee;
        try {
            // The same parsing rule as commission applies: a null or non-numeric value becomes 0
            // and hides the row.
            activityFee = Float.parseFloat(order.orderChargeBusiness.activityAmount);
        } catch (Exception e) {
            LogUtils.logError(e);
            activityFee = 0f;
        }
        if (NumberUtils.floatEquals(activityFee, 0f)) {
            llActivityItem.setVisibility(View.GONE);
        } else {
            llActivityItem.setVisibility(View.VISIBLE);
            // The original string is formatted rather than the parsed float, so the server's
            // digits are kept. Example: "-3.00" is passed as is to formatSignedPrice.
            tvActivityAmount.setText(PriceFormatter.formatSignedPrice(order.orderChargeBusiness.activityAmount));
            tvActivityDetail.setOnClickListener(new RetailOrderFoodFolderWrapper$3(this, activityDetails, context, order));
        }
    }

    /**
     * <p>绑定捐赠项</p>
     */
    private void bindDonateItem(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, final Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "7f5a404abe7b876d032096bfb6b8b70c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "7f5a404abe7b876d032096bfb6b8b70c");
            return;
        }
        if (order.orderChargeBusiness == null) {
            llDonateItem.setVisibility(View.GONE);
            return;
        }
        float donateFee;
        try {
            // A null or non-numeric donateAmount is logged and treated as 0, which hides the
            // donation row.
            donateFee = Float.parseFloat(order.orderChargeBusiness.donateAmount);
        } catch (Exception e) {
            LogUtils.logError(e);
            donateFee = 0f;
        }
        if (NumberUtils.floatEquals(donateFee, 0f)) {
            llDonateItem.setVisibility(View.GONE);
        } else {
            llDonateItem.setVisibility(View.VISIBLE);
            tvDonateAmount.setText(PriceFormatter.formatSignedPrice(order.orderChargeBusiness.donateAmount));
            tvDonateDetail.setOnClickListener(new RetailOrderFoodFolderWrapper$4(this, context));
        }
    }

    /**
     * <p>用户支付项展示</p>
     */
    private void bindUserPayItem(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "8ee7f7f90d33d32b64a9b696ea84aa76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "8ee7f7f90d33d32b64a9b696ea84aa76");
            return;
        }
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
            return;
        }
        // An order counts as rider-paid by either the flag or online prepayment. Such orders show
        // the shipping row only when the shipping code is cancelled or OK.
        boolean isRiderPay = order.orderChargeBusiness.isRiderPay || OrderChecker.isPrePay(order);
        // Example: a prepaid order whose shipping type is neither cancelled nor OK hides the row.
        // The same order with an OK code goes on to the fee check.
        if (isRiderPay && !LogisticsStatusHelper.isCancelledCode(order.orderChargeBusiness.shippingType)
                && !DeliveryCodeUtils.isOkCode(order.orderChargeBusiness.shippingType)) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            bindShippingFee(holder, order);
        }
    }

    /**
     * <p>降级时直接展示用户支付的配送费</p>
     */
    private void bindUserPayAlways(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "201d011aac88e9fef34ea330faf18040", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "201d011aac88e9fef34ea330faf18040");
            return;
        }
        // In downgrade mode the rider-pay rule is skipped, but the row can still hide when the fee
        // is not positive.
        bindShippingFee(holder, order);
    }

    private void bindShippingFee(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "ab161ddbb26cae1caf1725fd937d2dcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "ab161ddbb26cae1caf1725fd937d2dcd");
            return;
        }
        // The null check is repeated here because bindUserPayAlways reaches this method without
        // one.
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
            return;
        }
        float shippingFee;
        try {
            shippingFee = Float.parseFloat(order.orderChargeBusiness.shippingFee);
        } catch (Exception e) {
            LogUtils.logError(e);
            shippingFee = 0f;
        }
        // Zero and negative fees both hide the row. Example: "abc" gives 0 and hides it, while
        // "4.5" is shown through formatPrice, which is unsigned unlike the other rows.
        if (NumberUtils.floatLessOrEqual(shippingFee, 0f)) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            llUserPayItem.setVisibility(View.VISIBLE);
            tvUserPayAmount.setText(PriceFormatter.formatPrice(order.orderChargeBusiness.shippingFee));
        }
    }

    /**
     * <p>绑定商品详情页的其他优惠项</p>
     */
    private void bindOtherFees(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, Context context) {
        if (PatchProxy.isSupport(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "76a98f3b0a784dadd7075f5a2a0d8339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, context}, this, changeQuickRedirect, false, "76a98f3b0a784dadd7075f5a2a0d8339");
            return;
        }
        if (order.orderChargeBusiness == null) {
            listOtherFee.setVisibility(View.GONE);
            return;
        }
        // An empty discount list hides the view rather than showing an empty list.
        if (CollectionUtils2.isEmpty(order.orderChargeBusiness.discounts)) {
            listOtherFee.setVisibility(View.GONE);
            return;
        }
        listOtherFee.setVisibility(View.VISIBLE);
        // A new adapter is built on every bind from the current discounts.
        RetailAdapterFavorables adapter = new RetailAdapterFavorables(order.orderChargeBusiness.discounts, context);
        listOtherFee.setAdapter(adapter);
    }

    /**
     * <p>绑定“商品合计”项</p>
     */
    private void bindFoodTotal(RetailOrderFoodInfoViewBinder.ViewHolder holder, Order order, boolean downgrade) {
        if (PatchProxy.isSupport(new Object[]{holder, order, new Byte(downgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fdd517b7b6cf59c41a47c8da0655402", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order, new Byte(downgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fdd517b7b6cf59c41a47c8da0655402");
            return;
        }
        if (order.orderChargeBusiness == null) {
            llOrderTotalFee.setVisibility(View.GONE);
            return;
        }
        // The row is hidden when OrderChecker finds the food amount settled for this order and mode, or when
        // foodAmount is empty. Otherwise the string is formatted as sent.
        String foodAmount = order.orderChargeBusiness.foodAmount;
        // The downgrade flag from bindFoodInfo reaches OrderChecker here, so the same order can
        // show or hide the total depending on mode.
        if (OrderChecker.isFoodAmountSettled(order, downgrade) || StringUtils2.isEmpty(foodAmount)) {
            llOrderTotalFee.setVisibility(View.GONE);
        } else {
            llOrderTotalFee.setVisibility(View.VISIBLE);
            tvPriceTotal.setText(PriceFormatter.formatPrice(foodAmount));
        }
    }

    /**
     * Sends the folder click event; in this class only the commission listener triggers it,
     * through reportFolderView.
     */
    private void reportFolderClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce14bdc731706defb578375ad9ceedac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce14bdc731706defb578375ad9ceedac");
            return;
        }
        ClickStatistics.report("b_ixvoza_online_e_ahu3te2k_mc");
    }

    // 展示 “佣金/科技服务费” 点开后的详细信息页面
    private void showCommisionDetail(List<OrderChargeBusiness.OrderCommisionItem> orderCommisionItems, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{orderCommisionItems, context, order}, this, changeQuickRedirect, false, "74dc8e152c0f368495b4dd263dcec4ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderCommisionItems, context, order}, this, changeQuickRedirect, false, "74dc8e152c0f368495b4dd263dcec4ae");
            return;
        }
        // 页面已结束时不再弹窗
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // DialogUtils may return null, which is why the cancel listener below is set only after a
        // null check.
        final ProgressDialog progressDialog = DialogUtils.createProgressDialog(context,
                AppContext.getInstance().getString(R.string.retail_order_progress_desc));
        final PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();

        // The view id serves both as the orderViewId parameter and as the request tag used for
        // cancelling.
        String mOrderViewId = String.valueOf(order.view_id);
        // Status 9 sets the dialog's downgrade flag; this is a different source from the
        // isDowngrade flag that bindFoodInfo reads.
        final boolean downgrade = order.order_status == 9;
        // Without poi info the id is null and the wmPoiId parameter is left out of the request.
        String wmPoiId = poiInfo != null ? poiInfo.wmPoiId : null;

        // 取消加载时取消请求
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(new RetailOrderFoodFolderWrapper$5(this, mOrderViewId));
        }
        HashMap<String, String> params = new HashMap<>();
        // Only non-empty values go into the map. Example: with no poi info the map holds only
        // orderViewId.
        if (!TextUtils.isEmpty(wmPoiId)) {
            params.put("wmPoiId", wmPoiId);
        }
        if (!TextUtils.isEmpty(mOrderViewId)) {
            params.put("orderViewId", mOrderViewId);
        }
        // The callback keeps the progress dialog so that both the success path and the failure
        // path can dismiss it.
        RetailOrderFoodFolderWrapper$6 callback = new RetailOrderFoodFolderWrapper$6(this, progressDialog, orderCommisionItems, context, order, downgrade);
        // The request is tagged with the order view id, the tag the dialog's cancel uses.
        WMNetwork.enqueue(WMNetwork.getService(RetailCardService.class).request(params), callback, mOrderViewId);
    }


    /**
     * Shared by the activity, donation and commission flows; only the commission flow can pass a
     * url and a downgrade flag of false.
     */
    private void showDetailDialog(Context context, SpannableString spannableTitle, SpannableStringBuilder spannableContent, final String url, final boolean downgrade) {
        if (PatchProxy.isSupport(new Object[]{context, spannableTitle, spannableContent, url, new Byte(downgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5f0ce87d00d162a4847c3646c4a473a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, spannableTitle, spannableContent, url, new Byte(downgrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5f0ce87d00d162a4847c3646c4a473a0");
            return;
        }
        // 页面已结束时不再弹窗
        if (context == null || spannableContent == null
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Both buttons are always added, and the detail button is hidden afterwards instead. That
        // is why getButton is read only after show.
        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(context).
                setMessage(spannableContent).
                setPositiveButton(AppContext.getInstance().getString(R.string.dialog_confirm), null).
                setNegativeButton(AppContext.getInstance().getString(R.string.retail_dialog_watch_detail),
                        new RetailOrderFoodFolderWrapper$7(this, url, context));
        if (spannableTitle != null) {
            builder.setTitle(spannableTitle);
        }
        CommonDialog commonDialog = builder.create();
        commonDialog.show();

        // If the detail button cannot be found, the method returns before the confirm button is
        // styled.
        Button button = commonDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button == null) {
            return;
        } else {
            button.setTextColor(context.getResources().getColor(R.color.customer_desc_2));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
        // Example: the activity and donation dialogs pass downgrade true, so the button and its
        // divider are hidden. A commission dialog with a url and a status other than 9 keeps the
        // button.
        if (downgrade || StringUtils2.isEmpty(url)) {
            button.setVisibility(View.GONE);
            commonDialog.setDividerVisibility(View.GONE);
        }
        // The confirm button gets its own color at the same text size.
        button = commonDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button == null) {
            return;
        } else {
            button.setTextColor(context.getResources().getColor(R.color.yellow_FFD161));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
    }

    /**
     * The first call inflates the stub and binds the fields; later calls only make the existing
     * view visible again.
     */
    public final void showFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08081a8736e5b9274ce8961590f4e509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08081a8736e5b9274ce8961590f4e509");
            return;
        }
        if (!hasFolderView()) {
            folderView = folderStub.inflate();
            ButterKnife.bind(this, folderView);
        }
        folderView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the folder without inflating it, so a card that was never expanded stays uninflated.
     */
    public final void hideFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ed52ed48539ac0e597fa871527fefc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ed52ed48539ac0e597fa871527fefc2");
            return;
        }
        if (!hasFolderView()) {
            return;
        }
        folderView.setVisibility(View.GONE);
    }

    /**
     * folderView is set only by showFolder, so this answers whether the stub has been inflated.
     */
    private boolean hasFolderView() {
        return folderView != null;
    }

}
