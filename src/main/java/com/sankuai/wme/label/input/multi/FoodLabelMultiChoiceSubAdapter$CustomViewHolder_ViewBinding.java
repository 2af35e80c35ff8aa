/*
 * Looks up the CustomViewHolder's label checkbox and edit icon in an inflated row and stores them
 * on the holder, then clears them again in unbind. The constructor must run before unbind. unbind
 * works only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.sankuai.wme.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiChoiceSubAdapter$CustomViewHolder_ViewBinding<T extends FoodLabelMultiChoiceSubAdapter.CustomViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder that receives the views. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public FoodLabelMultiChoiceSubAdapter$CustomViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor through the static
        // changeQuickRedirect, the call is dispatched there and no views are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b152f6a919c71234bbbb9fde6fbd5bbe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b152f6a919c71234bbbb9fde6fbd5bbe");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws with a message naming field 'ckLabel' if the row lacks
        // ck_label or it is not a CheckBox, so a layout change fails here at bind time rather than
        // later at use.
        t.ckLabel = Utils.findRequiredViewAsType(view, R.id.ck_label, "field 'ckLabel'", CheckBox.class);
        t.icEdit = Utils.findRequiredViewAsType(view, R.id.ic_edit, "field 'icEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72dddf2f172ee45adea9cd1ecc072aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72dddf2f172ee45adea9cd1ecc072aba");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ckLabel = null;
        t.icEdit = null;
        this.target = null;
    }
}
