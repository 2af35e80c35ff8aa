/*
 * Long-press handler that sends an order's data as formatted JSON text through an ACTION_SEND
 * intent, then logs the order's view_id.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

public final class OrderTitleCard$1 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTitleCard titleCard;
    public final Order order;

    public OrderTitleCard$1(OrderTitleCard orderTitleCard, Order order) {
        this.titleCard = orderTitleCard;
        this.order = order;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The order is serialized by JsonUtils2.toJson10 and pretty-printed by
        // StringUtils2.formatJson before going into the text extra.
        intent.putExtra("android.intent.extra.TEXT", StringUtils2.formatJson(JsonUtils2.toJson10(this.order)));
        // NEW_TASK lets the send activity start from the view's context, which need not be an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        AppLogger.logError("TitleNewCardItem", "id:" + this.order.view_id, new Object[0]);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
