/*
 * Renders an IM general message carrying an order reminder as a row showing order time, amount and
 * status, and opens the order detail page when the row is tapped. parseOrder decodes the message
 * payload from UTF-8 JSON into a GeneralOrderNewBean. createView inflates the row,
 * createViewHolder wraps it, and bindMessage fills the three text views from the parsed data.
 * bindMessage stores order_view_id as the row's tag, and the click listener reads that tag at tap
 * time, so navigation follows whichever message was bound last. Several methods first offer the
 * call to PatchProxy, which may return a patched result instead.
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
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralOrderNewBean;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 订单提醒消息，支持用户操作、及跳转
 */
public final class OrderReminderMessageProvider extends BaseMessageProvider<OrderReminderMessageProvider.OrderReminderViewHolder, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5312919788545332089L);
    }

    /**
     * The label before %s is five characters long, and the spans in the view holder start at index
     * 5, so only the inserted value is recolored.
     */
    public static final String orderTimeFormat = "下单时间：%s";
    /**
     * Here the label is also five characters, so the recolored part starts at the yuan sign and
     * includes it.
     */
    public static final String orderMoneyFormat = "订单金额：¥%s";

    @Override
    public final OrderReminderViewHolder createViewHolder(View itemView) {
        // When PatchProxy reports a patch for this method, the call is forwarded and its result
        // returned; otherwise the normal body runs.
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "8f23265fed9d028ce94cb5296d070033", 4611686018427387904L))
            return (OrderReminderViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "8f23265fed9d028ce94cb5296d070033");

        return new OrderReminderViewHolder(itemView);
    }

    @Override
    public final View createView(Context context, UIMessage message, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, message, parent}, this, changeQuickRedirect, false, "a7a1dc4ec2ccdad8a9c9c753f3f83303", 4611686018427387904L))
            return (View) PatchProxy.accessDispatch(new Object[]{context, message, parent}, this, changeQuickRedirect, false, "a7a1dc4ec2ccdad8a9c9c753f3f83303");

        // attachToRoot is false, so parent only supplies layout params and the list adds the view
        // itself.
        return LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.retail_product_im_general_reminder_msg_layout), parent, false);
    }

    @Override
    public final Object parseMessage(GeneralMessage msg) {
        // Returns the bean as Object, matching the provider's second type argument; null when the
        // payload is missing or unreadable.
        return parseOrder(msg);
    }

    /**
     * Non-static inner class, so bindMessage can call the provider's parseOrder directly.
     */
    public final class OrderReminderViewHolder extends BaseViewHolder2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView orderTimeView;
        public TextView orderMoneyView;
        public TextView orderStatusView;

        public OrderReminderViewHolder(View itemView) {
            super(itemView);

            // If a patch handles construction, findViews is skipped and the three view fields stay
            // null.
            if (PatchProxy.isSupport(new Object[]{OrderReminderMessageProvider.this, itemView}, this, changeQuickRedirect, false, "ca85b40af7cd8b019fcc3e785b0f19fc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderReminderMessageProvider.this, itemView}, this, changeQuickRedirect, false, "ca85b40af7cd8b019fcc3e785b0f19fc");
                return;
            }

            findViews(itemView);
        }

        private void findViews(View item) {
            orderTimeView = (TextView) item.findViewById(R.id.orderTime);
            orderMoneyView = (TextView) item.findViewById(R.id.orderMoney);
            orderStatusView = (TextView) item.findViewById(R.id.orderStatus);
            // The listener is installed once per holder and reads the tag only at click time, so
            // rebinding needs no new listener.
            item.setOnClickListener(new OrderClickListener());
        }

        @Override
        public final void bindMessage(GeneralMessage bean) {
            // The payload is parsed again on every bind rather than reusing the result of
            // parseMessage.
            final GeneralOrderNewBean order = parseOrder(bean);
            // Rows whose payload fails to parse or lacks data are hidden rather than shown with
            // empty text.
            if (order == null || order.data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Visibility must be restored here, because a holder hidden for one message may later
            // be bound to a valid one.
            itemView.setVisibility(View.VISIBLE);
            orderTimeView.setText(buildOrderTimeText(order.data.order_time));
            orderMoneyView.setText(buildOrderMoneyText(order.data.total));
            orderStatusView.setText(formatStatus(order.data.status));
            // OrderClickListener sends this tag as orderViewId; if order_view_id is null, taps do
            // nothing.
            itemView.setTag(order.data.order_view_id); // 使用order_view_id跳转；
        }

        private SpannableString buildOrderTimeText(long time) {
            if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "e0c58971ecae4b373910257f53656942", 4611686018427387904L))
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "e0c58971ecae4b373910257f53656942");

            // order_time is multiplied by 1000, treating it as seconds, so 1,000 becomes 1,000,000
            // ms before it is formatted as month-day hour:minute.
            String timeStr = String.format(orderTimeFormat, DateUtils2.formatTime("MM-dd HH:mm", time * 1000));

            SpannableString styledTime = new SpannableString(timeStr);
            // The span runs from index 5 to the end, covering just the formatted date after the
            // label.
            styledTime.setSpan(new ForegroundColorSpan(Color.parseColor("#3F4156")), 5, timeStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return styledTime;
        }

        private SpannableString buildOrderMoneyText(double money) {
            // String.valueOf keeps Java's double text, so 12 shows as 12.0; 12.5 gives 订单金额：¥12.5,
            // with characters 5 onward (¥12.5) recolored.
            String moneyStr = String.format(orderMoneyFormat, String.valueOf(money));
            SpannableString styledMoney = new SpannableString(moneyStr);
            styledMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#3F4156")),
                    5, moneyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return styledMoney;
        }


        private String formatStatus(int status) {
            return ImMessageUtils.getOrderStatusLabel(status);
        }

        private final class OrderClickListener implements View.OnClickListener {

            public static ChangeQuickRedirect changeQuickRedirect;

            private OrderClickListener() {
                if (PatchProxy.isSupport(new Object[]{OrderReminderViewHolder.this}, this, changeQuickRedirect, false, "4d70cde66fd28610d548d8b21ec2de3e", 6917529027641081856L))
                    PatchProxy.accessDispatch(new Object[]{OrderReminderViewHolder.this}, this, changeQuickRedirect, false, "4d70cde66fd28610d548d8b21ec2de3e");
            }

            @Override
            public final void onClick(View view) {
                // Without a current activity there is nothing to start the route from, so the tap
                // is ignored.
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (activity == null) {
                    return;
                }
                Object viewTag = view.getTag();
                if (viewTag == null) {
                    return;
                }
                // Opens the order detail route, passing the tag's string form as orderViewId.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),"/retail/order/detail").putExtra("orderViewId",viewTag.toString()).start(activity);
            }
        }
    }

    public final GeneralOrderNewBean parseOrder(GeneralMessage msg){
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "e9d1323d2ace573903798c52381425a4", 4611686018427387904L))
            return (GeneralOrderNewBean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "e9d1323d2ace573903798c52381425a4");

        // A null message or null payload yields null without attempting to decode.
        if(msg == null || msg.getData() == null){
            return null;
        }

        try{
            // The payload bytes are read as UTF-8 JSON; any exception, such as malformed JSON, is
            // logged and the method falls through to return null.
            final String sText = new String(msg.getData(), "utf-8");
            final GeneralOrderNewBean orderBean = JsonUtils2.fromJson(sText, GeneralOrderNewBean.class);
            return orderBean;
        }catch (Exception e){
            AppLogger.logThrowableWithTag(e);
        }

        return null;
    }
}
