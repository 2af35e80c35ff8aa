/*
 * Renders the goods-preparation section of a retail order card in a recycler list and handles its
 * complete button. onCreateViewHolder inflates the layout and captures the adapter's presenter.
 * The holder's bindData stores the order and calls bindFoodPrepareState, which shows or hides the
 * block and binds the countdown tip, abnormal-logistics tip and divider. It then fills status,
 * elapsed time, button and description from the order's timestamps and the shop settings in
 * PoiInfo. A button click sends a prepare request, after a one-time confirmation per shop; the
 * reply becomes a toast or a dialog whose buttons start logistics actions, and returned order
 * state is applied and the holder rebound. Most methods first offer their call to PatchProxy and
 * skip their own body when a replacement is dispatched.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderAdapter2;
import com.sankuai.meituan.retail.card.logistics.RetailOrderLogisticsViewBinder;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.printer.utils.OrderPrintUtils;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 出餐状态
 */
public final class RetailOrderFoodPrepareViewBinder extends ItemViewBinder<Order> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to ClickStatistics.sendOrderClick when a click on the complete button sends a
     * request.
     */
    private String sourceTag;
    /**
     * Presenter taken from an OrderAdapter2 page in onCreateViewHolder, and handed to the
     * logistics actions in showSendPrepareAlert. One binder serves all its holders, so the most
     * recent holder creation decides the value.
     */
    private BaseCardPresenter cardDataSource;

    static {
        PaladinResolver.register("c73b619c944a8c4a99f5c34ef00abbfe");
    }

    public RetailOrderFoodPrepareViewBinder(final String sourceTag) {
        if (!(PatchProxy.isSupport(new Object[]{sourceTag}, this, changeQuickRedirect, false, "96b1d191b032efb45e1ee699c5e7dcab", 6917529027641081856L))) {
            this.sourceTag = sourceTag;
        } else {
            PatchProxy.accessDispatch(new Object[]{sourceTag}, this, changeQuickRedirect, false, "96b1d191b032efb45e1ee699c5e7dcab");
        }
    }

    @Override
    public BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int viewType) {
        Object[] objArr = {parent, pageInfo, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f946ffa94ca7b9b1f1b123d2fbb9a0d7", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f946ffa94ca7b9b1f1b123d2fbb9a0d7");
        }
        // Any other AdapterPageInfo leaves cardDataSource as it was, which may be null.
        if (pageInfo instanceof OrderAdapter2) {
            this.cardDataSource = ((OrderAdapter2) pageInfo).presenter;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolve(R.layout.retail_order_food_prepare_layout), parent, false));
    }

    /**
     * Rebuilds the section for order on holder. It is called from bindData, and again from
     * showSendPrepareAlert after a request updates the order, so it must be repeatable on an
     * already bound holder.
     */
    public void bindFoodPrepareState(final ViewHolder holder, final Order order) {
        Object[] objArr = {holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "234988758ee79943df060ec8ca59ee6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "234988758ee79943df060ec8ca59ee6c");
            return;
        }
        // The block flag is set before bindCountdownTip because bindCardDivider, reached from it,
        // reads foodDoneBlockShown to decide whether the section and divider show.
        if (order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock()) {
            holder.setFoodDoneBlock(true);
        } else {
            holder.setFoodDoneBlock(false);
        }
        bindCountdownTip(holder.itemView.getContext(), holder, order);
        // With the block hidden, the button's count-up timer is stopped. foodDoneInfo is read only
        // past this point, where it is known to be non-null.
        if (!holder.foodDoneBlockShown) {
            holder.foodComplete.stop();
            return;
        }
        boolean isBookingOrder = order.isPreOrder();
        holder.foodStatus.setText(isBookingOrder ? R.string.retail_order_pre_order_good_prepare_title : R.string.retail_order_good_prepare_title);
        // The ready text is only a default. The finished branch overwrites it and the pending
        // branch hides the label; it stays as set here only when PoiInfo is null.
        holder.showFoodReady();
        long foodCompleteTimestamp = 0L;
        boolean alreadyCancel = false;
        boolean alreadyComplete = false;
        // The completion time comes from the first source present, in this order: foodDoneTime,
        // the logistics fetchTime, utime for status 9 (alreadyCancel), confirmTime for status 8.
        // Example: foodDoneTime 0 and fetchTime 1700 give 1700 even at status 9, so alreadyCancel
        // stays false.
        if (order.foodDoneInfo.foodDoneTime > 0) {
            foodCompleteTimestamp = order.foodDoneInfo.foodDoneTime;
        } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
            foodCompleteTimestamp = order.orderLogistics.fetchTime;
        } else if (order.order_status == 9) {
            foodCompleteTimestamp = order.utime;
            alreadyCancel = true;
        } else if (order.order_status == 8) {
            foodCompleteTimestamp = order.confirmTime;
        }
        // alreadyComplete depends only on status 8, whichever timestamp was chosen.
        if (order.order_status == 8) {
            alreadyComplete = true;
        }

        // A positive timestamp means preparation is finished. The button and its timer go away and
        // a static label takes their place.
        if (foodCompleteTimestamp > 0) {
            holder.foodComplete.stop();
            holder.foodComplete.setVisibility(View.GONE);

            int completeText = R.string.retail_order_food_prepare_complete;
            // A cancelled order shows the cancel text; every other finished case shows the
            // completion text, all in the same gray.
            if (alreadyCancel || alreadyComplete) {
                holder.foodAlreadyComplete.setTextColor(TextFormatUtils.getColor(R.color.gray_91949E));
                holder.foodAlreadyComplete.setText(alreadyCancel ? R.string.retail_order_food_prepare_cancel : completeText);
            } else {
                holder.foodAlreadyComplete.setTextColor(TextFormatUtils.getColor(R.color.gray_91949E));
                holder.foodAlreadyComplete.setText(R.string.retail_order_food_prepare_complete);
            }
            holder.foodAlreadyComplete.setVisibility(View.VISIBLE);

            holder.foodTime.stop();
            long consumeSeconds;

            // Booking orders show when preparation finished as month.day hour:minute, in the
            // default time zone. The seconds timestamp is converted to milliseconds for Date.
            if (isBookingOrder) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
                holder.foodTime.setText(simpleDateFormat.format(new Date(1000 * foodCompleteTimestamp)));
            } else {
                // Other orders show how long preparation took from confirmation. Example:
                // confirmTime 1000 and completion 1750 give 750 s, passed as 750000 ms to
                // formatHms. Without a confirm time the field is blank.
                if (order.confirmTime <= 0) {
                    holder.foodTime.setText("");
                } else {
                    consumeSeconds = foodCompleteTimestamp - order.confirmTime;
                    String duration = TimeUtil2.formatHms(consumeSeconds * 1000);
                    holder.foodTime.setText(duration);
                }
            }
        } else {
            // Preparation is not finished yet. With no PoiInfo, the button, time and label keep
            // the visibility setFoodDoneBlock gave them.
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            if (poiInfo != null) {
                long foodButtonTime = 0L;
                boolean showFoodCompleteButton = false;
                long now = TimeUtil2.getServerTimeMillis();
                // The button unlocks relative to a start time in seconds: for booking orders, the
                // delivery time minus preOrderReminder minutes; otherwise, the confirm time.
                // Example: delivery_btime 10000 and preOrderReminder 30 give 8200 s. With
                // foodButtonTimeWindow 300, the button shows once server time passes 8500000 ms.
                if (isBookingOrder) {
                    foodButtonTime = order.delivery_btime - poiInfo.preOrderReminder * 60;
                } else {
                    foodButtonTime = order.confirmTime;
                }
                if (now - foodButtonTime * 1000 > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow)) {
                    showFoodCompleteButton = true;
                }

                holder.foodComplete.setText(R.string.retail_order_goods_complete);
                holder.foodComplete.setVisibility(showFoodCompleteButton ? View.VISIBLE : View.GONE);
                holder.foodAlreadyComplete.setVisibility(View.GONE);

                // While the button is hidden, its count-up timer runs so foodCompleteListener can
                // re-check the window on each tick and reveal it. Once the button is visible the
                // timer is stopped.
                if (showFoodCompleteButton) {
                    holder.foodComplete.stop();
                } else {
                    holder.foodComplete.startTimer(System.currentTimeMillis());
                }

                // Booking orders show no running time; the others count up from the confirm time,
                // in milliseconds.
                if (isBookingOrder) {
                    holder.foodTime.stop();
                    holder.foodTime.setText("");
                } else {
                    holder.foodTime.startTimer(order.confirmTime * 1000);
                }
            }
        }

        final Context context = holder.itemView.getContext();
        // The description is hidden once preparation is finished or the order is cancelled.
        // Otherwise it depends on booking, on LogisticsUtils.isMeituanLogistics for the logistics
        // code, and on the logistics state.
        if (foodCompleteTimestamp > 0 || alreadyCancel) {
            holder.foodDec.setVisibility(View.GONE);
        } else {
            if (isBookingOrder) {
                holder.foodDec.setVisibility(View.VISIBLE);
                holder.foodDec.setText(R.string.retail_order_pre_order_good_prepare_dec);
            } else if (order.orderLogistics != null && LogisticsUtils.isMeituanLogistics(order.orderLogistics.code)) {
                // When isChangeToSelfLogistics holds, the minutes text is shown whatever
                // logistics_status is.
                if (order.isChangeToSelfLogistics()) {
                    holder.foodDec.setVisibility(View.VISIBLE);
                    holder.foodDec.setText(String.format(context.getString(R.string.retail_order_good_prepare_dec_x_minute),
                            String.valueOf(order.foodDoneInfo.diningMinutes)));
                } else {
                    // 未呼叫配送
                    if (order.logistics_status == 0) {
                        holder.foodDec.setVisibility(View.VISIBLE);
                        holder.foodDec.setText(String.format(context.getString(R.string.retail_order_good_prepare_dec_x_minute_plz_dispatch_rider),
                                String.valueOf(order.foodDoneInfo.diningMinutes)));
                    } else if (order.logistics_status == 5
                            || order.logistics_status == 10
                            || order.logistics_status == 15
                            || order.logistics_status == 100
                            || order.logistics_status == 200) {
                        // Statuses 5, 10, 15, 100 and 200 get the plain minutes text; any other
                        // non-zero status hides the description.
                        holder.foodDec.setVisibility(View.VISIBLE);
                        holder.foodDec.setText(String.format(context.getString(R.string.retail_order_good_prepare_dec_x_minute), String.valueOf(order.foodDoneInfo.diningMinutes)));
                    } else {
                        holder.foodDec.setVisibility(View.GONE);
                    }
                }
            } else {
                // Orders without logistics data, or with another logistics code, get the generic
                // description.
                holder.foodDec.setVisibility(View.VISIBLE);
                holder.foodDec.setText(R.string.retail_order_good_prepare_dec);
            }
        }

        // Device info, when non-empty, overrides whatever description was chosen above and forces
        // it visible, even for finished or cancelled orders.
        if (!TextUtils.isEmpty(order.foodDoneInfo.foodSendDeviceInfo)) {
            holder.foodDec.setVisibility(View.VISIBLE);
            holder.foodDec.setText(order.foodDoneInfo.foodSendDeviceInfo);
        }
        // A new listener is attached on every bind, so each click uses this bind's holder and
        // order.
        holder.foodComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "53d823ba1932491523edb9fde1917cde", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "53d823ba1932491523edb9fde1917cde");
                    return;
                }

                ClickStatistics.sendClick("b_shangou_online_e_0xir7z3z_mc");

                // The first click for a shop shows a confirmation dialog instead of sending. The
                // shop id is stored under key_clicked_prepare_food before the dialog opens, so
                // later clicks for that shop skip the dialog even if it was cancelled. Without
                // PoiInfo the request is sent directly.
                String preTag = SpHelper.getInstance().getString("key_clicked_prepare_food");
                PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                if (poiInfo != null && !TextUtils.equals(preTag, poiInfo.wmPoiId)) {
                    SpHelper.getInstance().putString("key_clicked_prepare_food", poiInfo.wmPoiId);
                    CommonDialog dialog = new CommonDialog.AlertDialogBuilder(holder.itemView.getContext())
                            .setTitle(R.string.retail_order_goods_complete)
                            .setMessage(R.string.retail_order_dialog_first_click_prepare_goods)
                            .setPositiveButton(R.string.retail_order_dialog_confirm_complete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7d07ce9f020020be3d15ca91f6139dc7", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7d07ce9f020020be3d15ca91f6139dc7");
                                    } else {
                                        // Re-entering onClick through performClick finds the
                                        // stored shop id and takes the request branch.
                                        view.performClick();
                                    }
                                }
                            }).setNegativeButton(R.string.retail_common_cancel, null).create();
                    dialog.show();
                    // Only the cancel button is recolored; the null check covers a dialog that
                    // returns no such button.
                    Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (button != null) {
                        button.setTextColor(ViewDrawableUtils.getColor(view.getContext(), R.color.retail_order_dialog_negative_text_color));
                    }
                } else {
                    requestFoodPrepareInfo(holder, order);
                    //出餐状态按钮点击埋点
                    ClickStatistics.sendOrderClick(view.getContext(), order, sourceTag);
                }
            }
        });
    }

    /**
     * Sends a prepare request for the order's view_id with an empty reason. The callback's cast
     * requires holder.context to be a FragmentActivity, or a ClassCastException is thrown.
     */
    private void requestFoodPrepareInfo(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "d1859690d2bb2421a961cadb0554ba4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "d1859690d2bb2421a961cadb0554ba4e");
            return;
        }
        final PrepareOrderPresenter.PrepareOrderRequest request = new PrepareOrderPresenter.PrepareOrderRequest();
        request.orderId = order.view_id;
        request.reason = "";
        PresenterManager.getInstance().attach(new PrepareOrderPresenter(RequestTagUtils.getTag(holder.itemView.getContext())), request, new LifecycleCallback<PrepareOrderPresenter.PrepareOrderResult>((FragmentActivity) holder.context) {
            @Override
            public void handleResult(@NonNull final PrepareOrderPresenter.PrepareOrderResult response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "be5bcda030d207f9274b0ae108205cc9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "be5bcda030d207f9274b0ae108205cc9");
                    return;
                }
                // The holder may be rebound to another order before this runs;
                // showSendPrepareAlert checks the order id before rebinding.
                showSendPrepareAlert(holder, response.data, order);
            }

            // Nothing is done on completion; all handling is in handleResult.
            @Override
            public void handleComplete(){
            }
        });
    }


    /**
     * Shows the preparation-time countdown tip, then refreshes the abnormal tip and divider
     * through bindCardDivider. It also stores the order on the holder, which refreshAbnormalTip
     * and foodCompleteListener read.
     */
    private void bindCountdownTip(final Context context, final ViewHolder holder, final Order order) {
        boolean show = false;
        Object[] objArr = {context, holder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!(PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c76dafe29d8cefe825fbd4e1acf8fcf3", 4611686018427387904L))) {
            holder.setOrder(order);
            // When the countdown ends, this method runs again with the same order. It then finds
            // the elapsed time past the limit and hides the tip.
            holder.viewTipTop.cdvCountdown.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
                @Override
                public void onTick(long msRemain) {
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "415f2b5ddffa11924b30022187fa16e1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "415f2b5ddffa11924b30022187fa16e1");
                    } else {
                        bindCountdownTip(context, holder, order);
                    }
                }
            });
            // 出餐提示
            if (order.order_status == 4 && (!OrderPrintUtils.isSpecialOrder(order) || OrderPrintUtils.needPrint(order))) {
                // Elapsed milliseconds since confirmation are compared with prepareMealTime in
                // seconds. Example: prepareMealTime 600 and confirmation 200 s ago give count
                // 200000 and total 600000, so the tip shows 400000 ms left. At 600 s or more, or
                // with a zero limit, the tip is hidden.
                long count = TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000;
                PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    long total = poiInfo.prepareMealTime * 1000;
                    if (total > 0 && count > 0 && count < total) {
                        holder.viewTipTop.setVisibility(View.VISIBLE);
                        holder.viewTipTop.showCountdownStatus(context, context.getString(R.string.retail_order_prepare_good_tip), total - count);
                        show = true;
                    }
                }
            }
            // Every path that does not show the tip stops its countdown as well as hiding it.
            if (!show) {
                holder.viewTipTop.stopCountdown();
                holder.viewTipTop.setVisibility(View.GONE);
            }
            bindCardDivider(holder, order);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c76dafe29d8cefe825fbd4e1acf8fcf3");
        }
    }

    /**
     * For abnormal logistic orders, the abnormal tip's count-up starts from 0, and each tick calls
     * refreshAbnormalTip through abnormalTipListener to update the text. Otherwise the tip and its
     * divider are stopped and hidden.
     */
    private void bindAbnormalTip(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "3eeb153927165ec46e36c23cb8f9f070", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "3eeb153927165ec46e36c23cb8f9f070");
        } else if (order.isAbnormalLogisticOrder()) {
            //异常动态展示提示
            holder.mBottomLy.setVisibility(View.VISIBLE);
            holder.mBottomDiv.setVisibility(View.VISIBLE);
            holder.abnormalTipView.startTimer(0);
        } else {
            holder.abnormalTipView.stop();
            holder.mBottomLy.setVisibility(View.GONE);
            holder.mBottomDiv.setVisibility(View.GONE);
        }
    }

    /**
     * True when either tip is visible. It reads the visibility already set, so it must run after
     * bindCountdownTip and bindAbnormalTip.
     */
    private boolean isTipVisible(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "9cf09465fe2d1170905e185978f87f6e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "9cf09465fe2d1170905e185978f87f6e")).booleanValue();
        }
        return holder.viewTipTop.getVisibility() == View.VISIBLE || holder.mBottomLy.getVisibility() == View.VISIBLE;
    }

    private void bindCardDivider(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "e415ab4b8a1c66819eec3f356e389a88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "e415ab4b8a1c66819eec3f356e389a88");
            return;
        }
        //先检测异常提示
        bindAbnormalTip(holder, order);
        // The section and divider show when any tip or the food-done block is visible; otherwise
        // both are hidden.
        if (isTipVisible(holder) || holder.foodDoneBlockShown) {
            holder.show();
            holder.cardDivider.setVisibility(View.VISIBLE);
        } else {
            holder.cardDivider.setVisibility(View.GONE);
            holder.hide();
        }
    }

    /**
     * Handles the prepare response. Null data does nothing; otherwise a toast or a dialog is shown
     * first, and then any returned order state is applied.
     */
    private void showSendPrepareAlert(final ViewHolder holder, final RetailSendPrepareOrderData data, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, data, order}, this, changeQuickRedirect, false, "c87d1ebf5de756eb45ecdceeaa8b769e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, order}, this, changeQuickRedirect, false, "c87d1ebf5de756eb45ecdceeaa8b769e");
            return;
        }
        if (null == data) {
            return;
        }
        final Context context = holder.context;
        if (data.isTypeToast()) {
            ToastUtils2.show(context, data.desc);
        } else {
            CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(context).setMessage(data.desc);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0cfcc37d5f81da61a51afd641d5f1238", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0cfcc37d5f81da61a51afd641d5f1238");
                        return;
                    }
                    // Dialog buttons map to alertInfoList entries: positive to 0, negative to 1,
                    // neutral to 2. Any other button keeps type 0, which does nothing.
                    int type = 0;
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            type = data.alertInfoList.get(0).type;
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            type = data.alertInfoList.get(1).type;
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            type = data.alertInfoList.get(2).type;
                            break;
                        default:
                            break;
                    }

                    String tag = RequestTagUtils.getTag(context);
                    // Type 1 sends logistics through SendLogisticsUseCase when logistics_status is
                    // below 20, and otherwise only shows a toast. Type 2 reuses the logistics
                    // binder's delivery click. Type 3 opens the report route for the order's
                    // view_id.
                    switch (type) {
                        case 1:
                            if (order.logistics_status < 20) {
                                SendLogisticsUseCase useCase = new SendLogisticsUseCase(context, order);
                                useCase.setCardDataSource(cardDataSource);
                                PresenterManager.getInstance().attach(useCase);
                            } else {
                                ToastUtils2.show(R.string.retail_order_toast_food_has_sended);
                            }
                            break;
                        case 2:
                            RetailOrderLogisticsViewBinder.onDeliveryClick(context, order, tag, cardDataSource, null);
                            break;
                        case 3:
                            Router.getInstance().path("/retail/order/reportLogistics")
                                    .withString("orderViewId", String.valueOf(order.view_id))
                                    .open(context);
                            break;
                        default:
                            break;
                    }
                }
            };
            // Buttons are added only for entries that are present, up to three; entries past the
            // third are not shown.
            if (data.alertInfoList.size() > 0) {
                builder.setPositiveButton(data.alertInfoList.get(0).desc, listener);
            }
            if (data.alertInfoList.size() > 1) {
                builder.setNegativeButton(data.alertInfoList.get(1).desc, listener);
            }
            if (data.alertInfoList.size() > 2) {
                builder.setNeutralButton(data.alertInfoList.get(2).desc, listener);
            }
            builder.create().show();

        }
        // Returned order state is merged into order. The section is rebound only if the holder
        // still shows an order with the same view_id, so a holder recycled to another order during
        // the request is left alone.
        if (data.wmOrderVo != null) {
            Order peekOrder = holder.order;
            Order.updateOrderStatus(data.wmOrderVo, order, context);
            if (peekOrder != null && peekOrder.view_id == order.view_id) {
                bindFoodPrepareState(holder, order);
            }
        }

    }

    /**
     * Holds the section's views and the last order set on it, and owns the count-up listeners that
     * keep the button and abnormal tip current between binds.
     */
    public class ViewHolder extends BaseCardViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        // props
        private Order order;
        /**
         * Both listeners are created once per holder in the constructor and attached to their
         * views again on each setOrder.
         */
        private CustomCountUpView.CountUpListener foodCompleteListener;
        private CustomCountUpView.CountUpListener abnormalTipListener;

        // UI
        @BindView(R.id.view_tip_top)
        public RetailOrderCountDownView viewTipTop;

        @BindView(R.id.view_abnormal_tip_top)
        public CustomCountUpView abnormalTipView;

        @BindView(R.id.food_prepare_divider)
        public View cardDivider;

        @BindView(R.id.food_status)
        public TextView foodStatus;

        @BindView(R.id.food_time)
        public CustomCountUpView foodTime;

        @BindView(R.id.food_dec)
        public TextView foodDec;

        @BindView(R.id.food_complete_btn)
        public CustomCountUpView foodComplete;

        @BindView(R.id.food_already_complete)
        public TextView foodAlreadyComplete;

        @BindView(R.id.tip_divider_line)
        public View mBottomDiv;

        @BindView(R.id.bottom_ly)
        public View mBottomLy;

        /**
         * Whether the food-done block is shown; read by bindFoodPrepareState and bindCardDivider.
         */
        private boolean foodDoneBlockShown;

        /**
         * Stores the order both listeners read, and reattaches them to their views.
         */
        public void setOrder(final Order order) {
            if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "dac7203e9e791aa88c36fd7d19dea4a9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "dac7203e9e791aa88c36fd7d19dea4a9");
                return;
            }

            this.order = order;
            foodComplete.setCustomUpCountListener(foodCompleteListener);
            abnormalTipView.setCustomUpCountListener(abnormalTipListener);

        }

        private Order getOrder() {
            return order;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            if (!(PatchProxy.isSupport(new Object[]{RetailOrderFoodPrepareViewBinder.this, itemView}, this, changeQuickRedirect, false, "07f1a82a8a8d5f6b736e97794c5dca90", 6917529027641081856L))) {
                // Listeners are built before ButterKnife.bind and read order only when they tick.
                // A tick before setOrder returns early in the button listener, and clears the tip
                // in refreshAbnormalTip.
                abnormalTipListener = new CustomCountUpView.CountUpListener() {
                    @Override
                    public void onCountUp() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89a9d3355bfd76c2c16b6dfb56f0d559", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89a9d3355bfd76c2c16b6dfb56f0d559");
                        } else {
                            refreshAbnormalTip();
                        }
                    }
                };
                foodCompleteListener = new CustomCountUpView.CountUpListener() {
                    @Override
                    public void onCountUp() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c29bc28e8cf6c6c9be2abaf0d91e3357", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c29bc28e8cf6c6c9be2abaf0d91e3357");
                            return;
                        }
                        // Re-runs bindFoodPrepareState's unlock rule for the current order on each
                        // tick, so the button appears as soon as the window passes, without a
                        // rebind. A missing order or PoiInfo leaves the button unchanged.
                        Order order = ViewHolder.this.order;
                        if (order == null) {
                            return;
                        }
                        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
                        if (poiInfo == null) {
                            return;
                        }
                        boolean isBookingOrder = order.isPreOrder();
                        long foodButtonTime;

                        boolean showFoodCompleteButton = false;
                        long now = TimeUtil2.getServerTimeMillis();
                        if (isBookingOrder) {
                            foodButtonTime = order.delivery_btime - poiInfo.preOrderReminder * 60;
                        } else {
                            foodButtonTime = order.confirmTime;
                        }
                        if (now - foodButtonTime * 1000 > TimeUnit.SECONDS.toMillis(poiInfo.foodButtonTimeWindow)) {
                            showFoodCompleteButton = true;
                        }
                        // While hidden, the timer is not stopped, so the check repeats on the next
                        // tick.
                        foodComplete.setVisibility(showFoodCompleteButton ? View.VISIBLE : View.GONE);
                        if (showFoodCompleteButton) {
                            foodComplete.stop();
                            foodComplete.setText(R.string.retail_order_goods_complete);
                        }
                    }
                };

                foodDoneBlockShown = false;
                ButterKnife.bind(this, itemView);
                // This must follow ButterKnife.bind, which assigns abnormalTipView.
                abnormalTipView.setDisplayTime(false);
            } else {
                PatchProxy.accessDispatch(new Object[]{RetailOrderFoodPrepareViewBinder.this, itemView}, this, changeQuickRedirect, false, "07f1a82a8a8d5f6b736e97794c5dca90");
            }
        }

        public void refreshAbnormalTip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79d7b6d8d4445bf2ce4cdfacea3c8045", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79d7b6d8d4445bf2ce4cdfacea3c8045");
                return;
            }
