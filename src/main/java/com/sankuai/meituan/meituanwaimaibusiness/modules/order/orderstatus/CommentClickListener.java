/*
 * Opens the logistics comment page for the order shown in the given list view, then logs the click
 * through that view. The page address carries the order's view id and its dispatch order id, or -1
 * when the order has no logistics record. Both values are read when the icon is tapped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.PageContext;

public final class CommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsStatusListView listView;

    public CommentClickListener(final OrderLogisticsStatusListView outer) {
        this.listView = outer;
    }

    @Override
    public final void onClick(View view) {
        PageContext.getInstance().buildMtfPage("order_logistic_comment&orderViewId=" + OrderLogisticsStatusListView.getOrder(this.listView).view_id + "&dispatchOrderId=" + (OrderLogisticsStatusListView.getOrder(this.listView).orderLogistics == null ? -1L : OrderLogisticsStatusListView.getOrder(this.listView).orderLogistics.dispatchOrderId.longValue())).open(this.listView.getContext());
        OrderLogisticsStatusListView.reportCommentClick(this.listView);
    }
}
