package com.sankuai.meituan.retail.card2.logistics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.ExpressInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import java.util.List;

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_BEAN_JSON = "key_bean_json";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CODE_ONE_Q = 1;
    public TextView statusText;
    public ConstraintLayout actionGroup;
    public TextView actionButton;
    public View topDivider;
    public TextView dispatchCodeView;
    public ImageView phoneIcon;
    public ImageView detailIcon;
    public CustomCountUpView countUpView;
    public LinearLayout cloudContainer;
    public TextView deliverButton;
    public ConstraintLayout abnormalLayout;
    public TextView cancelDeliveryButton;
    public TextView retryDeliveryButton;
    public RetailCustomCountDownView countDownView;
    public TextView countDownLabel;
    public View bottomDivider;
    public TextView riderArriveInfoView;
    public ImageView riderArriveIcon;

    public AlertDialog alertDialog;

    private void postCollectEvent(Order order, boolean showCloudLog) {
        // Reporting happens only when the gray flag is on. Otherwise just a log line is written.
        if(!CollectorGrayManager.getInstance().isGray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }
        // The report is posted to the view's queue, so it runs after the current binding step
        // instead of inline.
        view.post(new LogisticsCardReporter.ReportTask(this, order, showCloudLog));
    }

    private void showExpressList(Order order) {
        // When a patch is installed for this method, the call is handed to it and the body below
        // is skipped. The other methods guarded this way follow the same rule.
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "152c28e5657b37d362d7533796894a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "152c28e5657b37d362d7533796894a7e");
            return;
        }
        if (order == null) {
            cloudContainer.setVisibility(View.GONE);
            return;
        }
        // A missing attribute block or an empty express list hides the container instead of
        // showing stale rows.
        if (order.commonExtendAttr == null || CollectionUtil.isEmpty(order.commonExtendAttr.expressInfo)) {
            cloudContainer.setVisibility(View.GONE);
            return;
        }
        List<ExpressInfo> expressInfo = order.commonExtendAttr.expressInfo;

        // Rows are cleared before re-adding, so binding the same card again does not duplicate
        // them.
        cloudContainer.removeAllViews();

        for (final ExpressInfo info : expressInfo) {
            // Rows are inflated with attachToRoot false and added explicitly after they are
            // filled.
            View v =
                    LayoutInflater.from(cloudContainer.getContext()).inflate(Paladin.trace(R.layout.retail_order_logistics_status_cloud_item),
                            cloudContainer, false);

            TextView status = v.findViewById(R.id.retail_order_cloud_item_status);
            status.setText(info.logisticsStatusDesc);
            if(info.logisticsStatusDescGray) {
                status.setTextColor(status.getContext().getResources().getColor(R.color
                        .retail_order_color_gray_999999));
            } else {
                status.setTextColor(status.getContext().getResources().getColor(R.color
                        .retail_order_color_black_222222));
            }

            TextView desc = v.findViewById(R.id.retail_order_cloud_item_desc);
            // The latest description is clickable only when present. The listener captures this
            // row's order and logistics number.
            if (TextUtils.isEmpty(info.latestExpressDesc)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setText(info.latestExpressDesc);
                desc.setVisibility(View.VISIBLE);
                desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLogisticsStatusList(cloudContainer.getContext(), order.serialNumber, info.logisticsNo, String.valueOf(order.view_id));
                    }
                });
            }

            cloudContainer.addView(v);
        }
        cloudContainer.setVisibility(View.VISIBLE);
    }

    private void hideAppleCloud(final Order order) {
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "37738dee65f9a8a38ae70f6569219ae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "37738dee65f9a8a38ae70f6569219ae2");
            return;
        }

        // The order must be non-null here. The deliver button is only ever hidden by this method,
        // never shown again.
        if (order.commonExtendAttr != null && order.commonExtendAttr.appleCloudOrder) {
            deliverButton.setVisibility(View.GONE);
            hideTitleAndDescription();
        }
    }

    private void showDispatcher(Order order) {
        if (PatchProxy.isSupport(new Object[] {order}, this, changeQuickRedirect, false,
                "605344d6dc6a5fea39476a0db66fa97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {order}, this, changeQuickRedirect, false,
                    "605344d6dc6a5fea39476a0db66fa97b");
            return;
        }

        if (order.orderLogistics == null) {
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        int status = orderLogistics.status;
        // A null name returns early, so the isEmpty check below cannot throw.
        if (orderLogistics.unionDispatcher==null || orderLogistics.unionDispatcher.name == null){
            return;
        }
        final String dispatchAdapterName = orderLogistics.unionDispatcher.name;
        // The dispatcher name replaces the status text only when the flag is set and the name is
        // non-empty.
        if (orderLogistics.unionDispatcher.show && !dispatchAdapterName.isEmpty()) {
            statusText.setText(dispatchAdapterName);
            topDivider.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.VISIBLE);
            
            // Status 10 or below hides the detail icon and the count-up view. Exactly 100 hides
            // only the detail icon. 11 to 99 shows the detail icon. Values above 100 leave both
            // untouched.
            if (status <= 10 || status == 100) {
                detailIcon.setVisibility(View.GONE);
                if (status <= 10) {
                    countUpView.setVisibility(View.GONE);
                }
            } else if (status < 100) {
                detailIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAbnormalLogistics(final Order order) {
        if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 12) {
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                // The intervention time is treated as seconds and the server clock as
                // milliseconds. The 1000L forces long arithmetic, because a seconds timestamp
                // times 1000 overflows int. Example: deadline 1,000,060 s and server time
                // 1,000,000,000 ms give a 60,000 ms countdown. A zero or past deadline gives
                // countOut <= 0, and the timer is hidden.
                long countOut =
                        order.logisticsAbnormalInfo.deliveryTimeAfterFirstIntervention * 1000L - TimeUtil2.getServerTimeMillis();
                if (countOut > 0) {
                    countDownView.setFormat(2);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.startCountDown(countOut);
                    countDownView.setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
                        @Override
                        public void onTick5(long secondsUntilFinished) {

                        }

                        @Override
                        public void onFinish5() {
                            // INVISIBLE rather than GONE keeps the space, so the buttons do not
                            // shift when the timer ends.
                            countDownView.setVisibility(View.INVISIBLE);
                            countDownLabel.setVisibility(View.INVISIBLE);
                            // When the countdown runs out, delivery continues automatically with
                            // true, without the confirm dialog the buttons show.
                            dispatchDelivery2(getContext5(), order, true);
                        }
                    });
                    countDownLabel.setVisibility(View.VISIBLE);
                } else {
                    countDownView.setVisibility(View.INVISIBLE);
                    countDownView.cancelTimer();
                    countDownLabel.setVisibility(View.INVISIBLE);
                }

                cancelDeliveryButton.setVisibility(View.VISIBLE);
                retryDeliveryButton.setVisibility(View.VISIBLE);
                // Both texts are set on every type 12 bind, because the type 13 branch overwrites
                // the retry text.
                cancelDeliveryButton.setText("不用了");
                retryDeliveryButton.setText("需要");

                cancelDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        //不需要启动物流服务
                        new RooDialog.Builder(getContext5())
                                .setTitle("确认不用取货配送？")
                                .setMessage("确认无需配送后，系统将不会分配骑手前来取货，建议尽快与用户联系并说明原因。")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setNegativeButton("不用了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // In this dialog the negative button is the confirming
                                        // action. The positive "取消" button only dismisses.
                                        dispatchDelivery2(view.getContext(), order, false);
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create().show();

                    }
                });

                retryDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRedeliverConfirm(view.getContext(), order);
                    }
                });
            } else if (order.logisticsAbnormalInfo.dispatchExceptionType == 13) {
                actionGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                // Type 13 never counts down. Any timer left from type 12 is stopped before the
                // label and view are hidden.
                countDownView.cancelTimer();
                countDownLabel.setVisibility(View.INVISIBLE);
                countDownView.setVisibility(View.INVISIBLE);
                // Only the retry action is offered. INVISIBLE keeps the retry button in its
                // laid-out position.
                cancelDeliveryButton.setVisibility(View.INVISIBLE);
                retryDeliveryButton.setText("重发配送");

                retryDeliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRedeliverConfirm(view.getContext(), order);
                    }
                });
            } else {
                // Cancelling here stops a countdown started by an earlier bind of this card.
                // Otherwise it could still finish and dispatch delivery for the order it captured.
                countDownView.cancelTimer();
                abnormalLayout.setVisibility(View.GONE);
            }

        } else {
            abnormalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is hosted on the card's context, and the passed context goes to the dispatch
     * call. The negative button confirms with true, and the positive one only dismisses.
     */
    private void showRedeliverConfirm(final Context context, final Order order){
        new RooDialog.Builder(getContext5())
                .setTitle("确认需要继续配送？")
                .setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("需要", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dispatchDelivery2(context, order, true);
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    private void notifyWorkbench( final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        // The order is registered only when the code counts as cancelled and the status is exactly
        // 5. It is keyed by view_id.
        if (orderLogistics != null && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                && orderLogistics.status == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
    }

    private void showRiderArriveGuide(Order order) {
        // Once qingyun delivery has started, the arrival row stays hidden and the first-time guide
        // dialog is never reached.
        if (order.orderLogistics != null && order.orderLogistics.qingyunLogistics != null
                && order.orderLogistics.qingyunLogistics.hasQingyunStarted) {
            // 发起亲送时不显示
            riderArriveIcon.setVisibility(View.GONE);
            riderArriveInfoView.setVisibility(View.GONE);
            return;
        }

        boolean show = OrderTimeHelper.hasEstimatedRiderArrival(order);
        SpannableString riderTimeText = OrderTimeHelper.buildRiderArrivalText(order);
        if (!show || riderTimeText == null) {
            riderArriveIcon.setVisibility(View.GONE);
            riderArriveInfoView.setVisibility(View.GONE);
            return;
        }

        // 首次展示弹框
        if (!RetailInfoHelper.getLocalSPForPoi().isHasShowRiderArriveGuideDialog()) {
            View dialogView = LayoutInflater.from(riderArriveIcon.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null);

            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button closes whatever dialog the field holds, which is the most
                    // recently created one.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });

            dialogView.findViewById(R.id.iv_content).setVisibility(View.VISIBLE);

            TextView title = dialogView.findViewById(R.id.tv_title);
            title.setText("新功能上线了");

            alertDialog = new AlertDialog.Builder(riderArriveIcon.getContext()).setView(dialogView)
                    .create();
            // The transparent background lets the inflated layout draw its own shape without the
            // default frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            // 设置宽度
            Window window = alertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(attributes);
            }

            // apply() writes the flag asynchronously. The in-memory value is updated immediately.
            RetailInfoHelper.getLocalSPForPoi().setHasShowRiderArriveGuideDialog(true).apply();
        }

        riderArriveIcon.setVisibility(View.VISIBLE);
        riderArriveInfoView.setVisibility(View.VISIBLE);

        // 骑手是否已经到店
        boolean arrived = isRiderArrived(order);

        // The selected state switches the icon and text styling between arrived and not yet
        // arrived.
        riderArriveIcon.setSelected(arrived);
        riderArriveInfoView.setSelected(arrived);
        riderArriveInfoView.setText(riderTimeText);
    }

    private boolean isRiderArrived(Order order) {
        // The statuses treated as arrived are 10, 15 and 20 through 24.
        return order.logistics_status == 10 || order.logistics_status == 15 || order.logistics_status == 20
                || order.logistics_status == 21 || order.logistics_status == 22 || order.logistics_status == 23
                || order.logistics_status == 24;
    }

    private void showLogisticsStage(final Context context, @NonNull Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        // Only orders with a cancelled code, a scene flag equal to CODE_ONE_Q and a scene object
        // change the card here.
        if (orderLogistics == null || !LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                || orderLogistics.useLogisticsScene != CODE_ONE_Q || orderLogistics.logisticsScene == null) {
            return;
        }

        // The courier name falls back to empty without a dispatcher. Drone-delivery orders always
        // override it.
        String courierName = orderLogistics.dispatcher == null ? "" : orderLogistics.dispatcher.name;
        if (order.bizTagUavDelivery == 1) {
            courierName = "无人机配送";
        }
        String title = "", desc = "";

        // The server's time and description are used only as a pair. If either is empty, the title
        // comes from the scene's operate time and the description stays empty, so each case falls
        // back to its string resource.
        if (!TextUtils.isEmpty(order.orderLogistics.latestDeliveryDesc) && !TextUtils.isEmpty(order.orderLogistics.latestDeliveryTime)) {
            desc = order.orderLogistics.latestDeliveryDesc;
            title = order.orderLogistics.latestDeliveryTime;
        }

        if (TextUtils.isEmpty(title)) {
            title = formatTime(orderLogistics.logisticsScene.operateTime, false);
        }

        final String tempTitle = title;
        final String tempDesc = desc;
        // Only stage code 1 changes the views. Other stages leave the card as previously bound.
        if (orderLogistics.logisticsScene.stageCode == 1) {
            statusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            switch (orderLogistics.logisticsScene.linkCode) {
                case 1:
                case 2:
                    statusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_merchant_sent_food): tempDesc);
                    break;
                case 3:  //接单
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_accept_by_rider) : tempDesc);
                    break;
                case 4:  //到店
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_rider_arrived) : tempDesc);
                    break;
                case 5:   //取餐
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_logistic_rider_fetch) : tempDesc);
                    break;
                case 6:   // 送达
                    statusText.setText(courierName);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_status_accept_by_user) : tempDesc);

                    break;
                case 7:  //重新找骑手
                    statusText.setText(R.string.retail_order_rediscover_rider);
                    // Re-finding a rider passes a null title, so no time is shown for it.
                    showTitleAndDescription(null, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_finding_rider) : tempDesc);
                    break;
                case 8:  // 取消配送
                    statusText.setText(R.string.retail_order_union_delivery_status_cancel);
                    showTitleAndDescription(tempTitle, TextUtils.isEmpty(tempDesc) ? context.getString(R.string.retail_order_delivery_status_order_cancel) : tempDesc);
                    break;
                // Unknown link codes fall through to case 9. They show as in delivery, with the
                // dispatch code and action button hidden, and no title or description set.
                default:
                case 9:  //配送中
                    statusText.setText(R.string.retail_order_doing);
                    dispatchCodeView.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
