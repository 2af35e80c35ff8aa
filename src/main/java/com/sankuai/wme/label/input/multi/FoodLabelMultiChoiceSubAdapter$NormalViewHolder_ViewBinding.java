/*
 * Looks up the NormalViewHolder's label checkbox in an inflated row and stores it on the holder,
 * then clears it again in unbind. The constructor must run first, and unbind works only once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.sankuai.wme.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiChoiceSubAdapter$NormalViewHolder_ViewBinding<T extends FoodLabelMultiChoiceSubAdapter.NormalViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder that receives the view. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public FoodLabelMultiChoiceSubAdapter$NormalViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor through changeQuickRedirect, the
        // call is dispatched there and ckLabel stays unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afde45ad385a8335825737fd3d996846", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afde45ad385a8335825737fd3d996846");
            return;
        }
        this.target = t;
        // Throws with a message naming field 'ckLabel' if the row has no ck_label or it is not a
        // CheckBox.
        t.ckLabel = Utils.findRequiredViewAsType(view, R.id.ck_label, "field 'ckLabel'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5fdbd34097a64752aa6307b50ffece8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5fdbd34097a64752aa6307b50ffece8");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ckLabel = null;
        this.target = null;
    }
}
