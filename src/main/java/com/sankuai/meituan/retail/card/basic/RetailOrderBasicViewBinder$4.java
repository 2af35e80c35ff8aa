/*
 * Click handler for the text inside the IM guide bubble, set by bindImGuide only when the bubble
 * is shown. Unlike the icon handler, it always passes the order's default reply content to the
 * chat session and records no click statistics. It then dismisses the guide unconditionally.
 */
package com.sankuai.meituan.retail.card.basic;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$4 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final RetailOrderBasicViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$4(RetailOrderBasicViewBinder binder, Context context, RetailOrderBasicViewBinder.ViewHolder viewHolder, Order order) {
        this.this$0 = binder;
        this.val$context = context;
        this.val$holder = viewHolder;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0def1ebef29e635b254966b69396873c", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0def1ebef29e635b254966b69396873c");
            return;
        }
        IIM chat = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        // Without a registered IIM adapter no chat opens, but the guide is still dismissed below.
        if (chat != null) {
            chat.openSession(this.val$context, this.val$order.wmUserId, this.val$order.view_id, this.val$order.imReplyDefaultContent, null, -1);
        }
        RetailOrderBasicViewBinder.dismissImGuide(this.this$0, this.val$holder, this.val$order);
    }
}
