/*
 * Drives the four-wheel delivery section of an order's logistics card. bind shows or hides an
 * upgrade prompt and a status tag based on the order's logistics fields, and rewrites labels on
 * the OrderLogisticsCard it is given. The view fields are public and must be filled before bind or
 * hideViews runs, because both use them without checks. When the abnormal dispatch info has type
 * 16, the prompt shows a countdown to the auto-push time and two buttons. Clicking either button
 * sends the user's choice through requestUpgrade, which posts the order's view id and a boolean to
 * the card service and reports the outcome with toasts. Each method first asks PatchProxy whether
 * it supports the call; if so, accessDispatch runs instead of the body or block it guards.
 */
package com.sankuai.meituan.retail.card2.health;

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

public final class FourWheelDeliveryCard {
    /**
     * Static hook read before each method body; whenever PatchProxy.isSupport accepts it for a
     * call, that call is redirected through accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tagView;
    public ConstraintLayout fourWheelContainer;
    /**
     * Started in bind with the time left until the auto-push deadline. It is cancelled when that
     * time has passed or when the abnormal exception type is not 16.
     */
    public RetailCustomCountDownView countdownView;
    /**
     * Declines the upgrade, but only after the user confirms in a dialog.
     */
    public TextView noUseView;
    /**
     * Accepts the upgrade with one click and no dialog.
     */
    public TextView updateView;

    static {
        Paladin.record(-3045907748743385100L);
    }

    /**
     * Hides only the tag and the prompt container; cancelTimer is not called here, so a countdown
     * already started keeps its timer.
     */
    public final void hideViews() {
        this.tagView.setVisibility(View.GONE);
        this.fourWheelContainer.setVisibility(View.GONE);
    }

