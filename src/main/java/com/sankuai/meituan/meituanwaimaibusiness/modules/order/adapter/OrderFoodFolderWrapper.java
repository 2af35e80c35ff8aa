/*
 * Fills the fee section of an order's food panel, inflating it lazily from a ViewStub, and shows
 * dialogs explaining individual charges. A caller first calls showFolderView, which inflates the
 * stub once and binds the annotated views, and then calls bindFeeViews, which reads the order's
 * charge data and shows or hides each fee row. When the charge data is missing or flagged as
 * downgraded, discounts go into a generic list and the shipping fee is shown directly. Otherwise
 * each charge (activity, user-paid shipping, commission, donation) gets its own row. Commission
 * details need a network request, whose callback builds and shows the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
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

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item.CommissionFormulaRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item.CommissionFormulaResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter.AdapterFavorables;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.UrlRouter;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.ProgressDialogs;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class OrderFoodFolderWrapper {
    //region @ViewId
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.img_top_dot)
    public TextView tvDoggyBag;
    @BindView(com.sankuai.meituan.shell.R.id.tv_operation_bottom_more)
    public LinearLayout llDoggyBag;
    //region 商品。赠品，活动，服务费 反馈及其他费用项
    @BindView(com.sankuai.meituan.shell.R.id.ll_operation_bottom_onsale) // 商品列表
    public SimpleListView listFood;
    @BindView(com.sankuai.meituan.shell.R.id.ll_operation_bottom_nosale) // 赠品列表
    public SimpleListView listGift;
    @BindView(com.sankuai.meituan.shell.R.id.iv_multi_delete) // 活动
    public LinearLayout llActivityItem;
    @BindView(com.sankuai.meituan.shell.R.id.food_preview_actionbar) // 商品总价
    public TextView tvPriceTotalTitle;
    @BindView(R.id.vp_images) //订单总价
    public TextView tvPriceTotal;
    @BindView(com.sankuai.meituan.shell.R.id.rl_food_multi_layout) // 订单总计
    public LinearLayout llOrderTotalFee;
    @BindView(com.sankuai.meituan.shell.R.id.food_preview_bottom_divider)
    public TextView tvActivityAmount;
    @BindView(com.sankuai.meituan.shell.R.id.tv_multi_upload)
    public TextView tvActivityDetail;
    @BindView(com.sankuai.meituan.shell.R.id.food_preview_selling_advantage)
    public LinearLayout llCommisionItem;
    @BindView(com.sankuai.meituan.shell.R.id.index)
    public LinearLayout llAgreementItem;
    @BindView(com.sankuai.meituan.shell.R.id.iv_check_all)
    public TextView tvAgreementAmount;
    @BindView(com.sankuai.meituan.shell.R.id.rv_recycle_food)
    public TextView tvAgreementDetail;
    @BindView(com.sankuai.meituan.shell.R.id.food_preview_advantage_hint_arrow) // 服务费
            public TextView tvCommisionAmount;
    @BindView(com.sankuai.meituan.shell.R.id.food_preview_advantage_hint) // 服务费详情
            public TextView tvCommisionDetail;
    @BindView(com.sankuai.meituan.shell.R.id.food_bg_bottom_platform) // 折扣
            public SimpleListView listOtherFee;
    @BindView(R.id.ll_indicate) // 总计上的分割线
            public ImageView ivDividerTotal;
    @BindView(com.sankuai.meituan.shell.R.id.tv_operation_bottom_nosale) //餐盒费
            public LinearLayout llOrderBoxPrice;
    @BindView(com.sankuai.meituan.shell.R.id.more_img) //餐盒费
            public TextView tvBoxPrice;
    @BindView(com.sankuai.meituan.shell.R.id.ll_operation_bottom_more) //餐盒费
            public TextView tvBoxPriceLabel;
    @BindView(com.sankuai.meituan.shell.R.id.ll_food_checkAll) //客户留言
            public LinearLayout llCustomerMessage;
    @BindView(com.sankuai.meituan.shell.R.id.cb_food_check_all) // 客户留言
            public TextView tvCustomerMessage;
    @BindView(com.sankuai.meituan.shell.R.id.tv_operation_bottom_check_all) //客户开发票
            public LinearLayout llCustomerInvoice;
    @BindView(com.sankuai.meituan.shell.R.id.tv_operation_bottom_delete) //客户开发票
            public TextView tvCustomerInvoice;
    @BindView(R.id.txt_gprs_code_input_desc) //订单捐赠
            public TextView tvDonateAmount;
    //endregion
    @BindView(com.sankuai.meituan.shell.R.id.tv_restore_food) //订单捐赠
            public LinearLayout llDonateItem;
    @BindView(R.id.txt_gprs_num) //订单捐赠
            public TextView tvDonateDetail;
    @BindView(R.id.gpv_passwordType) //顾客支付运费
            public LinearLayout llUserPayItem;
    @BindView(R.id.txt_gprs_validate_confirm) //顾客支付运费
            public TextView tvUserPayAmount;
    @BindView(com.sankuai.meituan.shell.R.id.tv_operation_bottom_onsale) //赠送商品标题
            public TextView tvGiftTitle;
    //endregion

    //region 视图布局
    public ViewStub viewStub;
    /**
     * Holds the layout produced by the stub's single inflation; later show and hide calls toggle
     * this same view instead of inflating again.
     */
    public View inflatedView;

    /**
     * Inflates at most once, because a ViewStub can be inflated only a single time. After that
     * only the visibility changes.
     */
    public void showFolderView() {
        if (!isOptionalViewInflated()) {
            inflatedView = viewStub.inflate();
            // Binding must follow inflation, since the bound ids live in the inflated layout and
            // not in the stub.
            ButterKnife.bind(this, inflatedView);
        }
        inflatedView.setVisibility(View.VISIBLE);
    }

    /**
     * Before the first show there is nothing to hide, so the stub stays uninflated and unbound.
     */
    public void hideFolderView() {
        if (isOptionalViewInflated()) {
            inflatedView.setVisibility(View.GONE);
        }
    }

    /**
     * inflatedView is the only marker of inflation. It must be set only by showFolderView.
     */
    private boolean isOptionalViewInflated() {
        return inflatedView != null;
    }
    //endregion

    public OrderFoodFolderWrapper(ViewStub viewStub) {
        // Only stores the stub; nothing is inflated or bound until showFolderView.
        this.viewStub = viewStub;
    }

    //region Bind Function
    public final void bindFeeViews(final OrderFoodInfoViewBinder.ViewHolder holder, final Order order, final Context context) {

        // Missing charge data counts as downgraded, which sends the order down the generic-list
        // path.
        boolean downgrade = true;

        if (order.orderChargeBusiness != null) {
            downgrade = order.orderChargeBusiness.isDowngrade;
        } else {
            downgrade = true;
        }


        // The total row is bound first on both paths, and it gets the downgrade flag because
        // OrderChargeHelper.shouldHideTotalFee takes that flag into account.
        bindTotalFee(holder, order, downgrade); // 订单总计

        // The two branches split the rows between them. Each branch hides the rows the other one
        // owns, so a rebind after the flag changes leaves no stale rows visible.
        if (downgrade) {
            // 降级时隐藏活动、服务费、捐赠项
            llActivityItem.setVisibility(View.GONE);
            llCommisionItem.setVisibility(View.GONE);
            llDonateItem.setVisibility(View.GONE);

            // On the downgrade path the discount list stands in for the per-item activity,
            // commission and donation rows hidden just above.
            bindOtherFees(holder, order, context);
            // 运费不走其他费用区域，单独显示
            bindShipping(holder, order);
        } else {
            // 非降级时隐藏其他费用列表，费用分项展示
            listOtherFee.setVisibility(View.GONE);
            // The order of these four calls does not matter, since each one writes only to its own
            // row's views.
            bindActivityItem(holder, order, context);
            bindUserPayItem(holder, order);
            bindCommissionItem(holder, order, context); // 服务费
            bindDonateItem(holder, order, context); // 捐赠
        }
    }

    /**
     * Shows the activity row only when activityAmount parses to a non-zero number. Clicking the
     * detail text opens a dialog listing activityDetails under a fixed title.
     */
    private void bindActivityItem(OrderFoodInfoViewBinder.ViewHolder holder, final Order order, final Context context) {
        if (order.orderChargeBusiness == null) {
            llActivityItem.setVisibility(View.GONE);
        } else {
            //展示一行，点击时显示弹窗，展示 activityDetails 列表和 activityAmount 总活动金额
            final List<OrderChargeBusiness.OrderActivityItem> activityDetails = order.orderChargeBusiness.activityDetails;
            float activityFee = 0;
            try {
                // A null or unparsable amount throws, and the catch treats it as 0, which hides
                // the row. For example "abc" gives 0 and the row is hidden, while "-3.5" is
                // non-zero and the row is shown.
                activityFee = Float.parseFloat(order.orderChargeBusiness.activityAmount);
            } catch (Exception e) {
                activityFee = 0;
            }
            if (activityFee == 0) {
                llActivityItem.setVisibility(View.GONE);
            } else {
                llActivityItem.setVisibility(View.VISIBLE);
                // The raw string is shown through formatDeduction rather than the parsed float, so
                // the displayed value keeps the server's formatting.
                tvActivityAmount.setText(PriceFormatter.formatDeduction(order.orderChargeBusiness.activityAmount));
                // Each bind replaces the listener, so the dialog always uses the order from the
                // latest bind.
                tvActivityDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message is built on click, not at bind time, so its content comes
                        // from the captured list and order.
                        SpannableStringBuilder stringBuilder = OrderFoodSpannableFactory.buildActivityDetails(activityDetails, context, order);
                        SpannableString spannableString = OrderFoodSpannableFactory.buildTitle(context, AppContext.getContext().getResources().getString(com.sankuai.wme.order.R.string.order_activity_amount_details));
                        // The click is logged before the dialog opens. The dialog hides its detail
                        // button because hideConfirm is true and no URL is passed.
                        logActivityPaymentClick();
                        showConfirmDialog(context, spannableString, stringBuilder, null, true);
                    }
                });
            }
        }
    }



    /**
     * Uses the same parse-to-zero rule as the activity row, applied to donateAmount. The dialog
     * shows only a fixed explanatory string and has no title or detail link.
     */
    private void bindDonateItem(OrderFoodInfoViewBinder.ViewHolder holder, final Order order, final Context context) {
        if (order.orderChargeBusiness == null) {
            llDonateItem.setVisibility(View.GONE);
        } else {
            float donateFee = 0;
            try {
                donateFee = Float.parseFloat(order.orderChargeBusiness.donateAmount);
            } catch (Exception e) {
                donateFee = 0;
            }
            if (donateFee == 0) {
                llDonateItem.setVisibility(View.GONE);
            } else {
                llDonateItem.setVisibility(View.VISIBLE);
                tvDonateAmount.setText(PriceFormatter.formatDeduction(order.orderChargeBusiness.donateAmount));
                tvDonateDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new builder is created on each click, so repeated clicks never add the
                        // text twice.
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(AppContext.getContext().getResources().getString(com.sankuai.wme.order.R.string.order_donate_details));
                        showConfirmDialog(context, null, stringBuilder, null, true);
                    }
                });
            }
        }
    }

    /**
     * Java's && binds tighter than ||, so the row is eligible when the rider doesn't pay and
     * delivery isn't self-delivery, or when LogisticsUtils accepts the shipping type by either of
     * its two checks. Even an eligible row is still hidden by bindShippingFee when the fee is not
     * positive.
     */
    private void bindUserPayItem(OrderFoodInfoViewBinder.ViewHolder holder, final Order order) {
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            // 顾客支付运费
            if (!order.orderChargeBusiness.isRiderPay && !OrderChargeHelper.isSelfDelivery(order)
                    || LogisticsUtils.isUserPaidShipping(order.orderChargeBusiness.shippingType)
                    || LogisticsUtils.isShippingFeeVisible(order.orderChargeBusiness.shippingType)) {
                // Passing this gate does not yet show anything; bindShippingFee applies the amount
                // check as well.
                bindShippingFee(holder, order);
            } else {
                llUserPayItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The downgrade path skips the eligibility checks of bindUserPayItem and relies only on the
     * fee amount.
     */
    private void bindShipping(OrderFoodInfoViewBinder.ViewHolder holder, final Order order) {
        bindShippingFee(holder, order);
    }

    /**
     * Unlike the other rows, this one requires a strictly positive amount: "0.00" or "-2" hides it
     * and "5" shows it. A positive fee is formatted with formatPrice, not as a deduction.
     */
    private void bindShippingFee(OrderFoodInfoViewBinder.ViewHolder holder, final Order order) {
        if (order.orderChargeBusiness == null) {
            llUserPayItem.setVisibility(View.GONE);
        } else {
            float userFee = 0;
            try {
                userFee = Float.parseFloat(order.orderChargeBusiness.shippingFee);
            } catch (Exception e) {
                // A missing or malformed shippingFee is logged and treated as 0, which hides the
                // row.
                e.printStackTrace();
                userFee = 0;
            }
            if (userFee <= 0) {
                llUserPayItem.setVisibility(View.GONE);
            } else {
                llUserPayItem.setVisibility(View.VISIBLE);
                tvUserPayAmount.setText(PriceFormatter.formatPrice(order.orderChargeBusiness.shippingFee));
            }
        }
    }

    // 服务费
    private void bindCommissionItem(OrderFoodInfoViewBinder.ViewHolder holder, final Order order, final Context context) {
        final List<OrderChargeBusiness.OrderCommisionItem> detailList = new ArrayList<>();
        if (order.orderChargeBusiness == null) {
            llCommisionItem.setVisibility(View.GONE);
        } else {
            // The list is captured here so that the click handler later passes the details as they
            // were at bind time.
            final List<OrderChargeBusiness.OrderCommisionItem> commisionDetails = order.orderChargeBusiness.commisionDetails;
            float commisionFee = 0;
            try {
                commisionFee = Float.parseFloat(order.orderChargeBusiness.commisionAmount);
            } catch (Exception e) {
                commisionFee = 0;
            }
            // A zero or unparsable commissionAmount hides the whole commission block and leaves
            // the agreement row untouched.
            if (commisionFee == 0) {
                llCommisionItem.setVisibility(View.GONE);
            } else {
                llCommisionItem.setVisibility(View.VISIBLE);
                // The agreement row appears only when both the account permission and the order's
                // new charge mode hold. Each other combination hides it explicitly, so it doesn't
                // keep the state left by an earlier bind.
                if (AccountPermissions.isAgreementEnabled()) {
                    if (order.orderChargeBusiness.isNewChargeMode()) {
                        llAgreementItem.setVisibility(View.VISIBLE);
                        // agreementAmount is negated before it is formatted as a deduction. For
                        // example 2.5 becomes "-2.5", which is then passed to formatDeduction.
                        tvAgreementAmount.setText(PriceFormatter.formatDeduction(String.valueOf(-order.orderChargeBusiness.agreementAmount)));
                        tvAgreementDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built from the clicked view's context, not the
                                // context passed to the bind call.
                                final BaseDialog.Builder builder = new BaseDialog.Builder(v.getContext());
                                builder.setTitle(com.sankuai.wme.order.R.string.order_agreement_details);
                                builder.setMessage(com.sankuai.wme.order.R.string.order_agreement_details_msg);
                                builder.setNegativeButton(com.sankuai.wme.order.R.string.dialog_confirm, null);
                                builder.create().show();
                            }
                        });
                    } else {
                        llAgreementItem.setVisibility(View.GONE);
                    }
                } else {
                    llAgreementItem.setVisibility(View.GONE);
                }
                tvCommisionAmount.setText(PriceFormatter.formatDeduction(order.orderChargeBusiness.commisionAmount));
                // This is the same condition that later picks the dialog title in
                // requestCommissionFormula, so the row label and the dialog title always agree.
                if (AccountPermissions.isPlatformUsageFeeEnabled() && OrderChargeHelper.isPlatformFeeOrder(order)) {
                    tvCommisionDetail.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.order_platform_usage_fee));
                } else {
                    tvCommisionDetail.setText(DrawableUtils.getString(com.sankuai.wme.order.R.string.order_commision_details));
                }

                // The click is logged first and then starts a network request; the dialog opens
                // only when that request finishes.
                tvCommisionDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logServicePaymentClick();
                        requestCommissionFormula(commisionDetails, context, order);
                    }
                });
            }
        }
    }

    /**
     * The discount list is shown only for a non-null, non-empty discounts list. A new adapter is
     * set on every bind, so the list always reflects the current order.
     */
    private void bindOtherFees(OrderFoodInfoViewBinder.ViewHolder holder, final Order order, final Context context) {


        if (order.orderChargeBusiness == null) {
            listOtherFee.setVisibility(View.GONE);
        } else {
            if (order.orderChargeBusiness.discounts != null && order.orderChargeBusiness.discounts.size() > 0) {
                listOtherFee.setVisibility(View.VISIBLE);
                listOtherFee.setAdapter(new AdapterFavorables(order.orderChargeBusiness.discounts, context));
            } else {
                listOtherFee.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides the total row when charge data is missing, when the helper says to hide it for this
     * downgrade state, or when foodAmount is empty. Otherwise it shows foodAmount formatted as a
     * price.
     */
    private void bindTotalFee(OrderFoodInfoViewBinder.ViewHolder holder, final Order order, boolean isDownGrade) {
        if (order.orderChargeBusiness == null) {
            llOrderTotalFee.setVisibility(View.GONE);
        } else {
            String foodPrice = order.orderChargeBusiness.foodAmount;
            if (OrderChargeHelper.shouldHideTotalFee(order, isDownGrade) || StringUtils.isEmpty(foodPrice)) {
                llOrderTotalFee.setVisibility(View.GONE);
            } else {
                llOrderTotalFee.setVisibility(View.VISIBLE);
                tvPriceTotal.setText(PriceFormatter.formatPrice(foodPrice));
            }
        }
    }

    /**
     * 活动费用点击打点
     */
    private static void logActivityPaymentClick() {
        // Records an activity-fee click with the seed store. Its event id and name differ from the
        // service-fee log below.
        SeedManager.getInstance().getSeedStore().savePmLog("30009964", "click_order_food_activity_payment_mark", "click");
    }

    /**
     * Records a service-fee click with the seed store; it is called just before the commission
     * request is sent.
     */
    private void logServicePaymentClick() {
        SeedManager.getInstance().getSeedStore().savePmLog("30009963", "click_order_food_service_payment_mark", "click");
    }

    /**
     * 请求服务费明细
     *
     * @param details 服务费明细
     * @param context 上下文
     * @param order   订单对象
     */
    private void requestCommissionFormula(final List<OrderChargeBusiness.OrderCommisionItem> details, final Context context, final Order order) {
        // The progress dialog may be null, which is why the cancel listener is attached only after
        // a null check.
        final ProgressDialog dialog = ProgressDialogs.show(context, AppContext.getContext().getString(com.sankuai.wme.order.R.string.order_progress_desc));
        final PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        String wmPoiId = null;
        final String viewId = String.valueOf(order.view_id);
        // Only order status 9 is passed on as hideConfirm, so for other statuses the detail button
        // can appear if the server returns a URL.
        final boolean isSpecialStatus = (order.order_status == 9);
        if (poiInfo != null) {
            wmPoiId = poiInfo.wmPoiId;
        }
        if (dialog != null) {
            // Cancelling the progress dialog calls ContextTagUtils.cancel with the order's view
            // id, the tag the request carries.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ContextTagUtils.cancel(viewId);
                }
            });
        }
        // The map gets only the parameters that are present. If there is no current POI, wmPoiId
        // is left out instead of being sent empty.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(wmPoiId)) {
            map.put("wmPoiId", wmPoiId);
        }
        if (!TextUtils.isEmpty(viewId)) {
            map.put("orderViewId", viewId);
        }
        ResponseCallback<CommissionFormulaResponse> responseCallback = new ResponseCallback<CommissionFormulaResponse>() {
            @Override
            public void onSuccess(CommissionFormulaResponse response) {
                handleCommissionFormula(response);
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                // After the base error handling, the error path uses the same handler with null,
                // so the progress dialog is still dismissed and the detail dialog still opens,
                // without a formula or link.
                super.onError(error);
                handleCommissionFormula(null);
            }

            private void handleCommissionFormula(CommissionFormulaResponse formulaResponse) {
                // The progress dialog is dismissed before anything else, so it closes on both
                // success and failure.
                ProgressDialogs.dismiss(dialog);
                String detailUrl = null;
                String formula = null;
                if (formulaResponse != null) {
                    CommissionFormulaResponse.CommissionFormulaData data = formulaResponse.data;
                    if (data != null) {
                        detailUrl = data.detail_url;
                        formula = data.formulaDisplay;
                    }
                }
                // The formula and URL stay null when the response or its data is missing. The
                // dialog then shows only the details captured at bind time.
                SpannableStringBuilder stringBuilder = OrderFoodSpannableFactory.buildCommissionDetails(details, context, order, formula);
                String title = AccountPermissions.isPlatformUsageFeeEnabled() && OrderChargeHelper.isPlatformFeeOrder(order) ? DrawableUtils.getString(com.sankuai.wme.order.R.string.order_platform_usage_fee_detail) : DrawableUtils.getString(com.sankuai.wme.order.R.string.order_commision);
                SpannableString titleSS = OrderFoodSpannableFactory.buildTitle(context, title);
                showConfirmDialog(context, titleSS, stringBuilder, detailUrl, isSpecialStatus);
            }
        };
        // The request is tagged with the order's view id, so cancelling the dialog stops only
        // this request and not the screen's others.
        WMNetwork.send(WMNetwork.getService(CommissionFormulaRequestBuilder.class).request(map), responseCallback, viewId);
    }


    /**
     * 通用含有链接的信息弹窗
     */
    private void showConfirmDialog(final Context ctx,
                                   SpannableString title,
                                   SpannableStringBuilder msg,
                                   final String detailUrl,
                                   boolean hideConfirm) {
        // Does nothing without a context or message, or when the hosting Activity is finishing, so
        // no dialog is shown on a closing screen.
        if (ctx == null || msg == null || (ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
            return;
        }
        // The negative button is the plain confirm button. The positive button is the "watch
        // detail" action and opens the URL only when one is present.
        BaseDialog.Builder builder = new BaseDialog.Builder(ctx)
                .setMessage(msg)
                .setNegativeButton(AppContext.getContext().getString(com.sankuai.wme.order.R.string.dialog_confirm), null)
                .setPositiveButton(AppContext.getContext().getString(com.sankuai.wme.order.R.string.dialog_watch_detail), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StringUtils.isEmpty(detailUrl)) {
                            UrlRouter.open(ctx, detailUrl);
                        }
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        // The buttons are looked up after show(), and each lookup is null-checked before it is
        // styled.
        BaseDialog dialog = builder.create();
        dialog.show();
        // All button styling, including hiding the detail button, happens only when the negative
        // button exists.
        Button cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancelBtn != null) {
            cancelBtn.setTextColor(ctx.getResources().getColor(com.sankuai.wme.order.R.color.customer_desc_2));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // hideConfirm：部分信息弹窗不显示查看详情按钮；没有详情链接时也隐藏查看详情按钮
            if (hideConfirm || StringUtils.isEmpty(detailUrl)) {
                Button detailBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (detailBtn != null) {
                    detailBtn.setVisibility(View.GONE);
                }
                dialog.setDividerVisibility(View.GONE);
            }
            // This looks up the positive button again after it may have been hidden; it is styled
            // either way, so its look is consistent whenever it is visible.
            Button confirmBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (confirmBtn != null) {
                confirmBtn.setTextColor(ctx.getResources().getColor(com.sankuai.wme.order.R.color.yellow_FFD161));
                confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
        }
    }

//endregion

}
