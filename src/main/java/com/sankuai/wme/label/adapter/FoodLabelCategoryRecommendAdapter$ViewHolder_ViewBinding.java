/*
 * Binds the single content text view of a FoodLabelCategoryRecommendAdapter.ViewHolder from its
 * item view and clears it again on unbind, which may run only once per binding.
 */
package com.sankuai.wme.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCategoryRecommendAdapter$ViewHolder_ViewBinding<T extends FoodLabelCategoryRecommendAdapter.ViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, so a later unbind throws.
     */
    protected T target;

    @UiThread
    public FoodLabelCategoryRecommendAdapter$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "572754c220c2c66b052438dc7afe613a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "572754c220c2c66b052438dc7afe613a");
            return;
        }
        this.target = t;
        // Throws, naming the content field, if the view has no TextView with this id.
        t.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy holds a patch for unbind, the patch takes over the call and the fields are
        // left untouched here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "beb5b86f3204e422843c30b1c37e4369", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "beb5b86f3204e422843c30b1c37e4369");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.content = null;
        this.target = null;
    }
}