    /**
     * Returns false when the order has no logistics object, otherwise the
     * alreadyFourWheelDeliveryOrder flag as received; the order itself is dereferenced, so it must
     * not be null.
     */
    boolean isFourWheelOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "515180124b8b80561f8d99b42acae30d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "515180124b8b80561f8d99b42acae30d")).booleanValue();
        }
        return order.orderLogistics != null && order.orderLogistics.alreadyFourWheelDeliveryOrder;
    }

    /**
     * Runs two stages in order: the abnormal-dispatch prompt (the same steps as bindAbnormal),
     * then the tag and label pass (the same steps as updateTagVisibility). A patch hit on the
     * outer check ends the call, while a hit on either inner check skips only that stage and
     * carries on.
     */
    public final void bind(final Context context, OrderLogisticsCard orderLogisticsCard, final Order order) {
        Object[] objArr = {context, orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcc9ccd314df47b1b4d2e22f00e48022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcc9ccd314df47b1b4d2e22f00e48022");
            return;
        }
        Object[] objArr2 = {orderLogisticsCard, order, context};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d687faab4d7b4f39f710ab03818b4da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d687faab4d7b4f39f710ab03818b4da3");
        } else if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
            // Only dispatch exception type 16 shows the prompt, and it also hides the logistics
            // card's action row and bottom divider.
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 16) {
                orderLogisticsCard.actionLayout.setVisibility(View.GONE);
                orderLogisticsCard.bottomDivider.setVisibility(View.GONE);
                this.fourWheelContainer.setVisibility(View.VISIBLE);
                // The auto-push time is multiplied by 1000, so it is read as seconds and compared
                // against server time in milliseconds. For example, 1,000,100 s against a server
                // clock of 1,000,000,000 ms leaves 100,000 ms, a 100-second countdown.
                long expectDeliveryTime = (order.logisticsAbnormalInfo.autoPushDeliveryTimeForFourWheel * 1000L) - TimeUtil2.getServerTimeMillis();
                // Zero or negative means the deadline has passed, so no countdown starts and any
                // running one is cancelled; the countdown view's visibility is left as it was.
                if (expectDeliveryTime > 0L) {
                    this.countdownView.setFormat(2);
                    this.countdownView.setVisibility(View.VISIBLE);
                    this.countdownView.startCountDown(expectDeliveryTime);
                } else {
                    this.countdownView.cancelTimer();
                }
                // Listeners are set again on every bind, replacing earlier ones, so clicks always
                // act on the order from the latest bind.
                this.noUseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // The dialog asks the user to confirm not upgrading to four-wheel
                        // delivery. It warns that oversized goods may leave no rider to accept or
                        // pick up the order, which can lead to the customer cancelling.
                        RooDialog.Builder builder = new RooDialog.Builder(context);
                        builder.setTitle("确定不升级四轮配送？");
                        builder.setMessage("建议您升级为四轮车配送。若确定不升级，商品体量过大引发的无骑手接单或骑手无法取货问题，可能导致顾客取消订单。");
                        builder.setPositiveButton("确定不升级", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                // Only the positive button sends a request, with false, and then
                                // closes the dialog; the negative button just closes it.
                                FourWheelDeliveryCard.this.requestUpgrade(view.getContext(), order, false);
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                this.updateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Accepting sends true at once, without a confirmation step.
                        FourWheelDeliveryCard.this.requestUpgrade(view.getContext(), order, true);
                    }
                });
            } else {
                // Abnormal info with any other exception type stops the countdown as well as
                // hiding the container, so a timer started by an earlier bind does not keep
                // running.
                this.countdownView.cancelTimer();
                this.fourWheelContainer.setVisibility(View.GONE);
            }
        } else {
            this.fourWheelContainer.setVisibility(View.GONE);
        }
        Object[] objArr3 = {orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "eef8cfef888bf3beeae793ef39e7a263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "eef8cfef888bf3beeae793ef39e7a263");
        } else if (order.orderLogistics != null) {
            // The tag follows upgradeDeliveryTag: visible when true, gone when false.
            if (order.orderLogistics.upgradeDeliveryTag) {
                this.tagView.setVisibility(View.VISIBLE);
            } else {
                this.tagView.setVisibility(View.GONE);
            }
            // For orders already on four-wheel delivery, every "rider" (骑手) in the status text and
            // action button becomes "courier" (配送员). A visible, non-empty carrier label is
            // replaced outright, and the card view and complain button are hidden.
            if (order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                replaceRiderLabel(orderLogisticsCard.deliveryStatusText);
                replaceRiderLabel(orderLogisticsCard.actionButton);
                if (orderLogisticsCard.carrierView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orderLogisticsCard.carrierView.getText().toString())) {
                    orderLogisticsCard.carrierView.setText("配送员");
                }
                orderLogisticsCard.cardView.setVisibility(View.GONE);
                orderLogisticsCard.complainButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills all five view fields from the given root by id, casting each lookup directly to its
     * field type.
     */
    private void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4e60683dd5d0d6b2e7a739f491f981f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4e60683dd5d0d6b2e7a739f491f981f");
            return;
        }
        this.tagView = (TextView) view.findViewById(R.id.four_wheel_tag);
        this.fourWheelContainer = (ConstraintLayout) view.findViewById(R.id.cl_four_wheel_container);
        this.countdownView = (RetailCustomCountDownView) view.findViewById(R.id.txt_four_wheel_countdown);
        this.noUseView = (TextView) view.findViewById(R.id.txt_four_wheel_no_use);
        this.updateView = (TextView) view.findViewById(R.id.txt_four_wheel_update);
    }

    /**
     * Replaces every occurrence, so 等待骑手接单 becomes 等待配送员接单. The text is written back even when
     * nothing changed, and empty text is written back as an empty string.
     */
    private void replaceRiderLabel(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb4ed53f11ac880a2f41515ebd86171c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb4ed53f11ac880a2f41515ebd86171c");
            return;
        }
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text) && text.contains("骑手")) {
            text = text.replace("骑手", "配送员");
        }
        textView.setText(text);
    }

    /**
     * Same tag and label logic as the second stage of bind; a null logistics object leaves every
     * view untouched.
     */
    private void updateTagVisibility(OrderLogisticsCard orderLogisticsCard, Order order) {
        Object[] objArr = {orderLogisticsCard, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eef8cfef888bf3beeae793ef39e7a263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eef8cfef888bf3beeae793ef39e7a263");
        } else if (order.orderLogistics != null) {
            if (order.orderLogistics.upgradeDeliveryTag) {
                this.tagView.setVisibility(View.VISIBLE);
            } else {
                this.tagView.setVisibility(View.GONE);
            }
            if (order.orderLogistics.alreadyFourWheelDeliveryOrder) {
                replaceRiderLabel(orderLogisticsCard.deliveryStatusText);
                replaceRiderLabel(orderLogisticsCard.actionButton);
                if (orderLogisticsCard.carrierView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orderLogisticsCard.carrierView.getText().toString())) {
                    orderLogisticsCard.carrierView.setText("配送员");
                }
                orderLogisticsCard.cardView.setVisibility(View.GONE);
                orderLogisticsCard.complainButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same abnormal-dispatch logic as the first stage of bind, with the context passed last. The
     * dialog is built from this context, while the request uses the clicked view's context.
     */
    private void bindAbnormal(final OrderLogisticsCard orderLogisticsCard, final Order order, final Context context) {
        Object[] objArr = {orderLogisticsCard, order, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d687faab4d7b4f39f710ab03818b4da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d687faab4d7b4f39f710ab03818b4da3");
        } else if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
            if (order.logisticsAbnormalInfo.dispatchExceptionType == 16) {
                orderLogisticsCard.actionLayout.setVisibility(View.GONE);
                orderLogisticsCard.bottomDivider.setVisibility(View.GONE);
                this.fourWheelContainer.setVisibility(View.VISIBLE);
                long expectDeliveryTime = (order.logisticsAbnormalInfo.autoPushDeliveryTimeForFourWheel * 1000L) - TimeUtil2.getServerTimeMillis();
                if (expectDeliveryTime > 0L) {
                    this.countdownView.setFormat(2);
                    this.countdownView.setVisibility(View.VISIBLE);
                    this.countdownView.startCountDown(expectDeliveryTime);
                } else {
                    this.countdownView.cancelTimer();
                }
                this.noUseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        RooDialog.Builder builder = new RooDialog.Builder(context);
                        builder.setTitle("确定不升级四轮配送？");
                        builder.setMessage("建议您升级为四轮车配送。若确定不升级，商品体量过大引发的无骑手接单或骑手无法取货问题，可能导致顾客取消订单。");
                        builder.setPositiveButton("确定不升级", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                FourWheelDeliveryCard.this.requestUpgrade(view.getContext(), order, false);
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                this.updateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FourWheelDeliveryCard.this.requestUpgrade(view.getContext(), order, true);
                    }
                });
            } else {
                this.countdownView.cancelTimer();
                this.fourWheelContainer.setVisibility(View.GONE);
            }
        } else {
            this.fourWheelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the choice to deliveryFourWheel as string parameters; for example, view id 123 and
     * true give orderViewId=123 and needFourWheelDelivery=true. The boolean is boxed as a Byte of
     * 1 or 0 only for the patch argument array.
     */
    private void requestUpgrade(final Context context, final Order order, final boolean needFourWheelDelivery) {
        Object[] objArr = {context, order, new Byte(needFourWheelDelivery ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "600411276878a71258a6b9cf856ef5b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "600411276878a71258a6b9cf856ef5b9");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("needFourWheelDelivery", String.valueOf(needFourWheelDelivery));
        WMNetwork.sendRequest(WMNetwork.getService(RetailCardService.class).deliveryFourWheel(params), new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                // Success shows a toast only for an accepted upgrade; declining succeeds without
                // any message.
                if (needFourWheelDelivery) {
                    ToastUtils2.showToastText("已升级为四轮车配送");
                }
            }

            @Override
            public final void dispatchError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // On error, a toast appears only when a response came back with a non-empty
                // message; otherwise the failure shows nothing.
                if (responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                    ToastUtils2.showToast(context, responseWrapper.response.msg);
                }
            }
        }, ObjectIdentity.identityOf(context));
    }
}
