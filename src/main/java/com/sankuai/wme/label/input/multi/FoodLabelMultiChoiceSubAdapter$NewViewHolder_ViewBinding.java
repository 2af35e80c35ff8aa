/*
 * Looks up the NewViewHolder's text view in an inflated row and stores it on the holder, then
 * clears it again in unbind. The constructor must run first, and unbind works only once: it nulls
 * target, so a second call throws IllegalStateException.
 */
package com.sankuai.wme.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiChoiceSubAdapter$NewViewHolder_ViewBinding<T extends FoodLabelMultiChoiceSubAdapter.NewViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder that receives the view. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public FoodLabelMultiChoiceSubAdapter$NewViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor through changeQuickRedirect, the
        // call is dispatched there and tvNew stays unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "871ec7b1cedb5407e3424fcf67d14b42", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "871ec7b1cedb5407e3424fcf67d14b42");
            return;
        }
        this.target = t;
        // Throws with a message naming field 'tvNew' if the row has no tv_new or it is not a
        // TextView.
        t.tvNew = Utils.findRequiredViewAsType(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08078a3f93f2ccaa2a5479fa46e3895f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08078a3f93f2ccaa2a5479fa46e3895f");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvNew = null;
        this.target = null;
    }
}
