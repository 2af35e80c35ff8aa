/*
 * Click handler for the IM entry icon on an order card, installed by bindImEntryClick each time
 * the entry is bound. It reports the click through ClickStatistics with the binder's page name. It
 * opens a chat session when an IIM adapter is registered, and hides the IM guide bubble if it was
 * showing.
 */
package com.sankuai.meituan.retail.card.basic;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$3 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final RetailOrderBasicViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$3(RetailOrderBasicViewBinder binder, Order order, Context context, RetailOrderBasicViewBinder.ViewHolder viewHolder) {
        this.this$0 = binder;
        this.val$order = order;
        this.val$context = context;
        this.val$holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8d91bffdfee44bbd5324f663f793cbe7", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8d91bffdfee44bbd5324f663f793cbe7");
            return;
        }
        // getPageName is a static accessor because pageName is private to the binder.
        ClickStatistics.reportOrderClick(view.getContext(), this.val$order, RetailOrderBasicViewBinder.getPageName(this.this$0));
        ClickStatistics.reportClick("b_shangou_online_e_2vin57n0_mc");
        IIM chat = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (chat != null) {
            // The guide's default reply text is offered only while the guide bubble is visible,
            // otherwise an empty string is passed. Visibility is read here before dismissImGuide
            // runs below; swapping the two steps would always send the empty string.
            chat.openSession(this.val$context, this.val$order.wmUserId, this.val$order.view_id, this.val$holder.llImContent.getVisibility() == View.VISIBLE ? this.val$order.imReplyDefaultContent : "", null, -1);
        }
        // 用户看过就隐藏
        if (this.val$holder.llImContent.getVisibility() == View.VISIBLE) {
            // dismissImGuide also stores a close time for the order's view_id, which keeps
            // bindImGuide from showing the bubble again on the same day.
            RetailOrderBasicViewBinder.dismissImGuide(this.this$0, this.val$holder, this.val$order);
        }
    }
}
