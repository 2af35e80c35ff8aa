/*
 * Long-pressing shares the whole captured order as formatted JSON text through the system send
 * intent, then writes the order's view_id to the error log under a fixed tag.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

public final class OrderTitleCard$1 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields are set once at construction, so the listener always shares the order it was
     * created with.
     */
    public final OrderTitleCard this$0;
    public final Order val$order;

    public OrderTitleCard$1(OrderTitleCard orderTitleCard, Order order) {
        this.this$0 = orderTitleCard;
        this.val$order = order;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", StringUtils2.formatJson(JsonUtils2.toJson(this.val$order)));
        // The flag is needed because the view's context may not be an Activity, and starting an
        // activity from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        AppLogger.logError("TitleNewCardItem", "id:" + this.val$order.view_id, new Object[0]);
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
