package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityUtils;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.OrderStatusUtils;
import com.sankuai.meituan.retail.card.footer.OrderFooterUtils;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.OrderDistributionUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.RequestParams;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseExecutor;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderPrivacyUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds the logistics part of a retail order card. It shows status and rider info, and wires the
 * buttons that dispatch, cancel or resend delivery.
 */
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    private BaseCardPresenter mCardPresenter;

    private void updateLogisticsStatus(ViewHolder holder, Order order, boolean isPreOrderShip) {
        OrderLogistics logistics = order.orderLogistics;

        // A cancel time of -1 means none is set. Any other value shows the cancel time and status.
        if (logistics.cancelTime != -1) {
            bindTimeAndStatus(holder, formatTime(logistics.cancelTime, false),
                    context.getString(R.string.retail_order_status_cancel_logistic));
            if (!isPreOrderShip) {
                holder.tvRateForRider.setText(R.string.retail_order_rate_for_rider_cancel_text);
            }
        }
        // With no dispatcher name, the status line shows cancel text. Order status 9 gets the
        // order-cancelled wording. The rider tag is also cleared.
        if (logistics.dispatcher == null || TextUtils.isEmpty(logistics.dispatcher.name)) {
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
            } else {
                holder.txtLogisitcsStatusDesc.setText("已取消配送");
            }
            bindLogisticsTag(holder, "", false);
        } else {
            holder.txtLogisitcsStatusDesc.setText(logistics.dispatcher.name);
            bindLogisticsTag(holder, getRiderTypeName(logistics), true);
            // Contact, rider rating and location are shown only when a rider mobile exists and the
            // order is not a pre-order shipment.
            if (!StringUtils2.isEmpty(logistics.dispatcher.mobile) && !isPreOrderShip) {
                holder.contactImg.setVisibility(View.VISIBLE);
                bindRateForRider(true, holder, order);
                showLocationIcon(holder);
            }
        }
        // The same deliveryView doubles as the resend button. Its click still goes to
        // onDeliveryClick.
        if (order.order_status != 9 && order.order_status != 8) {
            holder.deliveryView.setText("重发配送");
            holder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    private void showSelfDeliveryButton(Context context, ViewHolder holder, Order order) {
        // 有tts权限时不显示自配送按钮
        if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isTtsAuth()) {
            holder.selfView.setVisibility(View.VISIBLE);
        }
    }

    private void showStartDeliveryButton(ViewHolder holder, Order order, boolean isCalFeeEnable) {
        boolean isShipInSelf = AccountHelper.isShipInSelf();
        // Unlike the other buttons, status 8 still shows this. Accounts that ship by themselves do
        // not.
        if (order.order_status != 9 && !isShipInSelf) {
            holder.deliveryView.setText("发起配送");
            holder.deliveryView.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners(final String reportTag, final ViewHolder holder, final Context context, final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        holder.contactImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logistics is read again at click time, so a replaced orderLogistics is seen
                // here. The status listener below uses the object captured at bind time.
                OrderLogistics logistics = order.orderLogistics;
                if (logistics.dispatcher != null && !StringUtils2.isEmpty(logistics.dispatcher.mobile)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + logistics.dispatcher.mobile));
                    context.startActivity(intent);
                }
            }
        });

        holder.deliveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeliveryClick(context, order, reportTag, mCardPresenter, holder);
            }
        });
        holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDelivery(order);
            }
        });
        holder.selfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/retail/delivery/SelfDeliveryStatusChangeActivity").putExtra("order", order).navigate(context);
            }
        });
        holder.fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogisticsFeeActivity(order);
            }
        });
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogisticsFeeActivity(order);
            }
        });
        holder.locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the binder's own context field, not the context passed in.
                Router.getInstance().build("/retail/delivery/GrabZoneActivity").putExtra("order", order)
                        .navigate(RetailOrderLogisticsViewBinder.this.context);
            }
        });
        holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当配送状态为骑手接单时才响应
                if (orderLogistics.status != 6) {
                    return;
                }
                Router.getInstance().build("/retail/delivery/GrabZoneActivity").putExtra("order", order).navigate(context);
            }
        });
        holder.realFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authorization check runs with the "logistics" scene.
                Order.checkAuthorization(context, order, "logistics");
            }
        });
    }

    /**
     * 打开配送费页面
     */
    private void openLogisticsFeeActivity(Order order) {
        Router.getInstance().build("/retail/delivery/LogisticsFeeActivity").putExtra("order", order).navigate(context);
    }

    private void cancelDelivery(final Order order) {
        // In delivery-fee mode there is no confirmation: the cancel request is sent right away.
        if (AccountHelper.isDeliveryFeeMode()) {
            redispatchOrder(mCardPresenter, order);
        } else {
            // Pre-orders get a message without the order number. Others have order_num formatted
            // into the text.
            String dialogText = OrderPrivacyUtils.isPreOrder(order) ?
                    context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder)
                    : String.format(context.getString(R.string.retail_order_dialog_text_cancel_delivery), order.order_num);
            new CommonDialog.AlertDialogBuilder(context)
                    .setMessage(dialogText)
                    .setNegativeButton(context.getString(R.string.retail_order_btn_delivery_cancel_y), null)
                    .setPositiveButton(R.string.retail_order_btn_delivery_cancel_n, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            redispatchOrder(mCardPresenter, order);
                        }
                    }).create().show();
        }
    }

    /**
     * 按当前配送方式发起订单配送
     */
    private static void dispatchOrder(String EventId, final Context context, final Order order, final BaseCardPresenter presenter, final ViewHolder holder) {
        // A null order or context returns before the dispatch state is touched.
        if (order == null || context == null) {
            return;
        }
        final Delivery delivery = AccountHelper.getDelivery();
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Dispatch state goes to 1 before the request, 2 on success, and 3 on a null order payload
        // or a network error.
        presenter.updateDispatchState(1);
        String deliveryTypeId = "";
        // Default delivery always sends the fixed type id "501". Otherwise the account's delivery
        // id is used. If neither applies, the id stays empty and the request is skipped.
        if (OrderFooterUtils.usesDefaultDelivery(order)) {
            deliveryTypeId = "501";
        } else if (delivery != null) {
            deliveryTypeId = String.valueOf(delivery.id);
        }
        LogUtils.i("OrderLogisticsViewBinder", "deliveryTypeId: " + deliveryTypeId + " - order.view_id: " + order.view_id);
        if (StringUtils2.isEmpty(deliveryTypeId)) {
            return;
        }
        // The server expects the id in brackets. For example, delivery id 3 becomes "[3]".
        final String deliveryTypeTag = "[" + deliveryTypeId + "]";
        // Report tag joins view id, logistics status and code. For example, 123, 6 and 0 give
        // "123_6_0".
        final String reportTag = order.view_id + "_" + orderLogistics.status + "_" + orderLogistics.code;
        OrderDistributionUseCase.Params mParams = new OrderDistributionUseCase.Params();
        mParams.viewId = order.view_id;
        mParams.deliveryTypes = deliveryTypeTag;

        UseCaseExecutor.getInstance().execute(
                new OrderDistributionUseCase(EventId), mParams, new UseCaseCallback((FragmentActivity) context) {
                    @Override
                    public final void onSuccess(@NonNull Object data) {
                        OrderDistributionUseCase.Response mResponse = (OrderDistributionUseCase.Response) data;
                        if (mResponse.orderData == null) {
                            ChainMonitor.reportFailure(new ChainCompleteReportInfo(
                                    "business_order", "order_distribution_no_crowd", "order_distribution_fail", "response null fail" + reportTag));
                            presenter.updateDispatchState(3);
                            return;
                        }
                        // 分发成功叶子点信息上报
                        ChainMonitor.reportSuccess(new ChainCompleteReportInfo(
                                "business_order", "order_distribution_no_crowd", "order_distribution_success", null));
                        Order.updateOrderStatus(mResponse.orderData, order, context);
                        OrderStatusUtils.notifyStatusChange(order, "local_preorder_status_change");
                        presenter.updateDispatchState(2);
                    }

                    @Override
                    public final void onError(@NonNull ResponseError error) {
                        ChainMonitor.reportFailure(new ChainCompleteReportInfo(
                                "business_order", "order_distribution_no_crowd", "order_distribution_fail", "net error fail " + reportTag + error.toString()));
                        presenter.updateDispatchState(3);

                        // A dialog appears only for error code 6 with a non-empty message. Other
                        // errors change nothing but the dispatch state.
                        if (error.errorInfo != null && error.errorInfo.code == 6 && !StringUtils2.isEmpty(error.errorInfo.msg)) {
                            CommonDialog commonDialog = new CommonDialog.AlertDialogBuilder(context)
                                    .setTitle(TextFormatUtils.getString(R.string.prompt_fail))
                                    .setMessage(error.errorInfo.msg)
                                    .setNegativeButton(context.getString(R.string.retail_common_dialog_confirm), null)
                                    .create();
                            commonDialog.setCancelable(true);
                            commonDialog.show();
                        }
                    }

                });
    }

    /**
     * 配送方式点击
     */
    public static void onDeliveryClick(Context context, final Order order, final String reportTag, final BaseCardPresenter mCardPresenter, final ViewHolder holder) {
        // Default delivery dispatches at once, even in delivery-fee mode. Only non-default orders
        // in that mode go to the fee page instead.
        if (OrderFooterUtils.usesDefaultDelivery(order)) {
            dispatchOrder(reportTag, context, order, mCardPresenter, holder);
            return;
        }

        if (AccountHelper.isDeliveryFeeMode()) {
            // 打开配送费页面
            Router.getInstance().build("/retail/delivery/LogisticsFeeActivity").putExtra("order", order).navigate(context);
        } else {
            dispatchOrder(reportTag, context, order, mCardPresenter, holder);
        }
    }

    /**
     * 按当前配送状态提交配送请求
     */
    private void redispatchOrder(final BaseCardPresenter presenter, final Order order) {
        // Cancel state goes to 1 before the request, then 2 on success or 3 on error. The order
        // must have orderLogistics, since its status is sent.
        presenter.updateCancelLogisticsState(1);
        RequestParams params = new RequestParams();
        params.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
        params.put("wmOrderViewId", String.valueOf(order.view_id));
        UseCaseExecutor.getInstance().execute(
                new CancelLogisticsUseCase(RequestTagUtils.getTag(context)), params, new UseCaseCallback((FragmentActivity) context) {
                    @Override
                    public void onSuccess(@NonNull Object data) {
                        presenter.updateCancelLogisticsState(2);
                    }

                    @Override
                    public void onError(@NonNull ResponseError error) {
                        presenter.updateCancelLogisticsState(3);
                    }
                });
    }

    /**
     * 解析返回信息，刷新订单状态并弹出提示
     */
    private void showServerMessage(JSONObject jsonObject, Order order) {
        // Missing keys give empty content and a null wmOrderVo, which is passed on as is.
        String bubbleStr = jsonObject.optString("content");
        JSONObject wmOrderVo = jsonObject.optJSONObject("wmOrderVo");
        Order.updateOrderStatus(wmOrderVo, order, context);
        // The alert is attached to the top activity rather than the binder's context.
        DialogHelper.showAlert(ActivityUtils.getTopActivity(), "", bubbleStr, "知道了", null);
    }

    /**
     * 解析服务器返回信息，并打开取消理由选择页
     */
    private void openCancelReasons(JSONObject jsonObject, Order order) {
        // cancelReasonList must be present, because array.toString() is called on the result.
        JSONArray array = jsonObject.optJSONArray("cancelReasonList");
        Gson gson = new Gson();
        // TypeToken keeps the generic element type, so Gson builds CancelLogisticsReasonsBean
        // items rather than maps.
        Type listType = new TypeToken<ArrayList<CancelLogisticsReasonsBean>>() {
        }.getType();
        ArrayList<CancelLogisticsReasonsBean> cancelLogisticsReasons = gson.fromJson(array.toString(), listType);
        // A missing key gives an empty tips string.
        String cancelTips = jsonObject.optString("cancelTips");
        Router.getInstance().build("/retail/delivery/CancelLogisticsReasonsActivity")
                .putExtra("order", order)
                .putExtra("cancelLogisticsReasons", cancelLogisticsReasons)
                .putExtra("cancelTips", cancelTips)
                .navigate(context);
    }

}
