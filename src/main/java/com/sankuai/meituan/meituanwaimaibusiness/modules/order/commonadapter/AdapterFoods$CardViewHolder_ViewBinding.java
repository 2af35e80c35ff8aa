/*
 * Binds the two views of a cart header row to a CardViewHolder by resource id, then clears them
 * again. The constructor fills the holder's card and cardDivider fields from the inflated row.
 * unbind nulls those fields and drops the holder reference. It may be called only once; a second
 * call throws IllegalStateException.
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
import com.sankuai.wme.order.R;

public class AdapterFoods$CardViewHolder_ViewBinding implements Unbinder {
    /**
     * Static patch hook. When PatchProxy.isSupport reports a replacement for a method, the call
     * goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdapterFoods.CardViewHolder target;

    @UiThread
    public AdapterFoods$CardViewHolder_ViewBinding(AdapterFoods.CardViewHolder target2, View source) {
        if (PatchProxy.isSupport(new Object[]{target2, source}, this, changeQuickRedirect, false, "a9c6f7c13139269cf5a157beae57be4d", 6917529027641081856L, new Class[]{AdapterFoods.CardViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2, source}, this, changeQuickRedirect, false, "a9c6f7c13139269cf5a157beae57be4d", new Class[]{AdapterFoods.CardViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target2;
        // A required lookup throws, naming the field, if the id is absent or the view has another
        // type, so the field is never left null.
        target2.card = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_card, "field 'card'", TextView.class);
        target2.cardDivider = Utils.findRequiredView(source, R.id.divider, "field 'cardDivider'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d918fccc975962964306fb1ea81d450", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d918fccc975962964306fb1ea81d450", new Class[0], Void.TYPE);
            return;
        }
        AdapterFoods.CardViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail at the null check
        // above.
        this.target = null;
        target2.card = null;
        target2.cardDivider = null;
    }
}
