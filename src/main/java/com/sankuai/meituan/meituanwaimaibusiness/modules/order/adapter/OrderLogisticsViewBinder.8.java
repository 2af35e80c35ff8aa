package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.AlertDialog;
import android.content.Context;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchHelper;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds the delivery section of an order row: action buttons, third-party courier details, and the
 * tip fee or paid amount.
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "OrderLogisticsViewBinder";

    public Context context;

    private ViewBinderController.Callback viewBinderCallback;

    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_ALTERNATE = 1;

    public class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(com.sankuai.wme.flutter.R.id.ic_responsible_pic)
        public ConstraintLayout mClActionLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_tag)
        public TextView mTvSelectPrompt;   // 发起配送提示
        @BindView(com.sankuai.wme.flutter.R.id.img_stroke)
        public RelativeLayout mConSelectDeliveryLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_name)
        public TextView mTvFailedMessage;  // 失败原因
        @BindView(com.sankuai.wme.flutter.R.id.theme_number)
        public ConstraintLayout mClPreOrderLogisticsLayout;
        @BindView(com.sankuai.wme.flutter.R.id.theme_origin_price)
        public Group llOrderLogisticsAssign;
        @BindView(com.sankuai.meituan.shell.R.id.iv_video_thumb)
        public ConstraintLayout mClOrderLogisticsLayout;
        @BindView(com.sankuai.meituan.shell.R.id.fl_item_name)
        public ImageView mIvInsureTime;

        @BindView(com.sankuai.meituan.shell.R.id.fl_choose_video)
        public TextView mBeforeLogisticMinute;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.fl_image)
        public TextView thirdCourierName;
        @BindView(com.sankuai.meituan.shell.R.id.tv_relation_limit)
        public TextView txtOrderLogisticsTimeNew;
        @BindView(com.sankuai.meituan.shell.R.id.tv_audit_reject)
        public TextView txtOrderLogisticsStatus;

        @BindView(com.sankuai.meituan.shell.R.id.fl_video_upload)
        public TextView thirdPlatform;
        @BindView(com.sankuai.meituan.shell.R.id.tv_image_update)
        public TextView thirdCourierPhone;
        @BindView(com.sankuai.wme.flutter.R.id.theme_price_tag)
        public TextView txtLogisticsPreOrderStatusDesc;
        @BindView(com.sankuai.meituan.shell.R.id.category)
        public TextView mTvUnionLogisticsTime;
        @BindView(com.sankuai.wme.flutter.R.id.shop_time)
        public TextView txtLogisitcsStatusDesc;
        @BindView(com.sankuai.wme.flutter.R.id.shop_logo)
        public TextView logisitcsTag;
        @BindView(com.sankuai.wme.flutter.R.id.theme_price)
        public CustomCountUpView cdvOrderLogisticsWaitTime;
        @BindView(com.sankuai.wme.flutter.R.id.delete_image)
        public TextView deliveryView;
        @BindView(com.sankuai.wme.flutter.R.id.ic_responsible_camera)
        public TextView logisticsCancelView;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.phone_number)
        public View logisticSelf;
        @BindView(com.sankuai.wme.flutter.R.id.shop_desc)
        public ImageView locationImg;  // 配送员位置
        @BindView(com.sankuai.wme.flutter.R.id.shop_name)
        public ImageView contactImg;   // 联系配送员
        @BindView(com.sankuai.wme.flutter.R.id.signage_mask)
        public ImageView moreImg;      // 更多配送操作
        @BindView(com.sankuai.wme.flutter.R.id.img_food)
        public TextView fee;
        @BindView(com.sankuai.wme.flutter.R.id.theme_unit)
        public TextView selfView;
        @BindView(com.sankuai.meituan.shell.R.id.decrease_box)
        public LinearLayout mLlUnionDeliveryLayout;
        @BindView(com.sankuai.wme.flutter.R.id.category_name)
        public TextView mTvUnionOrderLogistics;
        @BindView(com.sankuai.meituan.shell.R.id.increase_box)
        public TextView mTvUnionPhone;
        @BindView(com.sankuai.meituan.shell.R.id.box_count)
        public TextView mTvUnionLogisticsStatus;
        @BindView(com.sankuai.wme.flutter.R.id.img_buy)
        public TextView mTvPromptContent;
        @BindView(com.sankuai.wme.flutter.R.id.signage_img)
        public TextView thirdLogisticInput;

        // 骑手小费/实付金额
        @BindView(com.sankuai.meituan.shell.R.id.item_price)
        public TextView realFeeTitle;
        @BindView(com.sankuai.meituan.shell.R.id.decrease_price)
        public TextView realFee;
        @BindView(com.sankuai.meituan.shell.R.id.item_price_clear)
        public TextView arrowRight;
        @BindView(com.sankuai.meituan.shell.R.id.item_name_clear)
        public View rateForRiderDivider;
        @BindView(com.sankuai.meituan.shell.R.id.box_price)
        public View rateForRider;
        @BindView(com.sankuai.meituan.shell.R.id.increase_price)
        public TextView tvRateForRider;
        @BindView(com.sankuai.meituan.shell.R.id.item_name)
        public TextView complainRider;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before any field is read; until then every @BindView field is null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void onBind(Object obj, int position) {
            // The bound item must be an Order, or this cast throws ClassCastException.
            Order order = (Order) obj;
            OrderLogisticsViewBinder.this.bindLogistics(this, order);
        }

        private void bindOrder(Order order, int position) {
            OrderLogisticsViewBinder.this.bindLogistics(this, order);
        }

    }

    /**
     * 将秒级时间戳格式化为 HH:mm，失败时返回 "--:--" 并记录日志
     */
    private String formatTime(Long time, boolean flag) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared. It
        // uses the device default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String result = "--:--";
        try {
            // The input is in seconds and Date takes milliseconds, so 90 becomes 90000. A null
            // time throws inside the try and yields "--:--".
            result = format.format(new Date(time.longValue() * 1000L));
        } catch (Exception e) {
            String message = "OrderLogisticsViewBinder getTime SimpleDateFormat error:" + e.toString();
            // Failures are only logged. The caller still gets the "--:--" placeholder.
            SeedManager.getInstance().getLogger().saveLog("60000005", "exception", "show", message);
        }
        return result;
    }

    /**
     * 更多配送操作弹窗（取消配送/查看费用）*/
    private void showLogisticsMoreDialog(Order order) {
        String[] items = {"\u53d6\u6d88\u914d\u9001", "\u67e5\u770b\u8d39\u7528"};
        // The negative button and a touch outside both close the dialog without choosing an item.
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
        })
                .setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss()).setCancelable(true)
                .create().show();
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    private boolean isDeliveryViewVisible(ViewHolder holder) {
        return holder.deliveryView.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏配送操作按钮*/
    private void hideDeliveryActions(ViewHolder holder) {
        // Hides all seven delivery action views together, so none is left over from an earlier
        // bind.
        holder.selfView.setVisibility(View.GONE);
        holder.logisticSelf.setVisibility(View.GONE);
        holder.deliveryView.setVisibility(View.GONE);
        holder.logisticsCancelView.setVisibility(View.GONE);
        holder.locationImg.setVisibility(View.GONE);
        holder.contactImg.setVisibility(View.GONE);
        holder.moreImg.setVisibility(View.GONE);
    }

    /**
     * 不可发起配送（无法显示下面发起配送/配送中等）*/
    private void hideLogisticsViews(ViewHolder holder){
        //bottom ation bar
        holder.mClActionLayout.setVisibility(View.GONE);
        // 1. 发起配送不可用
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        // 2. 失败按钮以及原因显示不可用
        holder.mTvFailedMessage.setVisibility(View.GONE);
        // 3. 配送状态/联系配送员按钮显示状态不可用
        holder.mClPreOrderLogisticsLayout.setVisibility(View.GONE);
        // 4. 人工发起配送显示不可用
        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
        // 5. 配送中操作不可用
        holder.mClOrderLogisticsLayout.setVisibility(View.GONE);
        holder.mIvInsureTime.setVisibility(View.GONE);
        // 7. 第三方配送平台
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.complainRider.setVisibility(View.GONE);
        // 8. 小费或实付
        holder.rateForRiderDivider.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        holder.rateForRider.setVisibility(View.GONE);
        holder.tvRateForRider .setVisibility(View.GONE);
    }

    /**
     * 需要有发起配送（显示下面发起配送/配送中等）*/
    private void showLogisticsViews(ViewHolder holder) {
        //bottom ation bar
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        // Only these three containers are shown. Inner views hidden by hideLogisticsViews stay
        // GONE until set again elsewhere.
        holder.mClPreOrderLogisticsLayout.setVisibility(View.VISIBLE);
        holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示实付金额或骑手小费*/
    private void updateRealFee(Order order, ViewHolder holder, OrderLogistics orderLogistics) {
        // Returns without touching any fee view, so their visibility stays as it was before this
        // call.
        if (orderLogistics == null) {
            return;
        }
        int status = orderLogistics.status;
        boolean isAccountAllowed = AccountPermissions.isTipFeeVisible();

        // Fee rows appear only for these logistics status codes, and never when order_status is 9.
        boolean isPayStatus = (status == 10
                || status == 15
                || status == 20
                || status == 40
                || status == 200) && order.order_status != 9;
        boolean showZbView = orderLogistics.zbType == 1;

        // This branch wins over the tip fee branch. It is the only branch that shows arrowRight
        // and that shows payAmount instead of tipFee.
        if (showZbView && isPayStatus) {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);

            holder.realFeeTitle.setText(R.string.real_fee);
            // The yuan sign is prefixed here; MoneyUtils only supplies the number.
            holder.realFee.setText("￥" + MoneyUtils.formatPrice(orderLogistics.payAmount));

            holder.arrowRight.setVisibility(View.VISIBLE);

        } else if (!MoneyUtils.isZero(orderLogistics.tipFee) && (isAccountAllowed && !showZbView || DispatchHelper.canShowTipFee(orderLogistics) || DispatchHelper.canShowExtraTipFee(orderLogistics)) && isPayStatus) {
            holder.realFeeTitle.setVisibility(View.VISIBLE);
            holder.realFee.setVisibility(View.VISIBLE);

            holder.realFeeTitle.setText(R.string.logistics_tip_fee);
            holder.realFee.setText("￥" + MoneyUtils.formatPrice(orderLogistics.tipFee));

            holder.arrowRight.setVisibility(View.GONE);

        } else {
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);

            // 待发起配送时显示加小费入口
            if (order.orderLogistics != null) {
                int currentStatus = order.orderLogistics.status;
                // Entry shows for status 0 or 5, but status 0 also needs delayPushSecond <= 0. For
                // example, status 0 with delayPushSecond 30 hides it, while status 5 shows it
                // whatever the delay is.
                if ((currentStatus == 0 || currentStatus == 5)
                        && (currentStatus != 0 || order.orderLogistics.delayPushSecond <= 0)) {
                    // A tip fee of zero or less falls back to the plain add-tip label.
                    if (order.orderLogistics != null && order.orderLogistics.tipFee > 0.0) {
                        holder.fee.setText(holder.fee.getContext().getString(R.string.current_tip_fee,
                                String.format("%.1f", Double.valueOf(order.orderLogistics.tipFee))));
                    } else {
                        holder.fee.setText(R.string.add_tip_fee);
                    }
                    holder.fee.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // holder.fee is only set in this else branch. The two branches above leave it as it
            // was.
            holder.fee.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定第三方配送员电话号码input入口*/
    private void bindThirdLogisticInput(ViewHolder holder, Order order) {
        // Hidden only when thirdLogistics exists and disallows changing the type. A null
        // thirdLogistics shows the entry.
        if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
            holder.thirdLogisticInput.setVisibility(View.GONE);
        } else {
            holder.thirdLogisticInput.setVisibility(View.VISIBLE);

            // With no thirdLogistics or an empty courier phone, the input label is used. Otherwise
            // the modify label is used.
            boolean isEmpty = order.thirdLogistics == null || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
            holder.thirdLogisticInput.setText(isEmpty ? R.string.order_input_third_logistics : R.string.order_modify_third_logistics);
            holder.thirdLogisticInput.setOnClickListener(v -> {
            });
        }
    }

    /**
     * 绑定第三方配送平台*/
    private void bindThirdPlatform(ViewHolder holder, RetailThirdLogistics retailThirdLogistics) {
        // With no third-party data, all three rows are hidden. Otherwise each row is hidden or
        // shown on its own, depending on whether its field is empty.
        if (retailThirdLogistics == null) {
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(retailThirdLogistics.getLogisticsPlatformName())) {
                holder.thirdPlatform.setVisibility(View.GONE);
            } else {
                holder.thirdPlatform.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_platform), retailThirdLogistics.getLogisticsPlatformName());
                // The format resource is parsed as HTML, so its markup renders as styled text.
                holder.thirdPlatform.setText(Html.fromHtml(format));
            }
            if (TextUtils.isEmpty(retailThirdLogistics.getCourierName())) {
                holder.thirdCourierName.setVisibility(View.GONE);
            } else {
                holder.thirdCourierName.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_courier_name), retailThirdLogistics.getCourierName());
                holder.thirdCourierName.setText(Html.fromHtml(format));
            }
            if (TextUtils.isEmpty(retailThirdLogistics.getCourierPhone())) {
                holder.thirdCourierPhone.setVisibility(View.GONE);
            } else {
                holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                String format = String.format(context.getString(R.string.order_third_courier_phone), retailThirdLogistics.getCourierPhone());
                holder.thirdCourierPhone.setText(Html.fromHtml(format));
            }
        }
    }
}
