/*
 * Drives the four-wheel delivery section of an order's logistics card. updateCard is the entry
 * point. It first decides from the order's abnormal-logistics info whether to show the four-wheel
 * container, with its countdown and its decline and upgrade buttons. It then sets the logistics
 * tag and, for orders already on four-wheel delivery, rewrites rider wording and hides some of the
 * OrderLogisticsCard's views. The two buttons post the merchant's choice to the deliveryFourWheel
 * service through requestFourWheelDelivery, and a toast shows a server error or a successful
 * upgrade. The view fields must be set, as bindViews does, before updateCard or hideFourWheelViews
 * runs.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class FourWheelLogisticsCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views of the four-wheel section, looked up by id in bindViews; updateCard and
     * hideFourWheelViews use them without null checks.
     */
    public RetailCustomCountDownView countDownView;
    public ConstraintLayout fourWheelContainer;
    public TextView noUseView;
    public TextView tagView;
    public TextView updateView;

    static {
        Paladin.record(1489083871409257299L);
    }

    /**
     * Looks up each four-wheel view in the given inflated layout; findViewById returns null when
     * an id is absent, and later calls on these fields would then fail.
     */
    private void bindViews(View view) {
        this.tagView = (TextView) view.findViewById(R.id.four_wheel_tag);
        this.fourWheelContainer = (ConstraintLayout) view.findViewById(R.id.cl_four_wheel_container);
        this.countDownView = (RetailCustomCountDownView) view.findViewById(R.id.txt_four_wheel_countdown);
        this.noUseView = (TextView) view.findViewById(R.id.txt_four_wheel_no_use);
        this.updateView = (TextView) view.findViewById(R.id.txt_four_wheel_update);
    }

    /**
     * Hides only the tag and the container; the countdown timer is not cancelled here, so a
     * running countdown keeps its state.
     */
    public final void hideFourWheelViews() {
        this.tagView.setVisibility(View.GONE);
        this.fourWheelContainer.setVisibility(View.GONE);
    }

    /**
     * True only when logistics info exists and its alreadyFourWheelDeliveryOrder flag is set; a
     * null orderLogistics counts as not four-wheel.
     */
    private boolean isFourWheelOrder(Order order) {
        return (order.orderLogistics == null || !order.orderLogistics.alreadyFourWheelDeliveryOrder) ? false : true;
    }

    /**
     * Refreshes the section for one order. The decline dialog captures context, and both button
     * listeners capture order, so calling updateCard again with a new order replaces the
     * listeners. The two halves follow the same steps as updateAbnormalState and
     * updateTagAndRider, each with its own patch check.
     */
    public final void updateCard(final Context context, final OrderLogisticsCard orderLogisticsCard, final Order order) {
        Object[] objArr = {context, orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the whole refresh goes to accessDispatch
        // and the method returns early.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89a8f2b1cba1790226750cc30c5b3b53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89a8f2b1cba1790226750cc30c5b3b53");
            return;
        }
        Object[] objArr2 = {orderLogisticsCard, order, context};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Patch check for the abnormal-state half only; if it dispatches, the tag half below still
        // runs.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f477141dbbfbf8500017765afc2eb14d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f477141dbbfbf8500017765afc2eb14d");
        } else if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
            // Only exception type 16 shows the four-wheel choice; it also hides the card's action
            // group and bottom divider.
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 16) {
                orderLogisticsCard.actionGroup.setVisibility(View.GONE);
                orderLogisticsCard.bottomDivider.setVisibility(View.GONE);
                this.fourWheelContainer.setVisibility(View.VISIBLE);
                // autoPushDeliveryTimeForFourWheel is multiplied by 1000, so it is read as seconds
                // and compared with server time in millis. Example: a value of 1000 with a server
                // time of 400,000 ms leaves 600,000 ms, a ten-minute countdown.
                long remainingMillis = (order.logisticsAbnormalInfo.autoPushDeliveryTimeForFourWheel * 1000) - TimeUtil2.getServerTimeMillis();
                if (remainingMillis > 0) {
                    this.countDownView.setFormat(2);
                    this.countDownView.setVisibility(View.VISIBLE);
                    this.countDownView.startCountDown(remainingMillis);
                } else {
                    // At or past the deadline the timer is stopped, but the countdown view keeps
                    // whatever visibility it had.
                    this.countDownView.cancelTimer();
                }
                // Declining goes through a confirmation dialog; only its positive button sends
                // needFourWheelDelivery=false, and the negative button just closes the dialog.
                this.noUseView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        RooDialog.Builder builder = new RooDialog.Builder(context);
                        builder.setTitle("确定不升级四轮配送？");
                        builder.setMessage("建议您升级为四轮车配送。若确定不升级，商品体量过大引发的无骑手接单或骑手无法取货问题，可能导致顾客取消订单。");
                        builder.setPositiveButton("确定不升级", new DialogInterface.OnClickListener() {
                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                // The request is sent before the dialog is dismissed; its result
                                // arrives later on the subscriber.
                                FourWheelLogisticsCard.requestFourWheelDelivery(FourWheelLogisticsCard.this, view.getContext(), order, false);
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                // Upgrading is sent at once with needFourWheelDelivery=true, with no confirmation
                // step.
                this.updateView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        FourWheelLogisticsCard.requestFourWheelDelivery(FourWheelLogisticsCard.this, view.getContext(), order, true);
                    }
                });
            } else {
                // Other exception types stop any countdown left from an earlier bind before hiding
                // the container.
                this.countDownView.cancelTimer();
                this.fourWheelContainer.setVisibility(View.GONE);
            }
        } else {
            this.fourWheelContainer.setVisibility(View.GONE);
        }
        Object[] objArr3 = {orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        // Separate patch check for the tag half, so it runs whether or not the abnormal half was
        // dispatched.
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "007db9d6b7103da9f4c6da689eb5f3f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "007db9d6b7103da9f4c6da689eb5f3f7");
        } else if (order.orderLogistics != null) {
            // The tag shows only when tagVo exists, isShow is set and the name is non-empty;
            // otherwise it is hidden, which clears a tag left from an earlier order.
            if (order.orderLogistics.tagVo != null && order.orderLogistics.tagVo.isShow && !TextUtils.isEmpty(order.orderLogistics.tagVo.name)) {
                this.tagView.setText(order.orderLogistics.tagVo.name);
                this.tagView.setVisibility(View.VISIBLE);
            } else {
                this.tagView.setVisibility(View.GONE);
            }
            // For orders already on four-wheel delivery, rider wording in the status text and
            // action button becomes delivery-person wording, and the top divider and complain
            // button are hidden.
            if (order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                replaceRiderText(orderLogisticsCard.statusText);
                replaceRiderText(orderLogisticsCard.actionButton);
                // The call button label is replaced only when the button is visible and already
                // has text, so a hidden or empty button is left as it is.
                if (orderLogisticsCard.callButton.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orderLogisticsCard.callButton.getText().toString())) {
                    orderLogisticsCard.callButton.setText("配送员");
                }
                orderLogisticsCard.topDivider.setVisibility(View.GONE);
                orderLogisticsCard.complainButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces every occurrence of the rider word with the delivery-person word. setText is always
     * called with the plain string form, so text without the word, or empty text, is set back
     * unchanged and any styling spans on the original are dropped.
     */
    private void replaceRiderText(TextView textView) {
        String charSequence = textView.getText().toString();
        if (!TextUtils.isEmpty(charSequence) && charSequence.contains("骑手")) {
            charSequence = charSequence.replace("骑手", "配送员");
        }
        textView.setText(charSequence);
    }

    /**
     * Applies the same tag and rider rules as the second half of updateCard, as a standalone
     * method with its own patch check.
     */
    private void updateTagAndRider(OrderLogisticsCard orderLogisticsCard, Order order) {
        Object[] objArr = {orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "007db9d6b7103da9f4c6da689eb5f3f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "007db9d6b7103da9f4c6da689eb5f3f7");
        } else if (order.orderLogistics != null) {
            if (order.orderLogistics.tagVo != null && order.orderLogistics.tagVo.isShow && !TextUtils.isEmpty(order.orderLogistics.tagVo.name)) {
                this.tagView.setText(order.orderLogistics.tagVo.name);
                this.tagView.setVisibility(View.VISIBLE);
            } else {
                this.tagView.setVisibility(View.GONE);
            }
            if (order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                replaceRiderText(orderLogisticsCard.statusText);
                replaceRiderText(orderLogisticsCard.actionButton);
                if (orderLogisticsCard.callButton.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orderLogisticsCard.callButton.getText().toString())) {
                    orderLogisticsCard.callButton.setText("配送员");
                }
                orderLogisticsCard.topDivider.setVisibility(View.GONE);
                orderLogisticsCard.complainButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same abnormal-state rules as the first half of updateCard; context is kept for
     * the decline dialog and order for both listeners.
     */
    private void updateAbnormalState(final OrderLogisticsCard orderLogisticsCard, final Order order, final Context context) {
        Object[] objArr = {orderLogisticsCard, order, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f477141dbbfbf8500017765afc2eb14d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f477141dbbfbf8500017765afc2eb14d");
        } else if (!order.isAbnormalLogisticOrder() || order.logisticsAbnormalInfo == null) {
            this.fourWheelContainer.setVisibility(View.GONE);
        } else if (order.logisticsAbnormalInfo.dispatchExceptionType == 16) {
            orderLogisticsCard.actionGroup.setVisibility(View.GONE);
            orderLogisticsCard.bottomDivider.setVisibility(View.GONE);
            this.fourWheelContainer.setVisibility(View.VISIBLE);
            long remainingMillis = (order.logisticsAbnormalInfo.autoPushDeliveryTimeForFourWheel * 1000) - TimeUtil2.getServerTimeMillis();
            if (remainingMillis > 0) {
                this.countDownView.setFormat(2);
                this.countDownView.setVisibility(View.VISIBLE);
                this.countDownView.startCountDown(remainingMillis);
            } else {
                this.countDownView.cancelTimer();
            }
            this.noUseView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RooDialog.Builder builder = new RooDialog.Builder(context);
                    builder.setTitle("确定不升级四轮配送？");
                    builder.setMessage("建议您升级为四轮车配送。若确定不升级，商品体量过大引发的无骑手接单或骑手无法取货问题，可能导致顾客取消订单。");
                    builder.setPositiveButton("确定不升级", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            FourWheelLogisticsCard.requestFourWheelDelivery(FourWheelLogisticsCard.this, view.getContext(), order, false);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            this.updateView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    FourWheelLogisticsCard.requestFourWheelDelivery(FourWheelLogisticsCard.this, view.getContext(), order, true);
                }
            });
        } else {
            this.countDownView.cancelTimer();
            this.fourWheelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the order's view_id and the boolean choice, both as strings. Example: view_id 123 and
     * true give orderViewId="123" and needFourWheelDelivery="true".
     */
    private void requestFourWheelDelivery(final Context context, final Order order, final boolean needDelivery) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderViewId", String.valueOf(order.view_id));
        hashMap.put("needFourWheelDelivery", String.valueOf(needDelivery));
        // The request is handed to WMNetwork together with the identity of the given context as
        // its last argument.
        WMNetwork.request(WMNetwork.getService(RetailCardService.class).deliveryFourWheel(hashMap), new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // Errors with no response body or no message are dropped silently; otherwise the
                // server message is shown as a toast.
                if (responseWrapper.response == null || TextUtils.isEmpty(responseWrapper.response.msg)) {
                    return;
                }
                ToastUtils2.showToast(context, responseWrapper.response.msg);
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                // Only an upgrade is confirmed to the user; a successful decline shows nothing.
                if (needDelivery) {
                    ToastUtils2.showToast("已升级为四轮车配送");
                }
            }
        }, ObjectIdentity.identityOf(context));
    }

    /**
     * Static form called by the button listeners. It builds and sends the same request as the
     * private instance method and uses the listener view's context for error toasts.
     */
    public static void requestFourWheelDelivery(FourWheelLogisticsCard fourWheelLogisticsCard, final Context context, Order order, final boolean needDelivery) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderViewId", String.valueOf(order.view_id));
        hashMap.put("needFourWheelDelivery", String.valueOf(needDelivery));
        WMNetwork.request(WMNetwork.getService(RetailCardService.class).deliveryFourWheel(hashMap), new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // Same error handling as the instance method: only a non-empty server message is
                // toasted.
                if (responseWrapper.response == null || TextUtils.isEmpty(responseWrapper.response.msg)) {
                    return;
                }
                ToastUtils2.showToast(context, responseWrapper.response.msg);
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                // The success toast depends only on the captured needDelivery flag, not on the
                // response body.
                if (needDelivery) {
                    ToastUtils2.showToast("已升级为四轮车配送");
                }
            }
        }, ObjectIdentity.identityOf(context));
    }
}
