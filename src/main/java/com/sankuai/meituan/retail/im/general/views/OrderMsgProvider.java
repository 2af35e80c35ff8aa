/*
 * Renders an order card in IM chat. parseMessage decodes the message's data bytes as UTF-8 JSON
 * and returns its view_id, or 0 on failure. The holder reads display fields from a separate JSON
 * string in the message extension, using the static keys. Binding fills five text views and
 * installs a click listener. The listener opens the order detail route with the extension's
 * view-id value, then reports the click.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import org.json.JSONObject;

public final class OrderMsgProvider extends BaseMessageProvider<BaseMessageProvider.BaseViewHolder2, Long> {
    static {
        Paladin.record(4507585499182790081L);
    }

    //用于解析业务层数据

    public static String orderNumKey = "msg_extension_order_num";
    public static String orderStatusDescKey = "msg_extension_order_status_desc";
    public static String orderTimeKey = "msg_extension_order_time";
    public static String orderFoodKey = "msg_extension_order_food";
    public static String orderRemarkKey = "msg_extension_order_remark";
    /**
     * The value under this key is never displayed. It becomes the orderViewId route parameter when
     * the card is tapped.
     */
    public static String orderViewIdKey = "msg_extension_order_view_id";

    @Override
    public BaseViewHolder2 createViewHolder(@NonNull View itemView) {
        return new OrderMsgViewHolder(itemView);
    }

    @Override
    public Long parseMessage(GeneralMessage msg) {
        return getViewId(msg);
    }

    @Override
    public View createView(@NonNull Context context, @NonNull UIMessage uiMessage, @Nullable ViewGroup root) {
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_order_im_chat_order_layout), root, false);
    }

    public final class OrderMsgViewHolder extends BaseViewHolder2 {
        public TextView orderNumView;
        public TextView orderDescView;
        public TextView orderTimeView;
        public TextView orderFoodView;
        public TextView orderRemarkView;

        public OrderMsgViewHolder(View itemView) {
            super(itemView);
            orderNumView = itemView.findViewById(R.id.tv_order_num);
            orderDescView = itemView.findViewById(R.id.tv_order_desc);
            orderTimeView = itemView.findViewById(R.id.tv_order_time);
            orderFoodView = itemView.findViewById(R.id.tv_order_food);
            orderRemarkView = itemView.findViewById(R.id.tv_order_remark);
        }

        @Override
        public void bindMessage(GeneralMessage msg) {
            // An empty or null extension skips all binding and listener setup. The views then keep
            // whatever text and click listener they already had.
            String extension = msg.getExtension();
            if (!TextUtils.isEmpty(extension)) {
                //处理extension数据
                JSONObject object = null;
                // A parse failure is reported and object stays null. Every field then binds as an
                // empty string, and the click handler returns early because the id is empty.
                try {
                    object = new JSONObject(extension);
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
                bindField(object, orderNumKey, orderNumView, false);
                bindField(object, orderStatusDescKey, orderDescView, false);
                bindField(object, orderTimeKey, orderTimeView, false);
                // Food and remark hide themselves when empty; number, status and time only get
                // their text set.
                bindField(object, orderFoodKey, orderFoodView, true);
                bindField(object, orderRemarkKey, orderRemarkView, true);

                // clickUrl is effectively final, which lets the anonymous listener below capture
                // it.
                String clickUrl = getJsonString(object, orderViewIdKey);

                // The listener is set on the provider's itemView, reached through
                // OrderMsgProvider.this rather than the holder.
                OrderMsgProvider.this.itemView.setClickable(true);
                OrderMsgProvider.this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity top = ActivityStackTracker.getCurrentActivityIfIncluded();

                        // Navigation needs a tracked current activity and a non-empty id.
                        // Otherwise the tap does nothing and no click is reported.
                        if (top == null || TextStyleUtils.isEmptyOrNull(clickUrl)) {
                            return;
                        }

                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/detail")
                                .withParam("orderViewId", clickUrl)
                                .open(top);

                        // The click is reported only after the route has been opened.
                        IMOceanHelper.reportOrderDetailClick();
                    }
                });
            }
        }

        /**
         * When visibleIfNotEmpty is false, visibility is left as it was. When true, an empty value
         * hides the view: "" becomes GONE and "x" becomes VISIBLE.
         */
        private void bindField(JSONObject object, String key, TextView tv, boolean visibleIfNotEmpty) {
            String value = getJsonString(object, key);
            tv.setText(value);
            if (visibleIfNotEmpty) {
                tv.setVisibility(TextStyleUtils.isEmptyOrNull(value) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Returns "" when the object is null, the key is absent, or reading fails, so callers
         * never receive null. getString turns non-string JSON values into text.
         */
        private String getJsonString(JSONObject object, String key) {
            try {
                if (object != null && object.has(key)) {
                    return object.getString(key);
                }
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
            return "";
        }
    }

    /**
     * optLong gives 0 when view_id is missing or not numeric. For example, {"view_id":42} yields
     * 42 and {} yields 0. Null messages, null data, and decode or parse errors are logged and also
     * yield 0.
     */
    private long getViewId(GeneralMessage message) {
        String jsonStr = "";
        JSONObject jsonObject;
        if (message != null && message.getData() != null) {
            try {
                jsonStr = new String(message.getData(), "utf-8");
                jsonObject = new JSONObject(jsonStr);
                return jsonObject.optLong("view_id");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return 0;
    }

}
