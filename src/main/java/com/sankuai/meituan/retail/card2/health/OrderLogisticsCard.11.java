package com.sankuai.meituan.retail.card2.health;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.usecase.QingYunLinkUseCase;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.arch.mvp.BaseUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.poi.PoiRights;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * 订单物流（配送状态）卡片
 */

public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {

    public static final String KEY_SOURCE = "key_source";
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public TextView grabGoodsButton;
    public RetailPoiInfo poiInfo;
    public ViewFlipper tipFlipper;
    public View bottomDivider;

    /** 倒计时View */
    public TextView countdownView;
    /** 催取货按钮可用倒计时 */
    public RemindCountdown remindTimer;
    /** 延迟发配送倒计时 */
    public AutoDispatchCountdown delayDispatchTimer;

    private void refreshBanner(Order data) {
        if (!DeliverySupport.isPlatformDelivery()) {
            this.setBound(false);
            return;
        }
        // The delivery intro takes priority over the image flipper. While it shows, the flipper
        // stays hidden. Closing it stores a flag through getLocalSPForPoi, so it is not shown
        // again.
        if (data.extendAttribute != null && data.extendAttribute.deliveryTipDisplay && poiInfo.hasZRZS() && RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
            bottomDivider.setVisibility(View.VISIBLE);
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_v3bdpg5g_mv").sendView();
            bottomDivider.findViewById(R.id.special_individual_intro_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_jfxwfg72_mc").sendClick();
                    bottomDivider.setVisibility(View.GONE);
                    RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
                }
            });
            this.setBound(false);

            return;
        }
        bottomDivider.setVisibility(View.GONE);
        // Order of images: the activity label first, then each right's button image. Entries with
        // an empty URL are skipped below.
        List<String> imgUrlList = new ArrayList<>();
        if (poiInfo.zbActivityLabel != null && poiInfo.zbActivityLabel.isInTime()) {
            imgUrlList.add(poiInfo.zbActivityLabel.getPicUrl());
        }
        if (poiInfo.ownRights && poiInfo.poiRightList != null && !poiInfo.poiRightList.isEmpty()) {
            for (int i = 0; i < poiInfo.poiRightList.size(); i++) {
                PoiRights poiRights = poiInfo.poiRightList.get(i);
                if (poiRights != null && !TextUtils.isEmpty(poiRights.buttonImg)) {
                    imgUrlList.add(poiRights.buttonImg);
                }
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_6rpr5woa_mv").sendView();
        }
        if (!imgUrlList.isEmpty()) {
            // Clear the old images first, so rebinding the card does not accumulate views.
            tipFlipper.removeAllViews();

            int countValid = 0;
            for (int i = 0; i < imgUrlList.size(); i++) {
                final String url = imgUrlList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setMinimumHeight(DisplayUtil2.dpToPx(18.0F));
                    imageView.setMinimumWidth(DisplayUtil2.dpToPx(60.0F));
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil2.dpToPx(60.0F), DisplayUtil2.dpToPx(18.0F)));
                    ImageLoaderConfig.createConfig().load(url).into(imageView);
                    countValid++;
                    tipFlipper.addView(imageView);
                }
            }
            // countValid counts only non-empty URLs. The flipper rotates only with two or more
            // images, and a list of only empty URLs hides it.
            if (countValid > 0) {
                this.setBound(true);
                if (countValid > 1) {
                    tipFlipper.startFlipping();
                } else {
                    tipFlipper.stopFlipping();
                }
                return;
            }
        }
        this.setBound(false);
    }

    /**
     * Every call with true sends an exposure event, including on each rebind.
     */
    private void setBound(boolean visible) {
        if (visible) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_4opjqmmg_mv").sendView();
            tipFlipper.setVisibility(View.VISIBLE);
        } else {
            hideTipFlipper();
        }
    }

    private void updateRiderRemindButton(@NonNull final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        boolean isDelivering = orderLogistics.status.intValue() == 10;
        int orderRemindRiderStatus = orderLogistics.orderRemindRiderStatus;
        // The button shows only when logistics status is 10 and orderRemindRiderStatus is 1, 2 or
        // 3. Both orderLogistics and its status must be non-null here.
        if (!isDelivering || orderRemindRiderStatus <= 0 || orderRemindRiderStatus > 3) {
            grabGoodsButton.setVisibility(View.GONE);
        } else {
            // Cancel the previous timer first, so a rebind never leaves two timers driving the
            // same button.
            if (remindTimer != null) {
                remindTimer.cancel();
            }
            // remindEnableTime is in seconds and the server clock is in milliseconds, so it is
            // scaled before subtracting. The 1000L literal keeps the product in long arithmetic.
            // Example: enabling 30 s after server time gives a 30000 ms countdown. A zero or
            // negative result starts no timer.
            long countDownTime = orderLogistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (countDownTime > 0) {
                // This timer is started before the switch below sets the click listener. When it
                // finishes, onFinish replaces that listener, so taps before and after the
                // countdown behave differently.
                remindTimer = new RemindCountdown(countDownTime, 1000L, grabGoodsButton, order, cardContext.callback);
                remindTimer.start();
            } else {
                remindTimer = null;
            }
            switch (orderRemindRiderStatus) {
                // Status 1 asks for confirmation before intervening. Statuses 2 and 3 go straight
                // to gotoPushIntervene and differ only in the label.
                case 1:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_logistics_bg_button_normal));
                    grabGoodsButton.setText("催取货");
                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRushConfirmDialog(view, order, cardContext.callback);
                        }
                    });
                    break;
                case 2:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("催取货");
                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackRemindExposure(CODE_ONE, order);
                            if (cardContext.callback == null) {
                                return;
                            }
                            cardContext.callback.gotoPushIntervene(v.getContext(), order);
                        }
                    });
                    break;
                case 3:
                    grabGoodsButton.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
                    grabGoodsButton.setText("已催取货");
                    grabGoodsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackRemindExposure(CODE_ONE, order);
                            if (cardContext.callback == null) {
                                return;
                            }
                            cardContext.callback.gotoPushIntervene(v.getContext(), order);
                        }
                    });
                    break;
                default:
                    break;
            }
            grabGoodsButton.setVisibility(View.VISIBLE);
            trackRemindExposure(0, order);
        }
    }

    private static void trackRemindExposure(int code, Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Reported as status minus one, so statuses 1, 2 and 3 become 0, 1 and 2.
        int isHl = orderLogistics.orderRemindRiderStatus - 1;
        params.put("isHL", isHl);
        params.put("ischangerider", orderLogistics.riderChanged);
        // Only CODE_ONE sends a click event. Any other code, including 0, sends a view event.
        if (code == CODE_ONE) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mc")
                    .addParams(params).sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_oueohjs6_mv")
                    .addParams(params).sendView();
        }
    }

    /**
     * 显示确认是否备货完成弹框
     *
     * @param v 所在View，用来获取上下文
     * @param order 订单
     * @param callback 回调
     */
    private static void showRushConfirmDialog(final View v, final Order order, final OrderCardAdapter callback) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The rider-changed prefix is added only when riderChanged is exactly 1.
        String notify = orderLogistics.riderChanged == 1 ? "已更换骑手，" : "";
        stringBuilder.append(notify).append("请确认该订单已备货完成，系统将为您催促骑手尽快到店取货");
        String message = stringBuilder.toString();
        RooDialog.Builder builder = new RooDialog.Builder(v.getContext());
        builder.setMessage(message);
        // The button labelled as cancel has an empty handler and only dismisses. The negative
        // button below is the one that triggers the intervention.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("催骑手取货", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback == null) {
                    return;
                }
                callback.gotoPushIntervene(v.getContext(), order);
            }
        });
        builder.create().show();
        // The literal 1 equals CODE_ONE, so opening the dialog is reported as a click.
        trackRemindExposure(1, order);
    }

    private String refreshItem(long timeRemind) {
        // Example: 125000 ms gives 2 minutes 5 seconds, shown as "2分5秒". Below one minute only
        // seconds are shown, and minutes are not capped at 60.
        long second = (timeRemind / 1000) % 60;
        long minute = (timeRemind / 1000) / 60;
        if (minute > 0) {
            return String.format("%d分%d秒", minute, second);
        } else {
            return String.format("%d秒", second);
        }
    }

    /**
     * 根据订单id提交发送外送
     *
     * @param context 上下文
     * @param order 订单
     * @param isPayOrder 作为 needDelivery 参数提交
     */
    private void requestDispatch(final Context context, final Order order, boolean isPayOrder) {
        Map<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        // The boolean is sent as the string "true" or "false".
        params.put("needDelivery", String.valueOf(isPayOrder));
        WMNetwork.a(
                WMNetwork.a(RetailCardService.class).dispatchDelivery(params),
                new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that carry a message produce a toast. Completion and results
                        // are ignored.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                },
                ObjectIdentity.identityOf(context)
        );
    }

    private void openDeliveryDetails(@NonNull final Context context, @NonNull final Order order) {
        final String need_open_waybill_detail_directly = context.getString(R.string.retail_order_logistics_progress_waiting_hint);
        // The waiting hint is shown before the request. The same text is shown as a warning on
        // error or when the link comes back empty.
        dispatchText(need_open_waybill_detail_directly);

        ParamsRequest params = new ParamsRequest();
        params.putParam("orderViewId", String.valueOf(order.view_id));
        params.putParam("epassportToken", EPassportPersistUtil.getToken());
        params.putParam("linkType", "deliveryDetailsLink");
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        final FragmentActivity activity = (FragmentActivity) context;
        PresenterManager.getInstance().attach(new QingYunLinkUseCase(ObjectIdentity.identityOf(context)), params, new BaseUseCase.Callback<String>() {
            @Override
            public void onError(int type, Throwable msg) {
                dispatchWarn(need_open_waybill_detail_directly);
            }

            @Override
            public void onSuccess(String tag, String link) {
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // Restricting the intent to this package makes the link open only inside the
                    // app.
                    intent.setPackage(context.getPackageName());
                    activity.startActivity(intent);
                } else {
                    dispatchWarn(need_open_waybill_detail_directly);
                }
            }
        });
    }

    /**
     * 延迟发配送倒计时
     */
    private void startDispatchCountdown(Order order) {
        // delayDispatchLimitTime is an end time in seconds. A value of zero or less means no
        // countdown.
        if (order == null || order.healthExtendAttribute == null || order.healthExtendAttribute.delayDispatchLimitTime <= 0) {
            return;
        }
        long endTime = order.healthExtendAttribute.delayDispatchLimitTime * 1000L;
        long currentTime = TimeUtil2.getServerTimeMillis();
        long remainTime = endTime - currentTime;
        // If the end time has already passed, no timer starts and countdownView keeps whatever
        // visibility it had.
        if (remainTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            delayDispatchTimer = new AutoDispatchCountdown(remainTime, 1000L, countdownView);
            delayDispatchTimer.start();
        }
    }

    /**
     * Holds the view only weakly, so a running timer does not keep the card's view alive. onFinish
     * hides the view.
     */
    private static final class AutoDispatchCountdown extends CountDownTimer {
        public WeakReference<TextView> viewRef;

        public AutoDispatchCountdown(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            String time = formatTime(millisUntilFinished);
            view.setText(time);
        }

        @Override
        public final void onFinish() {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            view.setVisibility(View.GONE);
        }

        private String formatTime(long millisUntilFinished) {
            // Both fields are taken modulo 60, so whole hours are not shown. Example: 3725000 ms
            // displays "02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

            return String.format(Locale.getDefault(), "%02d:%02d 后自动发配送", minutes, seconds);
        }
    }

    /**
     * onTick does nothing, so the button shows no remaining time. Only onFinish changes the
     * button.
     */
    private final static class RemindCountdown extends CountDownTimer {
        public final WeakReference<TextView> viewRef;
        public final Order order;
        public final OrderCardAdapter callback;

        public RemindCountdown(long millisInFuture, long countDownInterval, TextView view, Order order, OrderCardAdapter callback) {
            super(millisInFuture, countDownInterval);
            this.viewRef = new WeakReference<>(view);
            this.order = order;
            this.callback = callback;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (viewRef == null) return;
        }

        @Override
        public final void onFinish() {
            if (viewRef == null) return;
            TextView view = viewRef.get();
            if (view == null) return;
            view.setBackgroundResource(Paladin.trace(R.drawable.retail_order_prepare_bg_btn));
            // After the countdown, a tap forces orderRemindRiderStatus to 2 on the shared Order
            // and always goes through the confirm dialog, whatever the status was when the button
            // was bound. The button text is left as it was.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewRef == null) return;
                    TextView view = viewRef.get();
                    if (view == null) return;
                    if (order.orderLogistics != null) {
                        order.orderLogistics.orderRemindRiderStatus = 2;
                    }
                    showRushConfirmDialog(view, order, callback);
                }
            });
        }

    }
}