//            有异常持续时间时，显示累加时间和接口文案
            if (order != null && order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.showAbnormalContinueTime() && order.orderLogistics != null && order.orderLogistics.sendTime > 0) {
                String duration = TimeUtil2.formatHms(TimeUtil2.getServerTimeMillis() - order.orderLogistics.sendTime * 1000);
                abnormalTipView.setText(abnormalTipView.getResources().getString(R.string.retail_order_abnormal_logistic_tip, duration, order.logisticsAbnormalInfo.logisticsAbnormalDesc));
            } else if (order != null && order.logisticsAbnormalInfo != null) {
//                设置为接口文案，不显示累加时间
                abnormalTipView.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
            } else {
                // Without an order or abnormal info, the tip is stopped, emptied, and its area
                // hidden.
                abnormalTipView.stop();
                mBottomLy.setVisibility(View.GONE);
                mBottomDiv.setVisibility(View.GONE);
                abnormalTipView.setText("");
            }
        }

        private void showFoodReady() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd511019b9236a3da1dfd239f8d4ebfe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd511019b9236a3da1dfd239f8d4ebfe");
            } else {
                foodAlreadyComplete.setText(R.string.retail_order_good_ready);
            }
        }

        /**
         * Sets the flag and applies one visibility to all five block views; bindFoodPrepareState
         * then adjusts the button, label and description individually.
         */
        private void setFoodDoneBlock(boolean shown) {
            if (PatchProxy.isSupport(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9dadc0a4e38e5a1a3bf2462172c3915", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e9dadc0a4e38e5a1a3bf2462172c3915");
                return;
            }
            foodDoneBlockShown = shown;

            int visibility = shown ? View.VISIBLE : View.GONE;
            foodStatus.setVisibility(visibility);
            foodTime.setVisibility(visibility);
            foodComplete.setVisibility(visibility);
            foodAlreadyComplete.setVisibility(visibility);
            foodDec.setVisibility(visibility);
        }

        @Override
        public void bindData(Order order, int position) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "1179a7541c4074f03640f24c7de476bb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "1179a7541c4074f03640f24c7de476bb");
                return;
            }
            // setOrder runs before bindFoodPrepareState so listeners ticking during the bind read
            // this order.
            setOrder(order);
            bindFoodPrepareState(this, order);
        }
    }
}
