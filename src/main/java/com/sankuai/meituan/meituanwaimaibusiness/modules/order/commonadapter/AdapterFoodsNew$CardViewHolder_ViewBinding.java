/*
 * Binds the two views of a cart header row, a text for the cart name and a divider, into
 * CardViewHolder's fields, and clears them again on unbind. The constructor does the lookups once,
 * and unbind may run only once after that: a second call finds target already null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterFoodsNew$CardViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterFoodsNew.CardViewHolder target;

    @UiThread
    public AdapterFoodsNew$CardViewHolder_ViewBinding(AdapterFoodsNew.CardViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // accessDispatch instead and no field is bound, so target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d479a9529d48ad91908ef1cfb943c6c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d479a9529d48ad91908ef1cfb943c6c1");
        } else {
            this.target = target;
            // Each lookup throws if source lacks the id, and the quoted field name only feeds that
            // error message.
            target.card = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_card, "field 'card'", TextView.class);
            target.cardDivider = Utils.findRequiredView(source, R.id.divider, "field 'cardDivider'");
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AdapterFoodsNew.CardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the null check above.
        this.target = null;
        target.card = null;
        target.cardDivider = null;
    }
}
