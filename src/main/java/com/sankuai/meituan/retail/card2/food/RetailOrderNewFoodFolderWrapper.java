/*
 * Fills the fee section of a retail order card from the order's charge data, inflating its layout
 * from a view stub the first time it is needed. A caller runs ensureInflated before updateFees,
 * because every bound view stays null until that binding happens. updateFees picks one of three
 * paths: a server-built fee list, a fixed set of fee rows, or a reduced set for downgraded or
 * missing charge data. Each fee row hides itself when its amount parses to zero, shows a
 * calculating placeholder while dataStatus is 1, and opens a detail dialog on tap. The commission
 * row first fetches a formula over the network and then builds its dialog from the response.
 */
package com.sankuai.meituan.retail.card2.food;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.food.OrderChargeSpans;
import com.sankuai.meituan.retail.card.food.RetailCommissionFormula;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MaxHeightRecyclerView;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailOrderNewFoodFolderWrapper {
    @BindView(R.id.list_food)
    public RecyclerView listFood;
    @BindView(R.id.graphic_food)
    public MaxHeightRecyclerView graphicFood;

    /**
     * 赠品列表
     */
    @BindView(R.id.list_gift)
    public SimpleListView listGift;
    /**
     * <em>订单赠品</em>
     */
    @BindView(R.id.tv_gift_title)
    public TextView tvGiftTitle;

    /**
     * <em>原始用户支付配送费（用户支付配送费）</em>
     */
    @BindView(R.id.ll_user_pay_item)
    public LinearLayout llUserPayItem;
    /**
     * <em>原始用户支付配送费（用户支付配送费）</em>
     */
    @BindView(R.id.tv_user_pay_name)
    public TextView tvUserPayName;
    /**
     * <em>原始用户支付配送费（用户支付配送费）</em>
     */
    @BindView(R.id.tv_user_pay_amount)
    public TextView tvUserPayAmount;

    /**
     * <em>新计费模式下的费用列表</em>
     */
    @BindView(R.id.list_business_fee)
    public SimpleListView listBusinessFee;

    /**
     * <em>订单活动</em>
     */
    @BindView(R.id.ll_activity_item)
    public LinearLayout llActivityItem;
    /**
     * <em>订单活动金额</em>
     */
    @BindView(R.id.tv_activity_amount)
    public TextView tvActivityAmount;
    /**
     * <em>订单活动明细</em>
     */
    @BindView(R.id.tv_activity_detail)
    public TextView tvActivityDetail;

    /**
     * <em>佣金</em>
     */
    @BindView(R.id.ll_commision_item)
    public LinearLayout llCommisionItem;
    /**
     * <em>协约佣金</em>
     */
    @BindView(R.id.ll_agreement_item)
    public LinearLayout llAgreementItem;
    /**
     * <em>协约佣金</em>
     */
    @BindView(R.id.tv_agreement_amount)
    public TextView tvAgreementAmount;
    /**
     * <em>协约佣金</em>
     */
    @BindView(R.id.tv_agreement_detail)
    public TextView tvAgreementDetail;
    /**
     * <em>月结标签</em>
     */
    @BindView(R.id.monthSettleLabel)
    public TextView monthSettleLabel;
    /**
     * <em>佣金技术服务费</em>
     */
    @BindView(R.id.tv_commision_amount)
    public TextView tvCommisionAmount;
    /**
     * <em>佣金技术服务费</em>
     */
    @BindView(R.id.tv_commision_detail)
    public TextView tvCommisionDetail;

    /**
     * <em>订单捐赠item</em>
     */
    @BindView(R.id.ll_donate_item)
    public LinearLayout llDonateItem;
    /**
     * <em>订单捐赠金额</em>
     */
    @BindView(R.id.tv_donate_amount)
    public TextView tvDonateAmount;
    /**
     * <em>订单捐赠明细</em>
     */
    @BindView(R.id.tv_donate_detail)
    public TextView tvDonateDetail;
    /**
     * Shipping rebate row, shown by updateShippingRebate only when the rebate is neither -1 nor 0.
     */
    @BindView(R.id.ll_shipping_rebate_item)
    public LinearLayout llShippingRebateItem;
    @BindView(R.id.tv_shipping_rebate_amount)
    public TextView tvShippingRebateAmount;
    @BindView(R.id.tv_shipping_rebate_name)
    public TextView tvShippingRebateName;

    /**
     * <em>其他费用</em>
     */
    @BindView(R.id.list_other_fee)
    public SimpleListView listOtherFee;

    /**
     * <em>订单费用整体布局</em>
     */
    @BindView(R.id.ll_order_total_fee)
    public LinearLayout llOrderTotalFee;
    /**
     * <em>订单原始总费用</em>
     */
    @BindView(R.id.tv_price_total)
    public TextView tvPriceTotal;
    /**
     * <em>订单原始总费用标题</em>
     */
    @BindView(R.id.tv_price_total_title)
    public TextView tvPriceTotalTitle;
    @BindView(R.id.ll_order_box_price)
    public LinearLayout llOrderBoxPrice;
    @BindView(R.id.tv_box_price)
    public TextView tvBoxPrice;
    @BindView(R.id.tv_box_price_label)
    public TextView tvBoxPriceLabel;
    /**
     * <em>打包费</em>
     */
    @BindView(R.id.ll_doggy_bag)
    public LinearLayout llDoggyBag;
    @BindView(R.id.tv_doggy_bag)
    public TextView tvDoggyBag;
    @BindView(R.id.tv_doggy_bag_name)
    public TextView tvDoggyBagName;

    @BindView(R.id.dividerBag)
    public View dividerBag;
    @BindView(R.id.dividerBox)
    public View dividerBox;
    @BindView(R.id.dividerGift)
    public View dividerGift;

    /**
     * Stub holding the fee layout; it is inflated at most once, and inflatedView keeps the result.
     */
    public ViewStub viewStub;
    public View inflatedView;
    /**
     * When true, the visible fee rows are painted in grayColor instead of blackColor.
     */
    public boolean grayStyle;
    /**
     * Resolved once when the wrapper is built, not on each update.
     */
    @ColorInt
    public int grayColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
    @ColorInt
    public int blackColor = TextResources.getColor(R.color.retail_order_color_black_222222);

    /**
     * Only stores the stub and the style flag; inflation and view binding wait until
     * ensureInflated.
     */
    public RetailOrderNewFoodFolderWrapper(
            ViewStub viewStub,
            boolean grayStyle
    ) {
        this.viewStub = viewStub;
        this.grayStyle = grayStyle;
    }

    /**
     * The null check matters because a ViewStub can be inflated only once, and a second inflate
     * call would fail. Visibility is set on every call so that a caller that hid the section gets
     * it back.
     */
    void ensureInflated() {
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
            ButterKnife.bind(this, inflatedView);
        }
        inflatedView.setVisibility(View.VISIBLE);
    }

    /**
     * Path example: with orderChargeBusiness null, hasDowngrade is true, so the total, activity,
     * commission, donate, rebate, other-fee and user-pay rows all end up hidden. When
     * isShowNewCharge is 1, only the server list is shown.
     */
    public final void updateFees(@NonNull Context context, @NonNull Order order) {
        //新计费模式
        if (order.orderChargeBusiness != null && order.orderChargeBusiness.isShowNewCharge == 1) {
            // The fixed rows are hidden first so that nothing left from an earlier order shows
            // next to the server-built list.
            hideAllFeeItems();
            listBusinessFee.setAdapter(new RetailAdapterFees(order.orderChargeBusiness.settlementItems, context));
            listBusinessFee.setVisibility(View.VISIBLE);
        } else {
            listBusinessFee.setVisibility(View.GONE);
            // A missing charge object counts as downgraded, which keeps the fallback rows that
            // follow from reading its fields.
            boolean hasDowngrade = order.orderChargeBusiness == null || order.orderChargeBusiness.isDowngrade;
            updateTotalFee(order, hasDowngrade);

            // 降级的处理不一样
            if (hasDowngrade) {
                llActivityItem.setVisibility(View.GONE);
                llCommisionItem.setVisibility(View.GONE);
                llDonateItem.setVisibility(View.GONE);
                llShippingRebateItem.setVisibility(View.GONE);
                updateOtherFees(context, order);
                updateUserPay(order);
            } else {
                // The discount list is used only in the downgraded path, so it is hidden here
                // before the detailed rows are filled.
                listOtherFee.setVisibility(View.GONE);
                updateActivity(context, order);
                updateShippingFeeByType(order);
                updateCommission(context, order);
                updateDonate(context, order);
                updateShippingRebate(order);
            }
        }
    }

    /**
     * 隐藏所有费用item
     */
    private void hideAllFeeItems() {
        llUserPayItem.setVisibility(View.GONE);
        llActivityItem.setVisibility(View.GONE);
        llCommisionItem.setVisibility(View.GONE);
        llDonateItem.setVisibility(View.GONE);
        llShippingRebateItem.setVisibility(View.GONE);
        listOtherFee.setVisibility(View.GONE);
        llAgreementItem.setVisibility(View.GONE);
        llOrderTotalFee.setVisibility(View.GONE);
    }

    /**
     * Builds the commission row and its optional agreement sub-row. If commisionAmount fails to
     * parse, the value stays 0 and the whole row is hidden, just as for a real zero.
     */
    private void updateCommission(@NonNull Context context, final Order order) {
        List<OrderChargeBusiness.OrderCommisionItem> commisionDetails = new ArrayList<>();   //佣金列表
        float commision = 0;
        if (order.orderChargeBusiness == null) {
            llCommisionItem.setVisibility(View.GONE);
        } else {
            // This replaces the empty default with the server list, which may be null; that list
            // is passed on unchanged to the formula dialog.
            commisionDetails = order.orderChargeBusiness.commisionDetails;
            try {
                commision = Float.parseFloat(order.orderChargeBusiness.commisionAmount);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }

            if (NumberUtils.floatEquals(commision, 0f)) {
                llCommisionItem.setVisibility(View.GONE);
            } else {
                llCommisionItem.setVisibility(View.VISIBLE);

                if (grayStyle) {
                    tvAgreementAmount.setTextColor(grayColor);
                    tvAgreementDetail.setTextColor(grayColor);
                    tvCommisionAmount.setTextColor(grayColor);
                    tvCommisionDetail.setTextColor(grayColor);
                } else {
                    tvAgreementAmount.setTextColor(blackColor);
                    tvAgreementDetail.setTextColor(blackColor);
                    tvCommisionAmount.setTextColor(blackColor);
                    tvCommisionDetail.setTextColor(blackColor);
                }

                // 协约配送费部分
                if (order.orderChargeBusiness.showPerformanceFee) {
                    llAgreementItem.setVisibility(View.VISIBLE);
                    if (order.orderChargeBusiness.isEcMonthlySettle) {
                        monthSettleLabel.setVisibility(View.VISIBLE);
                    } else {
                        monthSettleLabel.setVisibility(View.GONE);
                    }
                    // A null or empty name becomes "", so the label and the dialog title never see
                    // null.
                    final String performanceFee = TextUtils.isEmpty(order.orderChargeBusiness.performanceFeeName) ? "" : order.orderChargeBusiness.performanceFeeName;
                    tvAgreementDetail.setText(performanceFee);
                    // The listener is registered before bindFeeText runs. Registering a click
                    // listener makes a view clickable, and bindFeeText then has to be able to turn
                    // that off again while data is still calculating.
                    tvAgreementDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String content;
                            // The dialogs need a FragmentActivity; if the view's context does not
                            // lead to one, the tap does nothing.
                            final FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
                            if (activity == null) {
                                return;
                            }
                            // In server-logic mode a plain alert shows the server tips, or a
                            // default notice if those are empty. Otherwise the itemized agreement
                            // dialog is used when agreementDetails has entries, with a generic
                            // formatted message as the fallback.
                            if (order.orderChargeBusiness.enableServerLogic) {
                                WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
                                builder.setTitle(performanceFee);
                                content = TextUtils.isEmpty(order.orderChargeBusiness.orderAgreementAmountTips) ?
                                        "配送服务费以实际金额为准，您可在完单后账单页面查看这笔订单配送服务费。" :
                                        order.orderChargeBusiness.orderAgreementAmountTips;
                                builder.setMessage(content);
                                builder.setNegativeButtonRes(R.string.dialog_confirm, null);
                                WmAlertDialog dialog = builder.create();
                                dialog.show();
                            } else {
                                if (!CollectionUtils2.isEmpty(order.orderChargeBusiness.agreementDetails)) {
                                    RetailPerformanceServiceFeeDialog performanceServiceFeeDialog = new RetailPerformanceServiceFeeDialog();
                                    final String tips = order.orderChargeBusiness.tips == null ? "" : order.orderChargeBusiness.tips;
                                    final String monthSettleHint = order.orderChargeBusiness.isEcMonthlySettle && !TextUtils.isEmpty(order.orderChargeBusiness.ecMonthlySettleHint) ? order.orderChargeBusiness.ecMonthlySettleHint : "";
                                    // Example: tips "A" and a month-settle hint "B" give "A\n\nB".
                                    // With no hint the content is just "A".
                                    content = TextUtils.isEmpty(monthSettleHint) ? tips : tips + "\n\n" + monthSettleHint;
                                    performanceServiceFeeDialog.setContent(performanceFee, content, order.orderChargeBusiness.agreementDetails, order.orderChargeBusiness.agreementAmount);
                                    performanceServiceFeeDialog.show(activity.getSupportFragmentManager(), RetailPerformanceServiceFeeDialog.class.getSimpleName());
                                } else {
                                    WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
                                    builder.setTitle(performanceFee);
                                    builder.setMessage(String.format(context.getString(R.string.retail_order_agreement_details_msg),
                                            performanceFee));
                                    builder.setNegativeButtonRes(R.string.dialog_confirm, null);
                                    WmAlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        }
                    });

                    // The agreement amount is negated before formatting, so 2.5 becomes "-2.5".
                    // This is the value used when server logic is off or the server string is
                    // empty.
                    final String performanceAmountStr = FormatUtils.formatMoney(String.valueOf(-order.orderChargeBusiness.agreementAmount));
                    final String amount = order.orderChargeBusiness.enableServerLogic && !TextUtils.isEmpty(order.orderChargeBusiness.orderAgreementAmount) ?
                            order.orderChargeBusiness.orderAgreementAmount : performanceAmountStr;
                    bindFeeText(tvAgreementDetail, tvAgreementAmount, amount, order);
                } else {
                    llAgreementItem.setVisibility(View.GONE);
                }

                // An empty or missing name becomes "" so that the label text is never null.
                final String commisionName = order != null && order.orderChargeBusiness != null && !TextUtils.isEmpty(order.orderChargeBusiness.platformServiceFeeName) ?
                        order.orderChargeBusiness.platformServiceFeeName : "";
                tvCommisionDetail.setText(commisionName);
                // A copy is needed because commisionDetails is reassigned above, and the anonymous
                // listener can only capture a variable that is effectively final.
                final List<OrderChargeBusiness.OrderCommisionItem> finalCommisionDetails = commisionDetails;
                tvCommisionDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is reported first; then the formula request runs, and its
                        // response or error opens the detail dialog.
                        trackOrder(order);
                        requestCommissionFormula(finalCommisionDetails, context, order);
                    }
                });
                // Placed after setOnClickListener for the same reason as the agreement row: while
                // dataStatus is 1, bindFeeText makes the label not clickable.
                bindFeeText(tvCommisionDetail, tvCommisionAmount, FormatUtils.formatMoney(order.orderChargeBusiness.commisionAmount), order);
            }
        }
    }

    /**
     * Hidden when the charge object or its rebate amount is null, so the unboxing into a double
     * further down only runs on a present value.
     */
    private void updateShippingRebate(Order order) {
        if ((order.orderChargeBusiness == null) || (order.orderChargeBusiness.shippingRebateAmount == null)) {
            llShippingRebateItem.setVisibility(View.GONE);
            return;
        }

        // shippingRebateAmount 为 -1 或 0 时不显示
        double shippingRebateAmount = order.orderChargeBusiness.shippingRebateAmount;
        if (NumberUtils.doubleEquals(shippingRebateAmount, -1d) || NumberUtils.doubleEquals(shippingRebateAmount, 0d)) {
            llShippingRebateItem.setVisibility(View.GONE);
            return;
        }

        // Each row sets its text color again on every call, because the wrapper may be refilled
        // with a different order.
        if (grayStyle) {
            tvShippingRebateName.setTextColor(grayColor);
            tvShippingRebateAmount.setTextColor(grayColor);
        } else {
            tvShippingRebateName.setTextColor(blackColor);
            tvShippingRebateAmount.setTextColor(blackColor);
        }
        llShippingRebateItem.setVisibility(View.VISIBLE);
        if (order.orderChargeBusiness.dataStatus == 1) {
            tvShippingRebateAmount.setText(getCalculatingText());
        } else {
            // The raw double goes through String.valueOf before the yuan prefix is added, so 3.5
            // is passed as "3.5".
            tvShippingRebateAmount.setText(FormatUtils.prefixYuan(String.valueOf(shippingRebateAmount)));
        }
    }

    /**
     * Applies the shared calculating state to one fee row: dataStatus 1 turns off clicks on the
     * title, removes its right-hand tips icon and shows the placeholder. Any other status turns
     * clicks back on, restores the icon and shows content. It leaves both views untouched when the
     * order or its charge data is null.
     */
    private void bindFeeText(TextView titleView, TextView contentView, String content, Order order) {
        if (order == null || order.orderChargeBusiness == null) {
            return;
        }
        // dataStatus 为 1 时显示计算中
        if (order.orderChargeBusiness.dataStatus == 1) {
            titleView.setClickable(false);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            contentView.setText(getCalculatingText());
        } else {
            titleView.setClickable(true);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.retail_icon_activity_tips, 0);
            contentView.setText(content);
        }
    }

    /**
     * Puts a ¥ sign in front of the localized calculating string, so the placeholder takes the
     * place of an amount in the layout.
     */
    private String getCalculatingText() {
        return String.format("¥%s", AppEnv.getApplication().getResources().getString(R.string.retail_order_calculating));
    }

    /**
     * Works like updateCommission: an activityAmount that fails to parse counts as zero and hides
     * the row.
     */
    private void updateActivity(@NonNull Context context, final Order order) {
        List<OrderChargeBusiness.OrderActivityItem> activityDetails;
        float activityFee = 0;
        if (order.orderChargeBusiness == null) {
            llActivityItem.setVisibility(View.GONE);
        } else {
            activityDetails = order.orderChargeBusiness.activityDetails;
            try {
                activityFee = Float.parseFloat(order.orderChargeBusiness.activityAmount);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
            if (NumberUtils.floatEquals(activityFee, 0f)) {
                llActivityItem.setVisibility(View.GONE);
            } else {
                if (grayStyle) {
                    tvActivityAmount.setTextColor(grayColor);
                    tvActivityDetail.setTextColor(grayColor);
                } else {
                    tvActivityAmount.setTextColor(blackColor);
                    tvActivityDetail.setTextColor(blackColor);
                }
                llActivityItem.setVisibility(View.VISIBLE);
                // This effectively-final copy is what the anonymous click listener captures.
                final List<OrderChargeBusiness.OrderActivityItem> finalActivityDetails = activityDetails;
                tvActivityDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_irwvcz5j_mc", order);
                        final SpannableStringBuilder builder = OrderChargeSpans.buildActivityFeeText(finalActivityDetails, context, order);
                        final SpannableString title = OrderChargeSpans.buildTitleText(context, AppEnv.getApplication().getResources().getString(R.string.retail_order_activity_amount_details));
                        // No URL is passed, so showDialog hides the detail button and the dialog
                        // offers only a confirm button.
                        showDetailDialog(context, title, builder, null, true);
                    }
                });

                final String amount = FormatUtils.formatMoney(order.orderChargeBusiness.activityAmount);
                bindFeeText(tvActivityDetail, tvActivityAmount, amount, order);
            }
        }
    }

    /**
     * The donate row has no item list; its dialog shows only one fixed resource string, with no
     * title.
     */
    private void updateDonate(@NonNull Context context, final Order order) {
        float donateFee = 0;
        if (order.orderChargeBusiness == null) {
            llDonateItem.setVisibility(View.GONE);
        } else {
            try {
                donateFee = Float.parseFloat(order.orderChargeBusiness.donateAmount);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
            // An amount that is zero, or that fails to parse, hides the row.
            if (NumberUtils.floatEquals(donateFee, 0f)) {
                llDonateItem.setVisibility(View.GONE);
            } else {
                llDonateItem.setVisibility(View.VISIBLE);
                if (grayStyle) {
                    tvDonateAmount.setTextColor(grayColor);
                    tvDonateDetail.setTextColor(grayColor);
                } else {
                    tvDonateAmount.setTextColor(blackColor);
                    tvDonateDetail.setTextColor(blackColor);
                }
                tvDonateDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_hkbmvtrn_mc", order);
                        final SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(AppEnv.getApplication().getResources().getString(R.string.retail_order_donate_details));

                        showDetailDialog(context, null, builder, null, true);
                    }
                });
                final String amount = FormatUtils.formatMoney(order.orderChargeBusiness.donateAmount);
                // Called after setOnClickListener so that bindFeeText can turn clicks off while
                // calculating.
                bindFeeText(tvDonateDetail, tvDonateAmount, amount, order);
            }
        }
    }

    /**
     * shippingFeeShowType 0 hides the user-pay row when the rider pays or the order is prepaid,
     * unless shippingType is a cancelled code or an ok code. showType 1 always shows the fee. Any
     * other type leaves the row's visibility as it was.
     */
    private void updateShippingFeeByType(Order order) {
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            try {
                if (order.orderChargeBusiness.shippingFeeShowType == 0) {
                    if ((order.orderChargeBusiness.isRiderPay || OrderChecker.isPrePay(order))
                            && !LogisticsStatusHelper.isCancelledCode(order.orderChargeBusiness.shippingType)
                            && !DeliveryCodeUtils.isOkCode(order.orderChargeBusiness.shippingType)) {
                        llUserPayItem.setVisibility(View.GONE);
                    } else {
                        updateShippingFee(order);
                    }
                } else if (order.orderChargeBusiness.shippingFeeShowType == 1) {
                    updateShippingFee(order);
                }
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
        }
    }

    /**
     * The downgraded path shows the user-paid shipping fee without the showType rules that
     * updateShippingFeeByType applies.
     */
    private void updateUserPay(Order order) {
        updateShippingFee(order);
    }

    /**
     * Example: shippingFee "5" parses to 5, so the row is shown with the yuan-prefixed original
     * string. "0", a negative value, or text that cannot be parsed hides it.
     */
    private void updateShippingFee(Order order) {
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            float shippingFee = 0;
            try {
                shippingFee = Float.parseFloat(order.orderChargeBusiness.shippingFee);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
            if (NumberUtils.floatLessOrEqual(shippingFee, 0f)) {
                llUserPayItem.setVisibility(View.GONE);
            } else {
                if (grayStyle) {
                    tvUserPayName.setTextColor(grayColor);
                    tvUserPayAmount.setTextColor(grayColor);
                } else {
                    tvUserPayName.setTextColor(blackColor);
                    tvUserPayAmount.setTextColor(blackColor);
                }
                llUserPayItem.setVisibility(View.VISIBLE);
                if (order.orderChargeBusiness.dataStatus == 1) {
                    tvUserPayAmount.setText(getCalculatingText());
                } else {
                    // The original server string is formatted here rather than the parsed float,
                    // so its decimal places are kept as sent.
                    tvUserPayAmount.setText(FormatUtils.prefixYuan(order.orderChargeBusiness.shippingFee));
                }
            }
        }
    }

    /**
     * Used only in the downgraded path. It shows the discount list through its own adapter when
     * discounts has entries, and hides it when the list is empty or the charge data is null.
     */
    private void updateOtherFees(@NonNull Context context, Order order) {
        if (order.orderChargeBusiness == null) {
            listOtherFee.setVisibility(View.GONE);
        } else {
            if (CollectionUtil.isEmpty(order.orderChargeBusiness.discounts)) {
                listOtherFee.setVisibility(View.GONE);
            } else {
                listOtherFee.setVisibility(View.VISIBLE);

                // 减免金额
                listOtherFee.setAdapter(new RetailAdapterFavorables2(order.orderChargeBusiness.discounts, context));
            }
        }
    }

    /**
     * The original total is shown only when OrderChecker reports the food amount as not settled,
     * using the downgrade flag, and foodAmount has text. Otherwise the row is hidden.
     */
    private void updateTotalFee(Order order, boolean hasDowngrade) {
        if (order.orderChargeBusiness == null) {
            llOrderTotalFee.setVisibility(View.GONE);
        } else {
            final String foodAmount = order.orderChargeBusiness.foodAmount;   //订单原总费用
            if (!OrderChecker.isFoodAmountSettled(order, hasDowngrade) && !TextHighlightUtils.isEmptyOrNullText(foodAmount)) {
                llOrderTotalFee.setVisibility(View.VISIBLE);
                if (order.orderChargeBusiness.dataStatus == 1) {
                    tvPriceTotal.setText(getCalculatingText());
                } else {
                    tvPriceTotal.setText(FormatUtils.formatMoney(foodAmount));
                }
            } else {
                llOrderTotalFee.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when chargeMode is 11 or 2. Both helpers read orderChargeBusiness directly, so the
     * caller must make sure it is non-null.
     */
    private static boolean isSpecialChargeMode(Order order) {
        return isChargeMode11(order) || isChargeMode2(order);
    }

    private static boolean isChargeMode11(Order order) {
        return order.orderChargeBusiness.chargeMode == 11;
    }

    private static boolean isChargeMode2(Order order) {
        return order.orderChargeBusiness.chargeMode == 2;
    }

    /**
     * 埋点
     */
    private void trackOrder(Order order) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_ahu3te2k_mc", order);
    }

    /**
     * 请求公式
     */
    private void requestCommissionFormula(final List<OrderChargeBusiness.OrderCommisionItem> commissionDetails,
                                          @NonNull final Context context, Order order) {
        // A finishing Activity cannot host dialogs, so nothing starts in that case.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final ProgressDialog dialog = ProgressDialogUtil.showDialog(context,
                AppEnv.getApplication().getString(R.string.retail_order_progress_desc));
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        final String orderId = String.valueOf(order.view_id);
        final String poiId = poiInfo == null ? null : poiInfo.wmPoiId;
        // order_status 9 becomes the delivering flag, which hides the detail button in the
        // resulting dialog.
        final boolean delivering = order.order_status == 9;
        // A one-element array gives the cancel listener and the response callback a shared flag
        // they can both change, since captured locals must be final.
        final boolean[] cancelled = {false};
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled[0] = true;
                }
            });
        }
        // Only non-empty ids go into the query, so a missing shop info leaves out wmPoiId instead
        // of sending null.
        final HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(poiId)) {
            params.put("wmPoiId", poiId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderViewId", orderId);
        }

        WMNetwork.request(WMNetwork.getService(RetailCardService.class).requestNew(params), new ResponseSubscriber<RetailCommissionFormula>() {
            @Override
            public void onSuccess(RetailCommissionFormula response) {
                // After a cancel the response is ignored and no dialog appears; the progress
                // dialog was already closed by the cancel.
                if (cancelled[0]) {
                    return;
                }
                ProgressDialogUtil.dismissDialog(dialog);
                String detailUrl = null, tips = null;
                View formulaView = null;
                // A null response, or one without data, leaves detailUrl, tips and formulaView
                // null. The dialog then falls back to the text built from the local commission
                // details, and the detail button is hidden.
                if (response != null && response.data != null) {
                    detailUrl = response.data.detail_url;
                    tips = response.data.formulaDisplay;
                    List<RetailCommissionFormula.FormulaItem> formulaDetail = response.data.formulaDetail;
                    if (!CollectionUtils2.isEmpty(formulaDetail)) {
                        // Inflated without a parent because the view is handed to the alert
                        // builder as its custom content.
                        formulaView = LayoutInflater.from(context).inflate(R.layout.retail_order_tech_fee_layout, null);
                        RecyclerView listLayout = (RecyclerView) formulaView.findViewById(R.id.rv_list);
                        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
                        adapter.registerViewType(RetailCommissionFormula.FormulaItem.class, new OrderTechFeeAdapter());
                        adapter.setItems(formulaDetail);
                        listLayout.setAdapter(adapter);
                    }
                }
                final SpannableStringBuilder detail = OrderChargeSpans.buildCommisionFeeText(commissionDetails, context, order, tips);
                final String platformServiceFeeName = order == null || order.orderChargeBusiness == null || TextUtils.isEmpty(order.orderChargeBusiness.platformServiceFeeName) ?
                        "" : order.orderChargeBusiness.platformServiceFeeName;
                final SpannableString title = OrderChargeSpans.buildTitleText(context, platformServiceFeeName);
                // When formulaView is set, it is shown in place of the detail text; the detail
                // text must still be non-null, because showDialog returns early on null content.
                showDialog(context, title, detail, detailUrl, delivering, formulaView);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper response) {
                // Errors are sent on to onSuccess(null), so the user still sees the local
                // commission breakdown instead of a spinner that just disappears.
                super.handleError(response);
                onSuccess(null);
            }
        }, ObjectIdentity.identityOf(context));
    }


    /**
     * 展示 folder 详情弹窗
     */
    private void showDetailDialog(final Context context, final SpannableString title,
                                  final CharSequence content, final String openUrl,
                                  final boolean delivering) {
        // Passes no custom view, so content always becomes the dialog message.
        showDialog(context, title, content, openUrl, delivering, null);

    }

    /**
     * 展示对话框
     *
     * @param delivering 是否隐藏查看详情按钮
     * @param shownView  不为空时替代 content 展示
     */
    private void showDialog(final Context context, final SpannableString title,
                            final CharSequence content, final String openUrl,
                            final boolean delivering, View shownView) {
        // A null content stops the dialog even when shownView is given, so callers that supply a
        // custom view must still pass some text.
        if (context == null || content == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        // A custom view takes the place of the message, and the two are never set together.
        if (shownView == null) {
            builder.setMessage(content);
        } else {
            builder.setCustomView(shownView);
        }
        builder.setNegativeButton(AppEnv.getApplication().getString(R.string.dialog_confirm), null)
                .setPositiveButton(AppEnv.getApplication().getString(R.string.retail_dialog_watch_detail), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The detail button opens the URL only when it has text. Otherwise the
                        // button is hidden further down, so this check is a second guard.
                        if (!TextHighlightUtils.isEmptyOrNullText(openUrl)) {
                            KnbWebLauncher.openUrl(context, openUrl);
                        }
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        // The buttons are looked up only after show(). If either lookup returns null, the method
        // returns early, and the later styling and hiding steps do not happen.
        final WmAlertDialog alertDialog = builder.create();
        alertDialog.show();
        final Button negativeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeBtn == null) {
            return;
        }
        negativeBtn.setTextColor(TextResources.getColor(R.color.customer_desc_2));
        // Both buttons are resized to 18 dip.
        negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        final Button positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveBtn == null) {
            return;
        }
        positiveBtn.setTextColor(TextResources.getColor(R.color.yellow_FFD161));
        positiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // When the order is delivering or there is no URL, the detail button is hidden and only
        // the confirm button remains.
        if (delivering || TextHighlightUtils.isEmptyOrNullText(openUrl)) {
            positiveBtn.setVisibility(View.GONE);
            alertDialog.setDividerVisibility(View.GONE);
        }
    }


}
