/*
 * Copies the order's view_id to the clipboard as text and confirms with a toast read from the
 * string resources.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder binder;
    public final Context context;
    public final Order order;

    public OrderActionViewBinder$6(OrderActionViewBinder orderActionViewBinder, Context context, Order order) {
        this.binder = orderActionViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patch installed in changeQuickRedirect for this method runs instead, skipping both the
        // copy and the toast.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1800f88779cfaef88197479452de6a9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1800f88779cfaef88197479452de6a9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clipboard receives String.valueOf(view_id), the same text form the print listener
        // reports to the chain monitor.
        ClipboardUtils.copy(this.context, String.valueOf(this.order.view_id));
        // The toast appears whatever the copy call did, since its result is not checked.
        ToastUtils2.showText((Context) this.context, this.context.getString(R.string.string_copy_success));
    }
}
