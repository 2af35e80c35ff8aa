package com.sankuai.meituan.retail.card2.health;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTimeHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * This card shows delivery status, the abnormal-dispatch choices with their countdown, and the
 * estimated rider arrival hint for one order.
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConstraintLayout actionLayout;
    public TextView actionButton;
    public TextView buttonText;
    public ImageView riderArriveIcon;
    public View bottomDivider;

    public ConstraintLayout abnormalLayout;
    public RetailCustomCountDownView countDownView;
    public TextView countDownTips;
    public TextView cancelDeliveryBtn;
    public TextView closeText;
    public TextView deliveryStatusText;

    /**
     * This is kept as a field so the guide's OK button can dismiss the dialog it belongs to.
     */
    public AlertDialog confirmDialog;
    public TextView bannerTextThree;


    /**
     * Collection runs only when the gray switch is on. The task is posted to the card view's
     * queue, so it runs after the current pass, not inline.
     */
    private void postCollectTask(Order order, boolean abnormal) {
        if (!CollectorGrayManager.getInstance().isGray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
            return;
        }
        CardCollectTasks.CollectTask task = new CardCollectTasks.CollectTask(OrderLogisticsCard.this, order, abnormal);
        view.post(task);
    }

    private void updateAbnormalState(final Order order) {
        // When a patch is registered for this method, the call is handed to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a6efb6bd828c6a191bc3d85a56418da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a6efb6bd828c6a191bc3d85a56418da4");
            return;
        }

        if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {

            // Type 12 hides the normal action row and shows a choice between dropping delivery and
            // keeping it, with a countdown to the intervention deadline.
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 12) {
                //1.先把立即配送还有相关的标签隐藏掉
                actionLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);

                //2.然后把倒计时从新计数并且展示
                long residueTime = order.logisticsAbnormalInfo.deliveryTimeAfterFirstIntervention * 1000L
                        - TimeUtil2.getServerTimeMillis();
                if (residueTime > 0) {
                    countDownView.setFormat(2);
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.startCountDown(residueTime);
                    countDownView.setCustomDownCountListener(new RetailCustomCountDownView.CountDownListener() {
                        @Override
                        public void onTick(long duration) {

                        }

                        @Override
                        public void onFinish() {
                            //倒计时结束之后隐藏倒计时及其文案
                            countDownView.setVisibility(View.INVISIBLE);
                            countDownTips.setVisibility(View.INVISIBLE);

                            // When the countdown runs out, delivery is requested with true, the
                            // same value the "需要" path sends, so silence counts as agreeing to
                            // continue.
                            requestDispatchDelivery(OrderLogisticsCard.this, getCardContext(), order, true);
                        }
                    });
                    countDownTips.setVisibility(View.VISIBLE);
                } else {
                    // The automatic request in onFinish only happens while counting down from a
                    // positive remainder. Once the deadline has passed, the timer is cancelled and
                    // nothing is sent.
                    countDownView.setVisibility(View.INVISIBLE);
                    countDownView.cancelTimer();
                    countDownTips.setVisibility(View.INVISIBLE);
                }

                cancelDeliveryBtn.setVisibility(View.VISIBLE);
                closeText.setVisibility(View.VISIBLE);


                cancelDeliveryBtn.setText("不用了");
                closeText.setText("需要");

                cancelDeliveryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RooDialog.Builder builder = new RooDialog.Builder(getCardContext());
                        builder.setTitle("确认不用取货配送？");
                        builder.setMessage("确认无需配送后，系统将不会分配骑手前来取货，建议尽快与用户联系并说明原因。");
                        // The positive button only dismisses. The negative button carries the
                        // action, so swapping them would send the request on "取消".
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("不用了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // false is sent here. Both the "需要" paths and the countdown finish
                                // send true.
                                requestDispatchDelivery(OrderLogisticsCard.this, v.getContext(), order, false);
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                    }
                });

                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmContinueDelivery(OrderLogisticsCard.this, v.getContext(), order);
                    }
                });
            } else if (order.logisticsAbnormalInfo.dispatchExceptionType == 13) {
                //1.先把立即配送还有相关的标签隐藏掉
                actionLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                abnormalLayout.setVisibility(View.VISIBLE);
                countDownView.cancelTimer();
                countDownTips.setVisibility(View.INVISIBLE);
                countDownView.setVisibility(View.INVISIBLE);
                cancelDeliveryBtn.setVisibility(View.INVISIBLE);

                closeText.setText("重发配送");
                closeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmContinueDelivery(OrderLogisticsCard.this, v.getContext(), order);
                    }
                });
            } else {
                // This stops any countdown left running from an earlier type 12 state before the
                // abnormal area is hidden.
                countDownView.cancelTimer();
                abnormalLayout.setVisibility(View.GONE);
            }
        } else {
            abnormalLayout.setVisibility(View.GONE);
        }
    }

    private void showContinueDispatchDialog(final Context context, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "b80aa5badb0440846ee3873530a736ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "b80aa5badb0440846ee3873530a736ba");
            return;
        }

        RooDialog.Builder builder = new RooDialog.Builder(getCardContext());
        builder.setTitle("确认需要继续配送？");
        builder.setMessage("骑手已经多次取货失败，若您需要继续发起配送，请确保完成拣货并可以交付。");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("需要", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDispatchDelivery(OrderLogisticsCard.this, context, order, true);
                dialog.dismiss();
            }
        });
        builder.create().show();

    }


    private void notifyWorkbenchIfFetched(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a99557718233339ff755b4540199e410", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a99557718233339ff755b4540199e410");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // The order's view_id goes to PressureManager only when the code counts as cancelled and
        // the status is 5.
        if (orderLogistics != null
                && LogisticsStatusHelper.isCancelledCode(orderLogistics.code)
                && orderLogistics.status.intValue() == 5) {
            PressureManager.getInstance().addOrderId(order.view_id);
        }
    }

    private void updateRiderArriveGuide(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "55503eae2b6388429ad8fbcce65e85b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "55503eae2b6388429ad8fbcce65e85b6");
            return;
        }


        // Once qingyunLogistics has started, the arrival icon and text are hidden. This return
        // also comes before the one-time guide dialog, so that dialog is never shown in this case.
        if (order.orderLogistics != null
                && order.orderLogistics.qingyunLogistics != null
                && order.orderLogistics.qingyunLogistics.hasQingyunStarted) {
            riderArriveIcon.setVisibility(View.GONE);
            buttonText.setVisibility(View.GONE);
            return;
        }


        boolean hasEstimated = OrderTimeHelper.hasEstimatedRiderArrival(order);
        SpannableString text = OrderTimeHelper.buildRiderArrivalText(order);

        if (!hasEstimated || text == null) {
            riderArriveIcon.setVisibility(View.GONE);
            buttonText.setVisibility(View.GONE);
            return;
        }

        // The guide dialog is shown once per flag in the local per-POI preferences. The flag is
        // written right after show(), so the dialog does not appear again even if it is closed
        // some other way.
        if (!RetailInfoHelper.getLocalSPForPoi().isHasShowRiderArriveGuideDialog()) {
            View view = LayoutInflater.from(riderArriveIcon.getContext())
                    .inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null);
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is read from the field because the listener is built before
                    // confirmDialog is assigned.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });

            view.findViewById(R.id.iv_content).setVisibility(View.VISIBLE);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText("新功能上线了");

            confirmDialog = new android.app.AlertDialog.Builder(riderArriveIcon.getContext())
                    .setView(view).create();
            // A ColorDrawable of 0 is transparent, so only the inflated layout's own background
            // shows.
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();

            Window window = confirmDialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The width is the screen width minus 72dp. Example: a 1080 px screen at density 3
                // loses 216 px, leaving 864 px.
                layoutParams.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0F);
                window.setAttributes(layoutParams);
            }

            RetailInfoHelper.getLocalSPForPoi().setHasShowRiderArriveGuideDialog(true).apply();

        }

        riderArriveIcon.setVisibility(View.VISIBLE);
        buttonText.setVisibility(View.VISIBLE);

        // 根据订单状态处理小图标和文字的点击态
        boolean isRiderArriveStatus = isRiderArriveStatus(order);
        riderArriveIcon.setSelected(isRiderArriveStatus);
        buttonText.setSelected(isRiderArriveStatus);

        buttonText.setText(text);

    }


    private boolean isRiderArriveStatus(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "9b0a7bf377b5074395322f4fdb216fd4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "9b0a7bf377b5074395322f4fdb216fd4");
        }

        return order.logistics_status == 10 ||
                order.logistics_status == 15 ||
                order.logistics_status == 20 ||
                order.logistics_status == 21 ||
                order.logistics_status == 22 ||
                order.logistics_status == 23 ||
                order.logistics_status == 24;
    }

    private void updateDeliveryStatus(Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "8ed9715bfe228b8690a37f67772e635f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "8ed9715bfe228b8690a37f67772e635f");
            return;
        }

        OrderLogistics orderLogistics = order.orderLogistics;
        // Only a cancelled-code order with useLogisticsScene 1 and a non-null logisticsScene gets
        // this status text. All other orders leave the views untouched.
        if (orderLogistics == null ||
                !LogisticsStatusHelper.isCancelledCode(orderLogistics.code) ||
                orderLogistics.useLogisticsScene != 1 ||
                orderLogistics.logisticsScene == null) {
            return;
        }

        // A missing dispatcher shows an empty name. A bizTagUavDelivery of 1 overrides the name
        // whatever the dispatcher is.
        String sendLinkName = orderLogistics.dispatcher == null ? "" : orderLogistics.dispatcher.name;
        if (order.bizTagUavDelivery == 1) {
            sendLinkName = "无人机配送";
        }
        String timeStr = formatTime(Long.valueOf(orderLogistics.logisticsScene.operateTime), false);

        // Views change only for stageCode 1. Other stage codes keep whatever an earlier call set.
        if (orderLogistics.logisticsScene.stageCode == 1) {
            deliveryStatusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            switch (orderLogistics.logisticsScene.linkCode) {
                case 1:
                case 2:
                    deliveryStatusText.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_merchant_sent_food));
                    break;
                case 3:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_accept_by_rider));
                    break;
                case 4:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_rider_arrived));
                    break;
                case 5:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_logistic_rider_fetch));
                    break;
                case 6:
                    deliveryStatusText.setText(sendLinkName);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_status_accept_by_user));
                    break;
                case 7:
                    deliveryStatusText.setText(R.string.retail_order_rediscover_rider);
                    // linkCode 7 passes no time, since it shows a search for a rider rather than a
                    // finished step.
                    setTimeAndStatus(null, context.getString(R.string.retail_order_finding_rider));
                    break;
                case 8:
                    deliveryStatusText.setText(R.string.retail_order_union_delivery_status_cancel);
                    setTimeAndStatus(timeStr, context.getString(R.string.retail_order_delivery_status_order_cancel));
                    break;
                // Unknown linkCodes hide the third banner line and the action button instead of
                // showing a stale time.
                default:
                    deliveryStatusText.setText(R.string.retail_order_doing);
                    bannerTextThree.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
