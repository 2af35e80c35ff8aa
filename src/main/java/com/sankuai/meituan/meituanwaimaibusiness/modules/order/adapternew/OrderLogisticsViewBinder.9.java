package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusHistory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.RequestCancelHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderLogisticsViewBinder extends OrderCacheAdapter {
    public static final int VIEW_TYPE_NORMAL = 0;
    public WMItemsDialog itemsDialog;
    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    private void showStatusHistory(Context context, OrderStatusHistory orderStatusHistory, Order order) {
    }

    /**
     * Lists the order's distributors by name so one can be picked. Returns without showing
     * anything when the order, the context or its logistics is null.
     */
    private void buildDistributorDialog(Context context, Order order, String mOrderViewId, ViewBinderCallback callback, ViewHolder holder) {
        if (order == null || context == null || order.orderLogistics == null) {
            return;
        }

        List<OrderLogistics.Distributor> distributorList = order.orderLogistics.distributorList;
        ArrayList<ButtonConfig> mActions = new ArrayList<>();
        if (distributorList != null) {
            for (OrderLogistics.Distributor distributor : distributorList) {
                if (distributor == null) {
                    continue;
                }

                ButtonConfig item = new ButtonConfig();

                // Distributors without a usable name are left out, so the dialog never shows a
                // blank row.
                if (distributor.carrierConnectLogisticsName == null || TextHighlightUtils.isEmptyOrNullText(distributor.carrierConnectLogisticsName)) {
                    continue;
                }
                item.text = distributor.carrierConnectLogisticsName;
                // The listener captures this distributor, so each row asks for the phone of its
                // own id. A loading dialog is shown before the request starts.
                item.clickListener = v -> {
                    Dialog loadingDialog = ContactHelper.showProgressDialog(context, context.getString(R.string.loading_data));
                    doLoadLogisticsPhone(context, loadingDialog, distributor.id, order, mOrderViewId);
                };
                mActions.add(item);
            }
            // The dialog is built and shown whenever the list is non-null, even if every entry was
            // skipped, so a list of unnamed distributors opens a dialog with no rows. A null list
            // shows nothing.
            WMItemsDialog.Builder builder = new WMItemsDialog.Builder(context);
            builder.items = mActions;
            // Each call replaces itemsDialog with the newly built dialog.
            itemsDialog = builder.build();
            itemsDialog.show();
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_order_time)
        public ConstraintLayout mClActionLayout;

        // 升级为补填第三方配送信息
        @BindView(R.id.item_order_order_logisitcs_manual_assign_input)
        public TextView thirdLogisticInput;
        @BindView(R.id.item_order_select_delivery_layout)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(R.id.item_order_select_delivery_prompt)
        public TextView mTvSelectPrompt;
        @BindView(2131429891)
        public TextView mTvPromptContent;
        @BindView(R.id.failed_notification) public TextView mTvFailedMessage;
        @BindView(R.id.txt_order_logistics_pre_status_desc)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(R.id.ll_order_logistics_assign)
        public Group llOrderLogisticsAssign;
        @BindView(R.id.con_order_logistics_assign_layout)
        public ConstraintLayout mClOrderLogisticsLayout;

        @BindView(R.id.tv_order_third_platfrom)
        public TextView thirdPlatform;
        @BindView(R.id.tv_order_third_courierName)
        public TextView thirdCourierName;
        @BindView(R.id.tv_order_third_courierPhone)
        public TextView thirdCourierPhone;

        @BindView(R.id.tv_order_logistics_call_courier)
        public TextView selfView;
        @BindView(R.id.tv_order_logistics_call_courier2)
        public TextView logisticSelf;
        @BindView(R.id.deliveryView)
        public TextView deliveryView;
        @BindView(R.id.deliveryView1)
        public TextView deliveryView1;
        @BindView(R.id.deliveryView2)
        public TextView deliveryView2;
        @BindView(2131428584)
        public TextView logisticsCancelView;
        @BindView(R.id.toOtherDelivery)
        public TextView logisticChooseOther;
        @BindView(R.id.fee)
        public TextView fee;
        @BindView(R.id.rl_complain)
        public TextView complainRider;
        @BindView(R.id.real_fee_title)
        public TextView realFeeTitle;
        @BindView(R.id.right_arrow)
        public TextView arrowRight;
        @BindView(R.id.real_fee)
        public TextView realFee;
        @BindView(R.id.order_just_rate_for_rider)
        public View rateForRider;

        @BindView(R.id.txt_order_logisitcs_status_desc)
        public TextView txtLogisitcsStatusDesc;
        @BindView(R.id.txt_order_logisitcs_time_new)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(R.id.txt_order_logisitcs_status)
        public TextView txtOrderLogisticsStatus;

        @BindView(R.id.ll)
        public View mLlUnionDeliveryLayout;

        @BindView(R.id.tv_union_logistics_status)
        public TextView mTvUnionLogisticsStatus;
        @BindView(R.id.logisitcs_tag)
        public TextView logisitcsTag;
        @BindView(R.id.union_phone)
        public RelativeLayout mUnionPhone;
        @BindView(R.id.tv_union_logistics_time)
        public TextView mTvUnionLogisticsTime;
        @BindView(R.id.union_logistics_tag)
        public TextView mTvUnionLogisticsTag;
        @BindView(R.id.location_img)
        public ImageView locationImg;
        @BindView(R.id.contact_img)
        public ImageView contactImg;
        @BindView(R.id.orderlogistic_mark)
        public ImageView orderlogisticMark;
        @BindView(R.id.orderlogistic_text)
        public TextView orderlogisticText;
        @BindView(R.id.error_logistics_tip)
        public TextView mErrorLogisticsTip;
        @BindView(R.id.tv_order_container)
        public ImageView deliveryTag1;
        @BindView(R.id.tv_order_container1)
        public ImageView deliveryTag2;
        @BindView(R.id.error_abnormal_delivery)
        public TextView mAbnormalLogisticDetailButton;
        @BindView(R.id.error_abnormal_delivery_workorder)
        public TextView logisticLastUse;
        @BindView(R.id.last_logistics_time_label)
        public TextView mTvUnionOrderLogistics;
        @BindView(R.id.last_logistics_time)
        public TextView mBeforeLogisticMinute;
        @BindView(R.id.cdv_wait_time)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(R.id.order_about_to_pick_up_tv)
        public TextView mPhfSubOrderDescTv;
        @BindView(R.id.right_group)
        public LinearLayout logisticRightGroup;
        @BindView(R.id.last_used_tag)
        public ImageView lastUseTag;
        @BindView(R.id.tip_ly)
        public RelativeLayout mTipLy;
        @BindView(R.id.item_matte)
        public View mItemMatte;
        @BindView(R.id.tip_value)
        public TextView mTipValue;
        @BindView(R.id.item_order_order_logistics_layout_layout)
        public View mActionLy;

        public Order order;

        @Override
        public final void bindData(Object rawData, int position) {
            // rawData must be an Order; anything else fails the cast here.
            this.order = (Order) rawData;
            // Binding runs before the matte update, so updateOrderItemVisibility has the last say
            // on the matte view.
            OrderLogisticsViewBinder.this.bindData(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }

        public ViewHolder(View mItemView) {
            super(mItemView);
            // Views must be bound before the backgrounds below are set, or every field is still
            // null. Backgrounds are set once per holder, not on each bind.
            ButterKnife.bind(this, mItemView);

            logisticSelf.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            selfView.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView1.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            deliveryView2.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            logisticChooseOther.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            fee.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBgAlt());
            // The cancel button takes a different background from the other action buttons.
            logisticsCancelView.setBackgroundResource(OrderDrawableRes.getLogisticsActionButtonBg());
        }

        private void bindData(Order order, int position) {
            this.order = order;
            OrderLogisticsViewBinder.this.bindData(this, order);
            OrderBinderUtil.updateOrderItemVisibility(order, mItemMatte);
        }

    }

    /**
     * Hides only the self-delivery buttons and icons. deliveryView1, deliveryView2,
     * logisticChooseOther and fee keep their current visibility.
     */
    private void hideSelfViews(ViewHolder holder) {
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
    }

    /**
     * Resets every logistics view to GONE, so a holder rebound to another order shows nothing left
     * over from the previous one. Callers show what they need afterwards.
     */
    private void hideLogisticsViews(ViewHolder holder) {
        holder.mClActionLayout.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        holder.mClOrderLogisticsLayout.setVisibility(View.GONE);

        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.complainRider.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        holder.rateForRider.setVisibility(View.GONE);
        holder.mTipLy.setVisibility(View.GONE);
        holder.mActionLy.setVisibility(View.GONE);
        holder.mTipValue.setVisibility(View.GONE);
    }

    /**
     * Shows only the outer containers. The select-delivery layout, the failure message and the
     * assign group keep the state they had.
     */
    private void showActionViews(ViewHolder holder) {
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mActionLy.setVisibility(View.VISIBLE);
    }

    /**
     * A null logistics object returns without touching any view, so the fee views keep whatever
     * state they had before this call.
     */
    private void bindLogisticsFee(Order order, ViewHolder holder, OrderLogistics orderLogistics) {
        if (orderLogistics == null) {
            return;
        }
        int logisticsStatus = orderLogistics.status;
        boolean isSupportLogistics = PoiLicenseHelper.isDeliveryEnabled();
        // True only for logistics status 10, 15, 20, 40 or 200 together with an order_status other
        // than 9. Every branch below that shows the paid amount or the tip value requires it.
        boolean isOrderLogistics = (logisticsStatus == 10
                || logisticsStatus == 15
                || logisticsStatus == 20
                || logisticsStatus == 40
                || logisticsStatus == 200)
                && order.order_status != 9;
        boolean usedMt = orderLogistics.zbType == 1;

        // Rider dispatch is tested first, so it wins over zbType 1. In that branch bindTipFee
        // always runs, while the paid amount and tip value appear only when isOrderLogistics
        // holds.
        if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
            bindTipFee(order, holder);
            if (isOrderLogistics) {
                holder.realFeeTitle.setVisibility(View.VISIBLE);
                holder.realFee.setVisibility(View.VISIBLE);
                holder.realFeeTitle.setText(R.string.real_fee);
                holder.realFee.setText(FormatUtils.prefixYuan(NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount)));
                bindTipValue(order, holder);
            }
        } else if (usedMt && isOrderLogistics) {
            // Only this branch also shows the right arrow. The amount text is built inline: if
            // formatTwoDecimals gives "12.50", the label reads "¥12.50".
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);
            holder.realFeeTitle.setText(R.string.real_fee);
            holder.realFee.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount)));
            holder.arrowRight.setVisibility(View.VISIBLE);
            bindTipValue(order, holder);
        } else if (!NumberFormatUtils.isWithinTolerance(orderLogistics.tipFee)
                && ((isSupportLogistics && !usedMt) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics))
                && isOrderLogistics) {
            // Reached when tipFee lies outside NumberFormatUtils tolerance and either delivery is
            // enabled without zbType 1 or the order went to third-party or special dispatch. It
            // shows the tip value only, with no paid amount.
            bindTipValue(order, holder);
        } else {
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            bindTipFee(order, holder);
        }
    }

    private void bindThirdLogisticInput(ViewHolder holder,
                                        Order order) {
        // With no thirdLogistics at all, the entry stays visible.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            // 后端判定不可编辑，则将入口关闭
            holder.thirdLogisticInput.setVisibility(View.GONE);
            return;
        }
        holder.thirdLogisticInput.setVisibility(View.VISIBLE);
        // hasModify is true when no third-party record exists or its courier phone is empty. In
        // that case the "input" label is shown, otherwise the "modify" label.
        boolean hasModify = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
        holder.thirdLogisticInput.setText(hasModify ? R.string.order_input_third_logistics : R.string.order_modify_third_logistics);
        holder.thirdLogisticInput.setOnClickListener(v -> {
            /** 填写配送信息 **/
            try {
                WMWebViewBuilder.create(String.format(PATH_ADD_THIRD_LOGISTICS, order.getViewId()))
                        .withNeedQueryParam(false)
                        .hideTitleLayout(true)
                        .startTo(context);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void bindThirdLogistics(ViewHolder holder, RetailThirdLogistics thirdLogistics) {
        // Hides all three rows when no third-party record exists.
        if (thirdLogistics == null) {
            // 未接入三方配送

            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            // 接入三方配送
            if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                // Each row is hidden on its own when its field is empty, so a record can show any
                // subset of platform, courier name and phone.
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String thirdPlatformString = String.format(context.getString(R.string.order_third_platform),
                        thirdLogistics.getLogisticsPlatformName());
                // The format resource is parsed as HTML, so markup in the string styles the label.
                holder.thirdPlatform.setText(Html.fromHtml(thirdPlatformString));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String thirdCourierNameString = String.format(context.getString(R.string.order_third_courier_name),
                        thirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(thirdCourierNameString));
            }

            if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String thirdCourierPhoneString = String.format(context.getString(R.string.order_third_courier_phone),
                        thirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(thirdCourierPhoneString));
            }
        }
    }

    /**
     * Fetches the order's status history behind a loading dialog. A null order returns before any
     * dialog appears.
     */
    private void loadOrderStatusHistory(Activity activity, String loadingId, Order order) {
        if (order == null) return;
        Dialog loadingDialog = ContactHelper.showProgressDialog(activity, activity.getString(R.string.loading_data));
        if (loadingDialog != null) {
            // Cancelling the loading dialog passes loadingId, the same tag given to sendRequest,
            // to RequestCancelHelper.
            loadingDialog.setOnCancelListener((dialog) -> {
                RequestCancelHelper.setBaseUrl(loadingId);
            });

        }

        ResponseSubscriber<BaseResponse<OrderStatusHistory>> subscriber = new ResponseSubscriber<BaseResponse<OrderStatusHistory>>() {

            @Override
            public void onSuccess(BaseResponse<OrderStatusHistory> response) {

                dismissDialog();
                OrderStatusHistory orderStatusHistory = response.data;
                AppLogger.logDebug("orderStatusHistory:" + orderStatusHistory);
                // The loading dialog is already dismissed at this point. The history is shown only
                // while the activity is not finishing, so no dialog is opened over a closing
                // screen.
                if (!activity.isFinishing()) {
                    showStatusHistory(activity, orderStatusHistory, order);

                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<OrderStatusHistory>> errorWrapper) {
                // The base handling runs first, then the loading dialog is dismissed and a toast
                // is shown.
                super.handleError(errorWrapper);
                dismissDialog();
                ToastUtils2.showToastById(activity, R.string.order_empty_data_error);

            }

            private void dismissDialog() {
                if (loadingDialog != null
                        && loadingDialog.isShowing()) {
                    // A failed dismiss is swallowed in release builds but rethrown in debug mode.
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception ignored) {
                        if (AppEnv.isDebugMode()) {
                            throw ignored;
                        }
                    }
                }
            }
        };

        // The view id is turned into a string before it is sent.
        String orderViewId = order.view_id + "";
        WMNetwork.sendRequest(WMNetwork.getService(OrderStatusListRequestBuilder.class).request(orderViewId), subscriber, loadingId);

    }
}
