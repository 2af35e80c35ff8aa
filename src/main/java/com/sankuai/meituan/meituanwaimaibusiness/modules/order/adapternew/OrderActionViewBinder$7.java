/*
 * Click listener that takes the order's view_id, turns it into text and passes it with the context
 * to ApiCompatUtil.copyText, then shows the copy-success string as a toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderActionViewBinder$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The enclosing binder instance; onClick never reads it.
     */
    public final OrderActionViewBinder this$0;
    /**
     * The context and order are captured once at construction, so a click always acts on the order
     * that was bound when this listener was made.
     */
    public final Context context;
    public final Order order;

    public OrderActionViewBinder$7(final OrderActionViewBinder orderActionViewBinder, final Context context, final Order order) {
        this.this$0 = orderActionViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(final View view) {
        // view_id is numeric, so String.valueOf makes the copied text, e.g. 123 becomes "123".
        ApiCompatUtil.copyText(this.context, String.valueOf(this.order.view_id));
        ToastUtils2.showToast(this.context, this.context.getString(R.string.string_copy_success));
    }
}
