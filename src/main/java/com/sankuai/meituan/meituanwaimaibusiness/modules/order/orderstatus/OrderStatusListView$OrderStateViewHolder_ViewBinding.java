/*
 * Binds the three views of an OrderStateViewHolder to its fields from a given item view, and
 * clears them again on unbind. The binding holds the holder in target from construction until
 * unbind, and unbind may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderStatusListView$OrderStateViewHolder_ViewBinding<T extends OrderStatusListView.OrderStateViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public OrderStatusListView$OrderStateViewHolder_ViewBinding(T t, View view) {
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and no
        // view is bound.
        Object[] objArr = {t, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "994d0a78e23e38e48088b7090a68222c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "994d0a78e23e38e48088b7090a68222c");
            return;
        }
        this.target = t;
        // Each lookup is required, so a missing id or a wrong view type fails here instead of
        // leaving a null field.
        t.dateTime = Utils.findRequiredViewAsType(view, R.id.date_time, "field 'dateTime'", TextView.class);
        t.contentView = Utils.findRequiredViewAsType(view, R.id.content, "field 'contentView'", TextView.class);
        t.typeImage = Utils.findRequiredViewAsType(view, R.id.type_img, "field 'typeImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8587cf391520dfc2ee2a741d59c964ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8587cf391520dfc2ee2a741d59c964ab");
            return;
        }
        T t = this.target;
        // A second unbind, or one after target was cleared, throws instead of silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.dateTime = null;
        t.contentView = null;
        t.typeImage = null;
        this.target = null;
    }
}
