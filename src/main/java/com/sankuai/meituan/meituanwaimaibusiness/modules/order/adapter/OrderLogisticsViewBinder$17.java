/*
 * Click listener that shows an information dialog with a fixed title and message through
 * ActivityUtils2.showDialog. The text is stored when the listener is created.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.ActivityUtils2;
import com.sankuai.wme.baseui.activity.BaseActivity;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$17 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final OrderLogisticsViewBinder this$0;
    /**
     * Text shown in the dialog body, passed unchanged to showDialog.
     */
    public final String message;
    public final String title;

    public OrderLogisticsViewBinder$17(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, String title, String message) {
        this.this$0 = orderLogisticsViewBinder;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "82d5d04558c28d390df24d8fb68d0d6c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "82d5d04558c28d390df24d8fb68d0d6c", new Class[]{View.class}, Void.TYPE);
        } else if (context instanceof BaseActivity) {
            // The first argument is passed as null; the title and message are the ones stored at
            // construction.
            ActivityUtils2.showDialog(null, (BaseActivity) context, title, message);
        }
    }
}
