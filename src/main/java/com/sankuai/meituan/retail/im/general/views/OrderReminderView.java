/*
 * Renders an order-reminder chat message as a card. parseOrderMessage decodes the message payload
 * as UTF-8 JSON into a GeneralReminderOrderBean. createView inflates the layout, createViewHolder
 * wraps it in an OrderReminderHolder that finds the text views and attaches a click listener, and
 * bindMessage fills the views for each message. bindMessage stores the order view id as the item
 * view's tag, and the click listener reads that tag back to open the order detail page, so a click
 * only navigates after a successful bind. A null or unparsable payload hides the item instead of
 * showing an empty card.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.im.general.model.GeneralReminderOrderBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class OrderReminderView extends BaseMessageProvider {

    /**
     * Patch hook consulted by the PatchProxy checks in the outer class. When a patch is present
     * for a method, the call is dispatched to it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The span offsets in buildDeliveryText and buildAmountText are hard-coded character positions
     * in these templates, so editing a prefix here shifts which characters get coloured.
     */
    public static final String deliveryRemainFormat = "距预计送达时间：剩%s分钟";

    public static final String overtimeFormat = "配送已超时：%s分钟";

    public static final String orderAmountFormat = "订单金额：¥%s";


    /**
     * Holds the three text views of one reminder card. Everything it displays comes from the bean
     * parsed in bindMessage plus the message's server timestamp.
     */
    public final class OrderReminderHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * Assigned only by bindViews, so they stay null if the constructor's patch branch returns
         * early.
         */
        public TextView orderTimeView, orderMoneyView, orderStatusView;

        /**
         * Normally finds the child views and installs the click listener through bindViews; the
         * patch branch skips that step entirely.
         */
        public OrderReminderHolder(View v) {
            super(v);
            if (PatchProxy.isSupport(new Object[]{OrderReminderView.this,
                    v}, this, changeQuickRedirect, false, "74be5251bc67bec1d0f2b3045d3bda93", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderReminderView.this,
                        v}, this, changeQuickRedirect, false, "74be5251bc67bec1d0f2b3045d3bda93");
                return;
            }
            bindViews(v);
        }

        /**
         * One OrderClickListener is attached to the root view here, and it relies on the tag that
         * bindMessage sets later rather than on anything captured at this point.
         */
        private void bindViews(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f6132473e5170fd18ea0a05ef3d6974f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f6132473e5170fd18ea0a05ef3d6974f");
                return;
            }
            orderTimeView = v.findViewById(R.id.orderTime);
            orderMoneyView = v.findViewById(R.id.orderMoney);
            orderStatusView = v.findViewById(R.id.orderStatus);
            v.setOnClickListener(new OrderClickListener());
        }

        /**
         * Picks the remaining-time template when the minute difference is positive and the
         * overtime template otherwise, always printing the absolute value. For example, a
         * difference of -3 yields the overtime text with 3, and a difference of 0 arrives as -1
         * and reads as 1 minute overtime.
         */
        private SpannableString buildDeliveryText(long deliveryTime, long messageTime) {
            // 计算配送时间差
            if (PatchProxy.isSupport(new Object[]{new Long(deliveryTime), new Long(messageTime)}, this, changeQuickRedirect, false, "c53bb078a3169f1e54f06067e29f90bd", 4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{new Long(deliveryTime), new Long(messageTime)}, this, changeQuickRedirect, false, "c53bb078a3169f1e54f06067e29f90bd");
            }
            // A signed difference: positive means delivery is still ahead of the message time, and
            // zero or negative means overdue.
            final int timeDiffMinutes = calcMinuteDiff(deliveryTime, messageTime);

            // 格式化字符串
            String formatStr = String.format(timeDiffMinutes > 0 ? deliveryRemainFormat : overtimeFormat,
                    Math.abs(timeDiffMinutes));
            final SpannableString content = new SpannableString(formatStr);
            // 设置数字颜色
            if (timeDiffMinutes > 0) {
                // Colours from character index 7 to the end, which takes in the minute count and
                // the trailing unit of the remaining-time template.
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#3F4156")), 7,
                        formatStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // The overtime template has a shorter prefix, so colouring starts at index 5 and
                // again runs to the end of the string.
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#3F4156")), 5,
                        formatStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return content;
        }

        /**
         * Returns the signed whole-minute gap between deliveryTime and the message time, never
         * returning 0. Gaps under a minute collapse to +1 or -1 so the card never shows zero
         * minutes.
         */
        private int calcMinuteDiff(long deliveryTime, long messageTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(deliveryTime), new Long(messageTime)}, this, changeQuickRedirect, false, "cddde7fe6a6c2a1c843298553f90998a", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Long(deliveryTime), new Long(messageTime)}, this, changeQuickRedirect, false, "cddde7fe6a6c2a1c843298553f90998a");
            }
            // messageTime is divided by 1000 before the subtraction, so deliveryTime is compared
            // on a seconds scale. For example, deliveryTime 1000 and messageTime 940000 give 60.
            final long timeDiffSeconds = deliveryTime - messageTime / 1000;
            // Any gap strictly inside plus or minus 59 seconds is reported as one minute. An exact
            // 0 counts as overdue and returns -1.
            if (Math.abs(timeDiffSeconds) < 60) {
                return timeDiffSeconds <= 0 ? -1 : 1;
            }
            // Integer division truncates toward zero, so 150 seconds gives 2 and -125 seconds
            // gives -2.
            return (int) timeDiffSeconds / 60;
        }

        /**
         * String.valueOf on a double gives forms such as 12.5 or 30.0, and that text goes into the
         * template unchanged.
         */
        private SpannableString buildAmountText(double amount) {
            if (PatchProxy.isSupport(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, "74c554bc888d234723442ed0d17c944a", 4611686018427387904L)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, "74c554bc888d234723442ed0d17c944a");
            }
            // Index 5 in the resulting text is the currency sign, so the colour span covers the
            // sign and the amount.
            String formatStr = String.format(orderAmountFormat, String.valueOf(amount));
            final SpannableString content = new SpannableString(formatStr);
            // 设置数字颜色
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#3F4156")), 5,
                    formatStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return content;
        }

        /**
         * Returns the same fixed reminder label for every status value.
         */
        private String buildStatusText(int status) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "ae8f858729af02f86e56efd78d969bf3", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "ae8f858729af02f86e56efd78d969bf3");
            }
            return "催单中";
        }

        /**
         * Opens the order detail page for the tapped card, using the order id that bindMessage
         * left in the view's tag.
         */
        private final class OrderClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            private OrderClickListener() {
                if (PatchProxy.isSupport(new Object[]{OrderReminderHolder.this}, this, changeQuickRedirect, false, "cc2d595ad77d5fb65a6246fd918de95d", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{OrderReminderHolder.this}, this, changeQuickRedirect, false, "cc2d595ad77d5fb65a6246fd918de95d");
                }
            }

            @Override
            public void onClick(View v) {
                // Navigation needs a live activity from the tracked stack; with none, the tap is
                // ignored.
                Activity targetActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (targetActivity == null) {
                    return;
                }
                // The tag is null until bindMessage has run with a non-null order_view_id, so a
                // tap on such a card does nothing.
                final Object orderId = v.getTag();
                if (orderId == null) {
                    return;
                }
                // The id is passed as a string route parameter, so any tag type works as long as
                // its toString gives the id.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/detail")
                        .putParam("orderViewId", orderId.toString())
                        .start(targetActivity);
            }
        }

        /**
         * Parses the payload again for every bind rather than reusing parseMessage's result, then
         * fills all three texts and refreshes the tag used by the click listener.
         */
        @Override
        public void bindMessage(GeneralMessage message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "4801102a02d19dc2665aa618c52d0253", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "4801102a02d19dc2665aa618c52d0253");
                return;
            }
            GeneralReminderOrderBean data = parseOrderMessage(message);
            // Both the bean and its nested data must exist, since every field read below goes
            // through data.data.
            if (data == null || data.data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Visibility is reset explicitly because a recycled view may have been hidden by an
            // earlier bad message.
            itemView.setVisibility(View.VISIBLE);
            // 设置送达时间
            this.orderTimeView.setText(buildDeliveryText(data.data.delivery_time, message.getSts()));
            // 设置订单金额
            this.orderMoneyView.setText(buildAmountText(data.data.total));
            // 设置订单状态
            this.orderStatusView.setText(buildStatusText(data.data.status));
            // 催单状态字显示为红色
            this.orderStatusView.setTextColor(Color.parseColor("#FF5F59"));

            // Overwrites any tag from a previously bound message so the click opens this card's
            // order.
            itemView.setTag(data.data.order_view_id);
        }
    }

    /**
     * Delegates to createHolder so the concrete holder type is built in one place.
     */
    @Override
    final public BaseMessageProvider.BaseViewHolder2 createViewHolder(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c372875449d5c6c7aa0f8d223c7718b", 4611686018427387904L)) {
            return (BaseMessageProvider.BaseViewHolder2) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c372875449d5c6c7aa0f8d223c7718b");
        }
        return createHolder(v);
    }

    /**
     * Not patch-guarded, unlike the other members. It returns the parsed bean or null through the
     * provider's generic Object contract.
     */
    @Override
    final public Object parseMessage(GeneralMessage message) {
        return parseOrderMessage(message);
    }

    private OrderReminderHolder createHolder(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c372875449d5c6c7aa0f8d223c7718b", 4611686018427387904L)) {
            return (OrderReminderHolder) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c372875449d5c6c7aa0f8d223c7718b");
        }
        return new OrderReminderHolder(v);
    }

    /**
     * Inflates with attachToRoot false so the caller decides when to add the view to the parent.
     */
    @Override
    public View createView(Context context, UIMessage msg, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, msg, parent}, this, changeQuickRedirect, false, "f5657c4c95cfdbe466f34a772f139574", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, msg, parent}, this, changeQuickRedirect, false, "f5657c4c95cfdbe466f34a772f139574");
        }
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_reminder_msg_layout), parent, false);
    }

    static {
        Paladin.record(-3949678410617657895L);
    }

    /**
     * Returns null when the message or its data is absent, or when decoding or JSON mapping
     * throws. The exception is logged rather than propagated, so a bad payload never crashes
     * binding.
     */
    public GeneralReminderOrderBean parseOrderMessage(GeneralMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2119b4bfa39113f47bab9ad9fde827f5", 4611686018427387904L)) {
            return (GeneralReminderOrderBean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2119b4bfa39113f47bab9ad9fde827f5");
        }
        if (message != null && message.getData() != null) {
            try {
                // The payload bytes are decoded explicitly as UTF-8 before JSON mapping.
                String msgContent = new String(message.getData(), "utf-8");
                GeneralReminderOrderBean content = JsonUtils2.fromJson(msgContent, GeneralReminderOrderBean.class);
                return content;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        }
        return null;
    }
}
